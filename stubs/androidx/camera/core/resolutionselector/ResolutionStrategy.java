// Stand-in for CameraX (androidx.camera), which is not served: called members only, no device.
package androidx.camera.core.resolutionselector;

import android.util.Size;

public final class ResolutionStrategy {
    final Size boundSize;
    final int fallbackRule;

    public ResolutionStrategy(Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
