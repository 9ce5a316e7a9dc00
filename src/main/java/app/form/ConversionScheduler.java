/*
 * Runs preview conversion off the caller's thread: submit wraps the request in a ConversionTask
 * and hands it to the TaskExecutor. The task's getName step fetches a PreviewResult from the
 * repository. When that result has no URL, getName Base64-decodes its content into a file in a
 * tmpconv folder under the cache directory. getTitle then reports the result and the file, which
 * is null when a URL came back, and onError forwards the source error of a DataSourceException.
 * The two steps share the task's result and outputFile fields.
 */
package app.form;

import android.util.Base64;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.model3.ActionResponse;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Patient;
import app.preview.PreviewResult;
import app.repository.RepositoryFacade;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ConversionScheduler {
    private final ResourceProvider fileDirectory;
    private final TaskExecutor executor;
    private final RepositoryFacade repository;

    public interface ConversionCallback extends ErrorListener {
        void onConverted(
            PreviewResult previewResult,
            File file);
    }

    public ConversionScheduler(
        ResourceProvider fileProvider, TaskExecutor executor, RepositoryFacade repoFacade) {
        this.fileDirectory = fileProvider;
        this.executor = executor;
        this.repository = repoFacade;
    }

    public void submit(
        FormField formField,
        Patient patient,
        ActionResponse actionResponse,
        ConversionCallback conversionCallback) {
        executor.executeTask(
            new ConversionTask(
                formField, patient, actionResponse, conversionCallback),
            true);
    }

    /**
     * Canonical paths resolve any '..' segments before the comparison. The trailing separator
     * stops a sibling that merely shares the prefix, such as tmpconv2/x, from matching tmpconv.
     * Any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String base = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private class ConversionTask implements TaskExecutor.Task {
        private final FormField request;
        private final ConversionCallback callback;
        private final Patient options;
        private final ActionResponse listener;
        private PreviewResult result;
        private File outputFile;

        ConversionTask(
            FormField request,
            Patient options,
            ActionResponse listener,
            ConversionCallback callback) {
            this.request = request;
            this.options = options;
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onConverted(
                result, outputFile);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            result =
                repository.openPreview(
                        request, options, listener);
            // When a URL is present no file is written, and outputFile stays null for the
            // callback.
            if (result.getUrl() != null) {
                return;
            }
            // Content without a URL is decoded into a local temporary file.
            File cacheDir =
                new File(fileDirectory.getCacheDir(), "tmpconv");
            // The result of mkdir is not checked; if the folder cannot be created, opening the
            // stream below fails and surfaces as WRITE_FILE_ERROR.
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            outputFile =
                new File(cacheDir, result.getFileName());
            // The file name comes from the repository result, so any name that resolves outside
            // tmpconv is refused before anything is written.
            if (!isInsideDirectory(cacheDir, outputFile)) {
                throw new DataSourceException(
                    ErrorCode.WRITE_FILE_ERROR);
            }
            // A file that already exists under that name is reused as is and is not rewritten with
            // the new content.
            if (!outputFile.exists()) {
                try {
                    BufferedOutputStream out =
                        new BufferedOutputStream(
                            new FileOutputStream(
                                outputFile));
                    out.write(
                        Base64.decode(result.getContent(), 0));
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    throw new DataSourceException(
                        ErrorCode.WRITE_FILE_ERROR);
                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
