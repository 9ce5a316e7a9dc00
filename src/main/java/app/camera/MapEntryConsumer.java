/*
 * Adapts a raw map of file to caption into ImportCallback.forwardImport, casting each key to File
 * and each value to String.
 */
package app.camera;

import java.io.File;
import java.util.function.BiConsumer;

public final class MapEntryConsumer implements BiConsumer {
    public final ImportCallback callback;

    public MapEntryConsumer(ImportCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object file, Object caption) {
        ImportCallback.forwardImport(this.callback, (File) file, (String) caption);
    }
}
