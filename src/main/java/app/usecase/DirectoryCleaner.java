/*
 * Deletes a directory and its direct children through the TaskExecutor and reports whether the
 * directory itself was removed. The task's getName does the deletion and stores the outcome in
 * deleted, which getTitle then hands to ResultCallback.onSuccess.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;

import app.attempts.AttemptCounter;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class DirectoryCleaner {
    private final TaskExecutor taskRunner;

    DirectoryCleaner(TaskExecutor taskRunner) {
        this.taskRunner = taskRunner;
    }

    public void clearDirectory(File directory, ResultCallback callback) {
        taskRunner.execute(new DeleteDirectoryTask(directory, callback));
    }

    private static class DeleteDirectoryTask implements TaskExecutor.Task {
        private final File directory;
        private final ResultCallback callback;

        /**
         * Stays false when the directory is null, does not exist, or could not be deleted; only
         * getName writes it.
         */
        private boolean deleted;

        @Override
        public void getTitle() {
            callback.onSuccess(deleted);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() {
            if (directory != null && directory.exists()) {
                File[] files = directory.listFiles();

                // The directory has to be emptied before it can be deleted
                if (files != null) {
                    // Only direct children are listed, and each delete result is ignored; a child
                    // directory that still holds files is not removed, which leaves the parent
                    // non-empty so directory.delete() returns false.
                    for (File file : files) {
                        file.delete();
                    }
                }

                deleted = directory.delete();
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        private DeleteDirectoryTask(File directory, ResultCallback callback) {
            this.directory = directory;
            this.callback = callback;
        }
    }
}
