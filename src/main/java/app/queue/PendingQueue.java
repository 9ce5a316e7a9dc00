/*
 * Maps the queue's offer and remove onto the base class's enqueue and removeFirst.
 */
package app.queue;

public class PendingQueue extends BasePendingQueue {
    @Override
    public boolean offer(Object o) {
        return super.enqueue(o);
    }

    @Override
    public Object remove() {
        return super.removeFirst();
    }
}
