// Stand-in for CameraX (androidx.camera), which is not served: called members only, no device.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public abstract class UseCase {
    final ResolutionSelector resolutionSelector;
    final int targetRotation;

    protected UseCase(ResolutionSelector resolutionSelector, int targetRotation) {
        this.resolutionSelector = resolutionSelector;
        this.targetRotation = targetRotation;
    }
}
