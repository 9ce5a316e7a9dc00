// Stand-in for CameraX (androidx.camera), which is not served: called members only, no device.
package androidx.camera.video;

public abstract class VideoRecordEvent {
    public static final class Finalize extends VideoRecordEvent {
        private final int error;

        Finalize(int error) {
            this.error = error;
        }

        public int getError() {
            return error;
        }
    }
}
