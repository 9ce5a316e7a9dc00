package app.medical.check;

/**
 * Injects dependencies into a {@link PetitionsFragment}
 */
public interface FragmentInjector {
  /**
   * Implemented by the generated component that HiltBaseFragment casts to.
   */
  void injectFragment(PetitionsFragment mainActivity);
}
