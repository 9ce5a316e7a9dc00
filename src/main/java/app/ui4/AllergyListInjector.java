package app.ui4;

/**
 * Single-method contract that supplies an AllergyListFragment with its dependencies.
 */
public
interface AllergyListInjector {
    void inject(AllergyListFragment fragment);
}
