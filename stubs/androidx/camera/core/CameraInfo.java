// Stand-in for CameraX (androidx.camera), which is not served: called members only, no device.
package androidx.camera.core;

public interface CameraInfo {
    boolean hasFlashUnit();
}
