/*
 * The injection entry point that InjectableFragment calls once per fragment instance.
 */
package presentation.shell;

public interface FragmentInjector {
    void inject(ActionFragment fragment);
}
