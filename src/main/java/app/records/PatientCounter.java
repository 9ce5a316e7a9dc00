/*
 * Counts, on the TaskExecutor, the list entries that qualify as patients and reports the number
 * through CountCallback.onCounted. getName walks the list and increments the count field, and
 * getTitle then passes that field on. onError is empty, so a failure reaches no callback.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.ConversationMessage;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

import java.util.List;

public class PatientCounter {



    public PatientCounter(TaskExecutor executor) {
        this.executor = executor;
    }


    public void countPatients(List patients, CountCallback listener) {
        executor.execute(new CountTask(patients,listener));
    }

    public interface CountCallback {

        void onCounted(int value);
    }


    private final TaskExecutor executor;

    private static class CountTask implements TaskExecutor.Task{
        private final List patients;
        private final CountCallback callback;
        /**
         * Each countPatients call builds a new task, so every count starts from 0; an empty list
         * reports 0.
         */
        private int count = 0;



        public CountTask(List patients, CountCallback callback) {
            this.patients = patients;
            this.callback = callback;
        }

        @Override
        public void onError(DataSourceException exception) {
        }

        @Override
        public void getName() throws DataSourceException {

            // Every element must be a ConversationMessage, or the cast throws ClassCastException.
            for(ConversationMessage patient :(List<ConversationMessage>)patients){
                // An entry counts only when its code is non-empty, getUrl() is exactly Paciente
                // (case-sensitive) and isMandatory() is false. Example: codes P1, empty and P3,
                // all with Paciente and only P3 mandatory, give 1.
                if(!StringUtils.isEmpty(patient.getCode()) && patient.getUrl().equals("Paciente") &&
                        !patient.isMandatory()){
                    count++;
                }
            }

        }

        @Override
        public void getTitle() {
            callback.onCounted(count);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
