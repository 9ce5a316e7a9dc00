package app.remote;

import app.model.QisEpisode;


import java.util.function.Consumer;

// 将每条记录交给 markSynced
public final class MergeConsumer implements Consumer {
    /**
     * Each element is cast to QisEpisode and marked synced, so other types throw
     * ClassCastException.
     */
    @Override
    public final void accept(Object episode) {
        SyncCoordinator.MergeTask.markSynced((QisEpisode) episode);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
