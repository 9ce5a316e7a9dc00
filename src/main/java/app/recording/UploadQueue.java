/*
 * Delivers queued items one at a time to a listener. The head stays queued while it is handled,
 * and only completeHead removes it and delivers the next. Delivery starts on enqueue, setListener
 * or resume, and stops while paused, with no listener, or when the queue is empty.
 */
package app.recording;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class UploadQueue {

    private final Queue pending = new LinkedList<>();
    /**
     * True while an item has been handed to the listener and not yet completed; it keeps enqueue
     * from starting a second delivery.
     */
    private boolean delivering;
    private boolean paused;
    private UploadQueueListener listener;

    private boolean canDeliver() {
        return !paused && listener != null && pending.peek() != null;
    }

    private boolean isDeliveringAndReady() {
        return delivering && canDeliver();
    }

    private boolean canStartDelivery() {
        return !delivering && canDeliver();
    }

    /**
     * If delivery cannot go on (not delivering, paused, no listener or empty queue), this stops
     * delivering, keeps every item, and starts delivery again if it is possible.
     */
    private void deliverNext() {
        if (isDeliveringAndReady()) {
            Object item = pending.peek();
            listener.deliver(item);
        } else {
            delivering = false;
            tryStart();
        }
    }

    private void tryStart() {
        if (canStartDelivery()) {
            delivering = true;
            deliverNext();
        }
    }

    /**
     * Clears the queue and the delivering flag without calling the listener; the returned list
     * holds the dropped items.
     */
    public List drainPending() {
        List removed = new LinkedList(pending);
        pending.clear();
        delivering = false;
        return removed;
    }

    public void enqueue(Object item) {
        pending.offer(item);
        tryStart();
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Removes the delivered head, then delivers the next item or ends delivery when none is left.
     */
    public void completeHead() {
        pending.poll();
        deliverNext();
    }

    /**
     * Pausing does not cancel a delivery in progress; the head stays queued, and resume hands it
     * to the listener again.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        deliverNext();
    }

    public void setListener(UploadQueueListener l) {
        listener = l;
        tryStart();
    }

    public int size() {
        return pending.size();
    }

    public interface UploadQueueListener {
        void deliver(Object item);
    }
}
