package app.gallery.upload;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.repository.SyncDelegate;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import crypto.CryptoHelper;

/**
 * Keeps the files of an upload that did not go up: each file is encrypted into the cache's
 * "cypher" folder and recorded with its caption under the shared caption, through the executor.
 * Encryptor restores them.
 */
public class ErrorReporter {

    private final SyncDelegate repository;
    private final TaskExecutor runner;
    private final CryptoHelper crypto;
    private final ResourceProvider resources;

    public ErrorReporter(SyncDelegate repository, TaskExecutor runner, CryptoHelper crypto, ResourceProvider resources) {
        this.repository = repository;
        this.runner = runner;
        this.crypto = crypto;
        this.resources = resources;
    }

    public void storeFiles(FormField album, String fileName, String caption, List files, HashMap metadata, ResultCallback callback) {
        runner.execute(new TaskExecutor.Task() {
            @Override
            public void getTitle() {
                callback.onSuccess(null);
            }

            @Override
            public void getName() throws DataSourceException {
                File folder = new File(resources.getCacheDir(), "cypher");
                folder.mkdir();
                HashMap stored = new HashMap();
                try {
                    for (Object file : files) {
                        crypto.encryptFile((File) file, new File(folder, ((File) file).getName()));
                        stored.put(file, metadata.get(file));
                    }
                } catch (Exception e) {
                    throw new DataSourceException(ErrorCode.DATA_SET_ERROR, e.getMessage());
                }
                repository.removeEntry(album, fileName);
                repository.updateEntries(album, fileName, caption, stored);
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }

            @Override
            public void onError(DataSourceException e) {
                callback.onError(e.getSourceError());
            }
        });
    }
}
