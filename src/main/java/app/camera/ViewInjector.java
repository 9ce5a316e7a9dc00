/*
 * Contract for supplying a ProgressDialogFragment's dependencies in one inject call.
 */
package app.camera;

public interface ViewInjector {
    void inject(ProgressDialogFragment fragment);
}
