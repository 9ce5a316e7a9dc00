/*
 * Downloads an attachment described by ConversationMessage.Upload into a subdirectory of the cache
 * directory, on the TaskExecutor. The task's getName checks the hash, creates a uniquely named
 * temp file, and copies the stream from RemoteReportSource.openStream into that file. getTitle
 * then gives the upload's file name and the written File to DownloadCallback.onDownloaded, while a
 * DataSourceException goes to the callback's onError. The file field carries the result from
 * getName to getTitle.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.model3.ConversationMessage;
import app.model3.ErrorCode;
import app.repository.RemoteReportSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloader {

    public interface DownloadCallback {

        void onDownloaded(String fileName, File file);

        void onError(DataSourceException exception);
    }


    private final TaskExecutor executor;

    private final RemoteReportSource service;

    private final ResourceProvider storage;

    FileDownloader(TaskExecutor executor, RemoteReportSource service, ResourceProvider storage) {
        this.executor = executor;
        this.service = service;
        this.storage = storage;
    }


    public void download(String dir, ConversationMessage.Upload upload, DownloadCallback callback) {
    executor.execute(new DownloadTask(dir,upload,callback));
    }


    private class DownloadTask implements TaskExecutor.Task {

        private final String directory;
        private final ConversationMessage.Upload request;
        private final DownloadCallback callback;
        private File file;

        public DownloadTask(String directory, ConversationMessage.Upload request, DownloadCallback callback) {

            this.directory = directory;
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception);
        }

        @Override
        public void getName() throws DataSourceException {

            // An empty hash leaves nothing to request, so the task fails with DATA_NOT_FOUND
            // before touching the disk.
            if(StringUtils.isEmpty(request.getHash())){
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
            try {
                // Each read may fill less than this 32768-byte buffer, so only count bytes are
                // written per pass.
                byte[] data = new byte[32768];
                int count;

                File dir = new File(storage.getCacheDir(),directory);
                // mkdir creates only the last level and its result is not checked; if the
                // directory is still missing, createTempFile throws IOException, which becomes
                // UNKNOWN_ERROR.
                if(!dir.exists()){
                    dir.mkdir();
                }

                // The temp file keeps the original name as prefix and its extension as suffix.
                int pos = request.getPath().lastIndexOf(".");
                // Example: path report.pdf gives pos 6, suffix .pdf and prefix report. A path with
                // no dot gives pos -1, and substring throws StringIndexOutOfBoundsException, which
                // is caught below as IndexOutOfBoundsException.
                String ext = request.getPath().substring(pos);
                // createTempFile needs a prefix of at least three characters, so a name like
                // ab.pdf raises IllegalArgumentException, which is also caught below; the
                // generated name places random characters between prefix and suffix.
                file = File.createTempFile(request.getPath().substring(0,pos),
                        ext,dir);

                // try-with-resources closes both streams even when the copy throws.
                try (InputStream is  = service.openStream(request.getHash());
                     FileOutputStream fos = new FileOutputStream(file)) {
                    // read returns -1 at end of stream, which ends the loop.
                    while ((count = is.read(data)) > 0) {
                        fos.write(data, 0, count);
                    }
                }


            } catch (IOException | IllegalArgumentException | IndexOutOfBoundsException e) {
                // Every I/O failure or unusable path is reported as UNKNOWN_ERROR, and the cause is
                // not kept. A temp file already created is deleted.
                if (file != null) {
                    file.delete();
                }
                throw new DataSourceException(ErrorCode.UNKNOWN_ERROR);
            }

        }

        @Override
        public void getTitle() {

            // The callback gets getFileName() from the upload, not the generated temp file name.
            callback.onDownloaded(request.getFileName(),file);

        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
