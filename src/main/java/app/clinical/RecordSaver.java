/*
 * Queues a single repository write for a draft. save builds a RecordSaveTask, stamped with the
 * queue time and holding isPrediction as the draft's last flag, and passes it to the injected
 * executor. When the task runs, it either evicts the draft or removes its temporary copy, never
 * both, depending on isEvic.
 */
package app.clinical;

import app.attempts.AttemptCounter;
import app.mapper.FormDraft;
import app.repository.ScribeDataRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

/**
 * Use case for saving draft data
 * 
 * @see RecordSaverFactory
 * @see RecordSaverInjector
 */
public class RecordSaver {

    TaskExecutor executor;
    ScribeDataRepository repository;

    RecordSaver() {
        // Prevents instantiation outside of package
    }

    public void save(String name, String address, String city, String phone, String uid, String zipCode,
                     Integer index, boolean isEvic, boolean isPrediction) {
        // isEvic picks the repository action, while isPrediction only travels inside the draft.
        executor.execute(new RecordSaveTask(name, address, city, phone, uid, zipCode,
                index, isEvic, isPrediction));
    }


    private class RecordSaveTask implements TaskExecutor.Task {

        private final boolean isEviction;
        private final FormDraft recordToSave;

        public RecordSaveTask(String name, String address, String city, String phone,
                              String uid, String zipCode, Integer phase,
                              boolean isEviction, boolean isPrediction) {
            this.isEviction = isEviction;
            this.recordToSave = new FormDraft(uid, name, phone, address, city,
                    zipCode, Calendar.getInstance().getTimeInMillis(), phase, isPrediction);
        }

        @Override
        public void getTitle() { }

        @Override
        public void onError(DataSourceException e) {}

        @Override
        public void getName() throws DataSourceException {
            // The two branches are exclusive: eviction skips removeTemporary, and the other way
            // round.
            if (isEviction) {
                repository.evict(recordToSave);
            } else {
                repository.removeTemporary(recordToSave);
            }

        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

    }
}
