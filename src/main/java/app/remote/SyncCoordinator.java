package app.remote;

import app.attempts.AttemptCounter;
import app.model.QisEpisode;
import app.gateway.ReportGateway;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;


import java.util.ArrayList;
import java.util.List;

/**
 * 同步协调器：合并本地与远程记录，刷新或上传单条记录，均封装为异步任务。
 * 所有依赖显式注入。
 */
public class SyncCoordinator {
    private final ReportGateway repository;
    private final TaskExecutor executor;
    private final DataFetcher session;

    public SyncCoordinator(ReportGateway repository, TaskExecutor executor, DataFetcher session) {
        this.repository = repository;
        this.executor = executor;
        this.session = session;
    }

    /** 异步合并：加载本地草稿并逐条 markSynced，再拉取远程数据，返回合并结果。 */
    public void queueMerge(MergeCallback callback, String station, long sinceMillis, Boolean uploaded) {
        executor.execute(new MergeTask(callback, station, sinceMillis, uploaded));
    }

    /** 异步刷新：按 ID 重新加载单条记录。 */
    public void refresh(ItemCallback callback, QisEpisode episode) {
        executor.execute(new RefreshTask(callback, episode));
    }

    /** 异步更新：上传草稿 → 标记已同步 → 保存。 */
    public void update(ItemCallback callback, QisEpisode episode) {
        executor.execute(new UpdateTask(callback, episode));
    }

    // ─── 异步任务 ───

    class MergeTask implements TaskExecutor.Task {
        private final MergeCallback callback;
        private final String key;
        private final long timestamp;
        private final Boolean flag;
        private List merged;

        public MergeTask(MergeCallback callback, String key, long timestamp, Boolean flag) {
            this.callback = callback;
            this.key = key;
            this.timestamp = timestamp;
            this.flag = flag;
        }

        /**
         * Local drafts come first in merged and remote reports follow. A null from either source
         * adds nothing, so merged is never null after a successful run.
         */
        @Override
        public void getName() throws DataSourceException {
            FormField f = session.fetchCurrent();
            // Drafts are loaded and marked synced before the remote fetch. If fetchReports throws,
            // the drafts have still been flagged.
            List<QisEpisode> local = loadLocalItems();
            // key, timestamp and flag are the station, sinceMillis and uploaded values given to
            // queueMerge. flag is a Boolean that may be null and is passed on as is.
            List<QisEpisode> remote = repository.fetchReports(f, key, timestamp, flag);
            merged = new ArrayList<>();
            if (local != null) merged.addAll(local);
            if (remote != null) merged.addAll(remote);
        }

        @Override
        public void getTitle() {
            callback.onMerged(merged);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        /** 加载本地草稿，逐条 markSynced。 */
        public List loadLocalItems() throws DataSourceException {
            // Drafts are looked up by key alone, without the session.
            List<QisEpisode> items = repository.loadDrafts(key);
            if (items != null) {
                // Sets synced only on the loaded objects, and nothing in this method saves them.
                items.forEach(new MergeConsumer());
            }
            return items;
        }

        /** 将单条记录标记为已同步。 */
        public static void markSynced(QisEpisode item) {
            item.setSynced(true);
        }
    }

    private class RefreshTask implements TaskExecutor.Task {
        private final ItemCallback callback;
        private QisEpisode item;

        public RefreshTask(ItemCallback callback, QisEpisode item) {
            this.callback = callback;
            this.item = item;
        }

        @Override
        public void getName() throws DataSourceException {
            // Reloads by the id of the passed episode and replaces the field, so the callback gets
            // the reloaded object. The passed episode must be non-null.
            item = repository.loadDraft(item.getId());
        }

        @Override
        public void getTitle() {
            callback.onItem(item);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    private class UpdateTask implements TaskExecutor.Task {
        private QisEpisode item;
        private final ItemCallback callback;

        public UpdateTask(ItemCallback callback, QisEpisode item) {
            this.callback = callback;
            this.item = item;
        }

        @Override
        public void getName() throws DataSourceException {
            FormField f = session.fetchCurrent();
            // The item is replaced by what uploadDraft returns, and only that returned object is
            // flagged and stored.
            item = repository.uploadDraft(f, item);
            // Flagging before storeDraft makes the stored copy already marked synced. If
            // uploadDraft throws, nothing is flagged or stored. If storeDraft throws, the upload
            // has already gone through.
            item.setSynced(true);
            repository.storeDraft(item);
        }

        @Override
        public void getTitle() {
            callback.onItem(item);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    // ─── 回调接口 ───

    public interface ItemCallback extends ErrorListener {
        void onItem(QisEpisode item);
    }

    /**
     * Does not extend ErrorListener but declares its own onError taking ErrorInfo.
     */
    public interface MergeCallback {
        void onMerged(List episodes);

        void onError(ErrorInfo error);
    }
}
