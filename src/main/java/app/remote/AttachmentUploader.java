package app.remote;

import android.net.Uri;

import app.attempts.AttemptCounter;
import app.model.Article;
import app.gateway.FileGateway;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;


import java.io.File;
import java.util.List;

/**
 * 文件上传执行器：将 {@link FileGateway#uploadFile} 后再 {@link FileGateway#listFiles} 封装为异步任务。
 */
public class AttachmentUploader {
    private final TaskExecutor executor;
    private final FileGateway repository;
    private final DataFetcher session;

    public AttachmentUploader(TaskExecutor executor, FileGateway repository, DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    public void upload(String ownerId, String remoteId, File target, UploadCallback callback) {
        executor.execute(new UploadTask(ownerId, remoteId, target, callback, repository));
    }

    /**
     * Uploads a file, lists the files matching its name, and stamps each listed Article with the
     * uploaded URL.
     */
    class UploadTask implements TaskExecutor.Task {
        private final String ownerId;
        private final String remoteId;
        private final File target;
        private final UploadCallback callback;
        /**
         * Shadows the outer repository field, but upload passes the same instance.
         */
        private final FileGateway repository;
        private List result;

        public UploadTask(String ownerId, String remoteId, File target, UploadCallback callback, FileGateway repository) {
            this.ownerId = ownerId;
            this.remoteId = remoteId;
            this.target = target;
            this.callback = callback;
            this.repository = repository;
        }

        @Override
        public void getName() throws DataSourceException {
            // The same session value is used for both calls.
            FormField f = session.fetchCurrent();
            String url = repository.uploadFile(f, ownerId, remoteId, target);
            // Every double quote is stripped before the URL is parsed or handed to the Articles.
            url = url.replace("\"", "");

            String fileName = fileNameOf(url);
            result = repository.listFiles(f, ownerId, remoteId, fileName);
            // Every returned Article gets the full URL, not just the file name.
            applyToAll(result, url);
        }

        @Override
        public void getTitle() {
            callback.onLoaded(result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        private String fileNameOf(String url) {
            return Uri.parse(url).getLastPathSegment();
        }

        /** 将 value 应用到列表中每个条目。 */
        private void applyToAll(List list, String value) {
            // A null list from listFiles is left as is and reaches onLoaded as null.
            if (list == null) return;
            list.forEach(new ItemLabelConsumer(value));
        }

        /** 为条目设置上传得到的地址。 */
        public static void applyName(String name, Article item) {
            // Overwrites the Article's URL with the given value.
            item.setUrl(name);
        }
    }

    public interface UploadCallback {
        void onLoaded(List articles);

        void onError(ErrorInfo error);
    }
}
