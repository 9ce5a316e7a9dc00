/*
 * Consumer bound to one presenter that puts each file it receives on that presenter's upload
 * queue, so a stream of recorded segments is enqueued in stream order.
 */
package app.recording;


import java.io.File;
import java.util.function.Consumer;

public final class RecordedFileSaver implements Consumer {
    public final RecordingPresenter presenter;

    public RecordedFileSaver(RecordingPresenter recordingPresenter) {
        this.presenter = recordingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        RecordingPresenter.enqueueFile(this.presenter, (File) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
