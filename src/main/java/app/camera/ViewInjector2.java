package app.camera;

/**
 * Injection entry point for CaptureFragment dependencies.
 */
public interface ViewInjector2 {
    void inject(CaptureFragment fragment);
}
