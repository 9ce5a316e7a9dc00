package app.cart;

import fa.d_2;

public abstract class CartSelectionControllerFactory implements d_2 {
  /**
   * Creates a controller without collaborators; they are set through CartSelectionInjector.
   */
  public static CartSelectionController newInstance() {
    return new CartSelectionController();
  }
}
