/*
 * Declares a callback with two hooks, one for each of two alternative actions.
 */
package ui.dialog;

public interface ActionCallback {
    void onFirst();
    void onSecond();
}
