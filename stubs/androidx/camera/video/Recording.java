// Stand-in for CameraX (androidx.camera), which is not served: called members only, no device.
package androidx.camera.video;

public final class Recording {
    private boolean stopped;

    /** Stops the recording (stop()), under the name the code uses. */
    public void e() {
        stopped = true;
    }
}
