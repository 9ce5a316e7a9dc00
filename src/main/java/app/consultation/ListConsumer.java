/*
 * Receives a list handed over by ListDispatcher.dispatch.
 */
package app.consultation;

import java.util.List;

public interface ListConsumer {
    void onListReady(List items);
}
