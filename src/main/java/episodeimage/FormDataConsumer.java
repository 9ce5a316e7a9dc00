/*
 * Turns a map's forEach into multipart form parts by casting each key and value to String and
 * adding them to the list it holds.
 */
package episodeimage;


import java.util.List;
import java.util.function.BiConsumer;

public final class FormDataConsumer implements BiConsumer {
    public final List list;

    public FormDataConsumer(List list) {
        this.list = list;
    }

    /**
     * A key or value that is not a String throws ClassCastException.
     */
    public final void accept(Object name, Object value) {
        EpisodeImageApi.appendFormPart(this.list, (String) name, (String) value);
    }

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }
}
