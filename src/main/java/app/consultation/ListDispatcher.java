/*
 * Passes the list straight to the consumer, on the caller's thread.
 */
package app.consultation;

import java.util.List;

public class ListDispatcher {
    public void dispatch(List items, ListConsumer consumer) {
        consumer.onListReady(items);
    }
}
