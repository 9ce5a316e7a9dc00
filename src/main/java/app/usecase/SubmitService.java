/*
 * Fetches a treatment value through the TaskExecutor. submit queues a SubmitTask carrying a
 * FormField and three strings, and getName passes them to TreatmentSource.getTreatment. getTitle
 * hands the String from the returned ValueHolder to onResult, and onError forwards a
 * DataSourceException's source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.ValueHolder;
import app.repository.TreatmentSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SubmitService {

    private final TaskExecutor executor;
    private final TreatmentSource repository;

    public SubmitService(TaskExecutor taskExecutor, TreatmentSource repository){
        executor = taskExecutor;
        this.repository = repository;
    }

    public void submit(FormField entity,String amount,String startDate,String endDate,SubmitCallback listener){
        executor.execute(new SubmitTask(entity,amount,startDate,endDate,listener));
    }


    private class SubmitTask implements TaskExecutor.Task {

        private final FormField entity;

        private final String startDate;
        private final String endDate;
        private final String type;

        private final SubmitCallback callback;

        /**
         * Null until getName returns; getTitle reads getValue from it.
         */
        private ValueHolder result;

        /**
         * The strings are stored by position, so the first, second and third strings given to
         * submit reach getTreatment in that same order.
         */
        SubmitTask(FormField entity1,String amount,String startDate1,String s,SubmitCallback listener){
            entity = entity1;

            this.startDate = amount;
            this.endDate = startDate1;
            type = s;

            callback = listener;
        }

        @Override
        public void getTitle() {
            callback.onResult(result.getValue());
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            result = repository.getTreatment(entity,startDate,endDate,type);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface SubmitCallback extends ErrorListener {
        void onResult(String result);
    }
}
