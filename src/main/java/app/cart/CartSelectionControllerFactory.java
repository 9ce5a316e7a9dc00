/*
 * Its static newInstance builds a controller with no arguments; all dependencies arrive afterwards
 * through CartSelectionInjector.
 */
package app.cart;

import dagger.internal.Factory;

public abstract class CartSelectionControllerFactory implements Factory {
  public static CartSelectionController newInstance() {
    return new CartSelectionController();
  }
}
