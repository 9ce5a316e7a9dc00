/*
 * Single-method callback that receives a list through onListReady.
 */
package app.ui4;

import java.util.List;

public interface ListCallback {
    void onListReady(List items);
}
