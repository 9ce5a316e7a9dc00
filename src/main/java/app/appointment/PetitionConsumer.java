package app.appointment;


import java.util.List;
import java.util.function.Consumer;

import app.model3.FilterKey;

/**
 * Hands each visited FilterKey to FilterTask.addMatch together with the shared matches list.
 * Input of any other type throws ClassCastException.
 */
public final class PetitionConsumer implements Consumer {
    public final FilteredListLoader.FilterTask task;
    public final List matches;

    public PetitionConsumer(FilteredListLoader.FilterTask task, List matches) {
        this.task = task;
        this.matches = matches;
    }

    @Override
    public final void accept(Object obj) {
        FilteredListLoader.FilterTask.addMatch(this.task, this.matches, (FilterKey) obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        // Uses the java helper for the default andThen behaviour.
        return Consumer.super.andThen(consumer);
    }
}
