/*
 * Sets the eight package-private dependency fields of a CartSelectionController, one static method
 * per field. Each method only assigns. A controller method that uses a field, such as authFlow in
 * selectItem or mapSaver on every message change, needs that injection done first.
 */
package app.cart;

import app.appointment.CallbackDispatcher;
import app.appointment.CountAdapter;
import app.appointment.CategoryPageLoader;
import app.appointment.MapLoader;
import app.appointment.MapSaver;
import app.appointment.TreeUpdater;
import app.login.AuthFlow;

public abstract class CartSelectionInjector {
  public static void injectAuthFlow(CartSelectionController instance, AuthFlow authFlow) {
    instance.authFlow = authFlow;
  }

  public static void injectMapLoader(CartSelectionController instance, MapLoader mapLoader) {
    instance.mapLoader = mapLoader;
  }

  public static void injectMapSaver(CartSelectionController instance, MapSaver mapSaver) {
    instance.mapSaver = mapSaver;
  }

  public static void injectCallbackDispatcher(CartSelectionController instance,
      CallbackDispatcher callbackDispatcher) {
    instance.callbackDispatcher = callbackDispatcher;
  }

  public static void injectFolderFetcher(CartSelectionController instance,
      CategoryPageLoader folderFetcher) {
    // The CategoryPageLoader that selectItem uses to fetch an item's options.
    instance.folderFetcher = folderFetcher;
  }

  public static void injectPageSourceProvider(CartSelectionController instance,
      PageSourceProvider pageSourceProvider) {
    instance.pageSourceProvider = pageSourceProvider;
  }

  public static void injectCountAdapter(CartSelectionController instance,
      CountAdapter countAdapter) {
    instance.countAdapter = countAdapter;
  }

  public static void injectTreeUpdater(CartSelectionController instance,
      TreeUpdater treeUpdater) {
    instance.treeUpdater = treeUpdater;
  }
}
