// Stand-in for CameraX (androidx.camera), which is not served: called members only, no device.
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class PendingRecording {
    /** Error code for a recording whose video source is not bound to a camera. */
    static final int ERROR_SOURCE_INACTIVE = 4;

    final FileOutputOptions outputOptions;
    private boolean audioEnabled;

    PendingRecording(FileOutputOptions outputOptions) {
        this.outputOptions = outputOptions;
    }

    /** Enables audio (withAudioEnabled()), under the name the code uses. */
    public PendingRecording i() {
        audioEnabled = true;
        return this;
    }

    /** No camera is bound here, so the recording is finalized at once with an inactive source. */
    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize(ERROR_SOURCE_INACTIVE)));
        return new Recording();
    }
}
