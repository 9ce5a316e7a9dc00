/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.discharge;

public interface ActionListener {
   void onAction();
}
