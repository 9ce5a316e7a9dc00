// Stand-in for CameraX (androidx.camera), which is not served: called members only, no device.
package androidx.camera.video;

public final class FallbackStrategy {
    final Quality quality;

    private FallbackStrategy(Quality quality) {
        this.quality = quality;
    }

    /** A fallback to a quality near the given one, under the name the code uses. */
    public static FallbackStrategy b(Quality quality) {
        return new FallbackStrategy(quality);
    }
}
