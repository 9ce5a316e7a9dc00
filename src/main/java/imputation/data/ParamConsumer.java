/*
 * Adapts map entries for Map.forEach: each key is cast to String and the pair goes to
 * EpisodeMapper.putParam, which writes it into the JsonParams given at construction.
 */
package imputation.data;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;


import java.util.function.BiConsumer;

public final class ParamConsumer implements BiConsumer {
    public final JsonParams params;

    public ParamConsumer(JsonParams jsonParams) {
        this.params = jsonParams;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        EpisodeMapper.putParam(this.params, (String) obj, obj2);
    }

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }
}
