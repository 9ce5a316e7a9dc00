// Stand-in for CameraX (androidx.camera), which is not served: called members only, no device.
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
