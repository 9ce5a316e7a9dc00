package app.gallery.upload;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.ErrorCode;
import app.model3.FileNameItem;
import app.model3.FormField;
import app.model3.NamedList;
import app.model3.ErrorInfo;
import app.repository.SyncDelegate;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import crypto.CryptoHelper;

/**
 * Restores the files that ErrorReporter kept for an episode: each one is decrypted from the
 * cypher folder into the target folder and handed back with its caption, through the executor.
 */
public class Encryptor {

    private final SyncDelegate repository;
    private final TaskExecutor runner;
    private final CryptoHelper crypto;

    public Encryptor(SyncDelegate repository, TaskExecutor runner, CryptoHelper crypto) {
        this.repository = repository;
        this.runner = runner;
        this.crypto = crypto;
    }

    public void restoreFiles(FormField account, Encounter source, File cypherDir, File targetDir, EncryptorListener listener) {
        runner.execute(new TaskExecutor.Task() {
            private String caption;
            private Map files;

            @Override
            public void getTitle() {
                listener.onImportFinished(caption, files);
            }

            @Override
            public void getName() throws DataSourceException {
                NamedList stored = repository.fetchEntry(account, source.getKey());
                if (stored == null) {
                    return;
                }
                targetDir.mkdir();
                files = new HashMap();
                try {
                    for (Object entry : stored.getEntries()) {
                        FileNameItem item = (FileNameItem) entry;
                        File file = new File(targetDir, item.getFileName());
                        crypto.decryptFile(new File(cypherDir, item.getFileName()), file);
                        files.put(file, item.getValue());
                    }
                } catch (Exception e) {
                    throw new DataSourceException(ErrorCode.DATA_NOT_FOUND, e.getMessage());
                }
                caption = stored.getName();
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }

            @Override
            public void onError(DataSourceException e) {
                listener.onImportFailed(e.getSourceError());
            }
        });
    }

    public interface EncryptorListener {
        void onImportFinished(String text, Map encryptedFiles);

        void onImportFailed(ErrorInfo error);
    }
}
