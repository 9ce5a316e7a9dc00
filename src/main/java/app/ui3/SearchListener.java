/*
 * Callbacks from SearchBarController for non-empty query text and for close requests.
 */
package app.ui3;

public interface SearchListener {
    void onQueryChanged(String str);

    void onCloseRequested();
}
