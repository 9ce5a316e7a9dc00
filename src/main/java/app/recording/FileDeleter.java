/*
 * Consumer for streams that deletes each file it gets, if it exists, through
 * RecordingPresenter.removeFile.
 */
package app.recording;


import java.io.File;
import java.util.function.Consumer;

public final class FileDeleter implements Consumer {

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        RecordingPresenter.removeFile((File) obj);
    }
}
