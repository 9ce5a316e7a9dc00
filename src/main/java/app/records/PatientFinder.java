/*
 * Looks up one Case on the TaskExecutor. RemoteReportSource.listByDate returns the cases for a
 * form, a worker and a laboratory id. The first case whose observations equal the search term is
 * delivered through ResultCallback.onSuccess. When the list is empty or nothing matches, getName
 * throws a DataSourceException with DATA_NOT_FOUND, and onError forwards source errors to the
 * listener.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Case;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.RemoteReportSource;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

public class PatientFinder {



    private final TaskExecutor executor;
    private final RemoteReportSource service;

     PatientFinder(TaskExecutor executor, RemoteReportSource service) {
        this.executor = executor;
        this.service = service;
    }




    /**
     * idLaboratory and searchTerm become name and code: name is sent to listByDate, and code is
     * compared locally against each case.
     */
    public void find(FormField form, Worker worker, String idLaboratory, String searchTerm, ResultCallback listener) {

        executor.execute(new FindTask(form,worker,idLaboratory,searchTerm,listener));

    }



    class FindTask implements TaskExecutor.Task {


        private final FormField context;
        private final Worker query;
        private final String name, code;
        private final ResultCallback listener;
        private Case match;

        FindTask(FormField context, Worker query, String name, String code, ResultCallback listener) {
            this.context = context;
            this.query = query;
            this.name = name;
            this.code = code;
            this.listener = listener;
        }

        @Override
        public void onError(DataSourceException exception) {
            listener.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            List cases = service.listByDate(context, query, name);

            // An empty list skips the search and leaves match null, which leads to DATA_NOT_FOUND
            // below.
            if(!CollectionUtils.isEmptyList(cases)){
                // Only the first match is kept; later cases with the same observations are
                // ignored.
                match = (Case) CollectionUtils.findFirstMatch(cases, (patient) -> {
                    return matchesCode((Case) patient);
                });
            }

            if(match == null){
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
        }

        @Override
        public void getTitle() {
            listener.onSuccess(match);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        private boolean matchesCode(Case source) {
            // Exact, case-sensitive equality: code 123 matches observations 123 but not 0123 or
            // null.
            return code.equals(source.getObservations());
        }
    }
}
