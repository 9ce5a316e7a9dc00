package welroto.ui;

/*
 * Injector interface for WelrotoFragment
 */
public interface WelrotoFragmentInjector {
    /*
     * Injects dependencies into the given fragment
     */
    void injectFragment(WelrotoFragment fragment);
}
