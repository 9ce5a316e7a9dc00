/*
 * Receives the raw list of loaded cart items for display.
 */
package app.prescription2;

import java.util.List;

public interface CartView {

   public void showCartItems( List items );

}
