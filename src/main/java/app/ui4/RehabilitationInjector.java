package app.ui4;

/**
 * Single-method contract that supplies a RehabilitationFragment with its dependencies.
 */
public
interface RehabilitationInjector {
    void inject(RehabilitationFragment fragment);
}
