// Stand-in for CameraX (androidx.camera), which is not served: called members only, no device.
package androidx.camera.video;

/** Qualities under the names the code uses. */
public class Quality {
    public static final Quality a = new Quality();
    public static final Quality b = new Quality();

    private Quality() {
    }
}
