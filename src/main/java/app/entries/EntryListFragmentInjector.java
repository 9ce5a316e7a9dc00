/*
 * Static helpers that each assign one package-visible dependency field of an EntryListFragment, so
 * code in this package can fill its six injected fields. No setter checks for null or repeated
 * calls.
 */
package app.entries;

import app.android.AndroidEnvironment;

import app.ui2.Navigator;

import app.events.SyncCallbacks;

import app.presenter.ListPresenter;

import app.ui3.SearchInputController;

import ui.dialog.DialogHelper;

public abstract class EntryListFragmentInjector {
  public static void injectResources(EntryListFragment fragment, AndroidEnvironment resources) {
    fragment.resources = resources;
  }

  public static void injectPresenter(EntryListFragment fragment, ListPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void injectImageLoader(EntryListFragment fragment, Navigator imageLoader) {
    fragment.imageLoader = imageLoader;
  }

  public static void injectScheduler(EntryListFragment fragment, SyncCallbacks scheduler) {
    fragment.scheduler = scheduler;
  }

  public static void injectDialogFactory(EntryListFragment fragment, DialogHelper dialogFactory) {
    fragment.dialogFactory = dialogFactory;
  }

  /**
   * The method name differs from the field it sets: this one fills searchController.
   */
  public static void injectUiHelper(EntryListFragment fragment, SearchInputController searchController) {
    fragment.searchController = searchController;
  }
}
