package app.camera;

/**
 * Injection entry point for CaptureFragment dependencies.
 */
public interface CaptureFragmentInjector {
    void inject(CaptureFragment fragment);
}
