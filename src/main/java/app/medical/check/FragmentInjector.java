package app.medical.check;

/**
 * Injects dependencies into a {@link PetitionsFragment}
 */
public interface FragmentInjector {
  /**
   * Implemented by the generated component that HiltPetitionsFragmentBase casts to.
   */
  void injectFragment(PetitionsFragment mainActivity);
}
