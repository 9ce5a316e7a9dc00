/*
 * Consumer that adapts one BroadcastTask to List.forEach, casting each element to ChangeListener
 * and routing it through BroadcastTask.dispatch.
 */
package app.petition.data;


import java.util.function.Consumer;

// Lambda implementation
public final class ChangeListenerAdapter implements Consumer {
    public final ChangeBroadcaster.BroadcastTask task;

    public ChangeListenerAdapter(ChangeBroadcaster.BroadcastTask task) {
        this.task = task;
    }

    /**
     * A list element that is not a ChangeListener fails here with ClassCastException.
     */
    @Override
    public final void accept(Object listener) {
        ChangeBroadcaster.BroadcastTask.dispatch(task, (ChangeBroadcaster.ChangeListener) listener);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
