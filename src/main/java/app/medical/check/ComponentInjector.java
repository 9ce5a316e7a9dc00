package app.medical.check;

/**
 * Member-injection entry point; HiltScribeFragmentBase casts its generated component to this type.
 */
public interface ComponentInjector {
  void injectFragment(ScribeFragment fragment);
}
