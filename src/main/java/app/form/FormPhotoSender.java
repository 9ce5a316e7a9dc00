/*
 * Runs form saving and temporary photo cleanup on a TaskExecutor through one task type.
 * clearTempImages passes all nulls, which makes the task clear local data and delete the whole
 * temporary photo folder. sendForm stores the form's values and then deletes only the files named
 * by FILE answers in the form's nodes. Errors are printed and swallowed, so callers get no result
 * or error callback.
 */
package app.form;

import app.attempts.AttemptCounter;
import app.events.FileManager;
import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.EntryMode;
import app.model3.QuestionFieldType;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.TabNode;
import app.repository.RepositoryFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;


import java.io.File;

/**
 * Stores a form's values and deletes its temporary photo files, or clears the whole temporary photo folder.
 */
public class FormPhotoSender {

    private final RepositoryFacade remote;
    private final TaskExecutor executor;
    private final FileManager fileCache;
    private final ResourceProvider paths;

    public FormPhotoSender(RepositoryFacade remote, TaskExecutor executor, FileManager fileCache, ResourceProvider paths) {
        this.remote = remote;
        this.executor = executor;
        this.fileCache = fileCache;
        this.paths = paths;
    }

    /**
     * The null arguments select the clear-everything branch in the task.
     */
    public void clearTempImages() {
        executor.execute(new PhotoSendTask(null, null, null, null));
    }

    public void sendForm(FormField field, Encounter appointment, Patient form, EntryMode entry) {
        executor.execute(new PhotoSendTask(field, appointment, form, entry));
    }

    class PhotoSendTask implements TaskExecutor.Task {

        private final FormField form;
        private final Encounter user;
        private final Patient photos;
        private final EntryMode mode;

        private PhotoSendTask(FormField form, Encounter user, Patient photos, EntryMode mode) {
            this.form = form;
            this.user = user;
            this.photos = photos;
            this.mode = mode;
        }

        /**
         * Static bridge that lets PhotoFileConsumer reach the private removePhotoFile.
         */
        public static void processPhoto(PhotoSendTask task, File dir, TabNode node) {
            task.removePhotoFile(dir, node);
        }

        @Override
        public void getName() {
            try {
                File baseDir = new File(paths.getCacheDir(), "formTmpImageslocalFormPhotos");
                // Any one of form, user or photos being null takes the clear path, even when
                // called through sendForm; mode is not checked.
                if (form == null || user == null || photos == null) {
                    remote.clearLocal();
                    // deleteDirectory removes the folder's entries first, then the folder itself.
                    fileCache.deleteDirectory(baseDir);
                    return;
                }
                // Values are stored before any photo is deleted, so a failed store throws before
                // files are removed.
                remote.storeValue(form.getDescription(), user, photos.getPage(), mode == EntryMode.ARTIFICIAL_INTELLIGENCE ? true : false);
                if (photos.getContacts() == null) {
                    return;
                }
                (photos.getContacts()).forEach(new PhotoFileConsumer(this, baseDir));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void removePhotoFile(File dir, TabNode node) {

            // All four conditions must hold, and the answer's message is used as a name under dir.
            // For example, a FILE answer with message img1.jpg removes dir/img1.jpg, while a text
            // field or a blank answer is left alone.
            if (node.getField() != null &&
                    node.getField().getType() == QuestionFieldType.FILE &&
                    node.getField().getFirstAnswer() != null &&
                    !StringUtils.isEmpty(node.getField().getFirstAnswer().getMessage())) {
                fileCache.deleteDirectory(new File(dir, node.getField().getFirstAnswer().getMessage()));
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        /**
         * Empty because getName catches every exception itself and leaves nothing to report.
         */
        @Override
        public void onError(DataSourceException ioException) {

        }

        @Override
        public void getTitle() {

        }
    }

}
