/*
 * Writes record metadata through the repository on the scheduler, with no callback to the caller.
 * save copies its six text values into a NoteSaveJob. Only getName does work, passing the values
 * to storeRecordMeta, while getTitle and onError do nothing. The scheduler and repository are
 * package-private and set by NoteSaveTaskBinder.
 */
package app.clinical;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import app.attempts.AttemptCounter;

import app.repository.ScribeDataRepository;

public class NoteSaveTask {

    TaskExecutor scheduler;
    ScribeDataRepository repository;

    NoteSaveTask(){}

    public void save(String documentId, String location, String comment, String description, String date, String comment2) {

        scheduler.execute(new NoteSaveJob(documentId,location,comment,description,date,comment2));
    }

    private class NoteSaveJob implements TaskExecutor.Task {

        private final String comment;
        private final String description;
        private final String location;
        private final String documentId;
        private final String date;
        private final String comment2;

        public NoteSaveJob(String documentId, String location, String comment, String description, String date, String comment2){

            this.comment = comment;
            this.description = description;
            this.location = location;
            this.documentId = documentId;
            this.date = date;
            this.comment2 = comment2;
        }

        @Override
        public void getTitle() {

        }

        @Override
        public void onError(DataSourceException error) {

        }

        @Override
        public void getName() throws DataSourceException {
            // The values go to storeRecordMeta in the same order save received them; ConfirmTask
            // calls the same method with a null first value.
            repository.storeRecordMeta(documentId,location,comment,description,date,comment2);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
