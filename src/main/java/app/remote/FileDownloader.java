package app.remote;

import app.attempts.AttemptCounter;
import app.gateway.FileGateway;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;

/**
 * 文件上传执行器：先调用 {@link FileGateway#uploadFile}，再以得到的文件名调用 {@link FileGateway#upload}，封装为异步任务。
 */
public class FileDownloader {
    private final TaskExecutor executor;
    private final FileGateway repository;
    private final DataFetcher session;

    public FileDownloader(TaskExecutor executor, FileGateway repository, DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    public void download(String ownerId, String remoteId, String category, File target, String fileName, UrlResolver.UrlCallback callback) {
        executor.execute(new DownloadTask(ownerId, remoteId, category, target, fileName, callback));
    }

    /**
     * Makes two calls in sequence. uploadFile yields a URL, then upload records it under fileName.
     * The callback receives the URL from the first call.
     */
    public class DownloadTask implements TaskExecutor.Task {
        private final String ownerId;
        private final String remoteId;
        private final String category;
        private final File target;
        private final String fileName;
        private final UrlResolver.UrlCallback callback;
        private String resolvedUrl;

        public DownloadTask(String ownerId, String remoteId, String category, File target, String fileName, UrlResolver.UrlCallback callback) {
            this.ownerId = ownerId;
            this.remoteId = remoteId;
            this.category = category;
            this.target = target;
            this.callback = callback;
            this.fileName = fileName;
        }

        @Override
        public void getName() throws DataSourceException {
            String url = repository.uploadFile(session.fetchCurrent(), remoteId, category, target);
            // Removes quotes around the returned string, e.g. "\"a/b/c.pdf\"" becomes a/b/c.pdf.
            url = url.replace("\"", "");
            // This is set before the second call, so it is already filled even if upload throws.
            resolvedUrl = url;
            int index = url.lastIndexOf("/");
            // Takes the text after the last slash, so a/b/c.pdf gives c.pdf. With no slash,
            // lastIndexOf returns -1 and the whole string is kept.
            String originalName = url.substring(index + 1);
            // This call uses the session for ownerId, while uploadFile used the current one.
            // ownerId is not passed to the first call.
            repository.upload(session.fetchByCode(ownerId), remoteId, category, fileName, originalName);
        }

        @Override
        public void getTitle() {
            callback.onUrl(resolvedUrl);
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
}
