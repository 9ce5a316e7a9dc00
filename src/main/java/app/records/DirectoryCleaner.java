/*
 * Clears a named subdirectory of the ResourceProvider cache directory on the TaskExecutor. The
 * task deletes each entry listed in the subdirectory and then the subdirectory itself. No result
 * or error is reported, because onError and getTitle are empty.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.io.File;

public class DirectoryCleaner  {


    private final ResourceProvider storage;
    private final TaskExecutor executor;

    DirectoryCleaner(TaskExecutor executor, ResourceProvider storage) {
        this.executor = executor;
        this.storage = storage;
    }

    public void clearDirectory(String directory) {
        executor.execute(new DeleteDirectoryTask(directory));
    }

    private class DeleteDirectoryTask implements TaskExecutor.Task {

        private final String directory;



        @Override
        public void onError(DataSourceException exception) {

        }

        @Override
        public void getName() {
            // directory is resolved against getCacheDir(), so the name images targets the images
            // folder inside the cache directory; nothing happens if it does not exist.
            File dir = new File(storage.getCacheDir(),directory);
            if(dir.exists()){
                File[] files = dir.listFiles();
                // listFiles returns null when the path is not a directory or cannot be read; the
                // task then stops without deleting anything.
                if(files == null) return;
                for ( File file : files){
                    // Only direct entries are removed and delete results are ignored; a
                    // subdirectory that still has contents is not deleted, and dir.delete() then
                    // fails without notice.
                    file.delete();
                }

                dir.delete();
            }
        }

        @Override
        public void getTitle() {

        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        private DeleteDirectoryTask(String directory) {
            this.directory = directory;

        }
    }
}
