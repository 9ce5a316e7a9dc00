/*
 * Injection component whose inject method fills an EntryListFragment's dependencies.
 */
package app.entries;

public interface EntryListFragmentComponent {
  void inject(EntryListFragment fragment);
}
