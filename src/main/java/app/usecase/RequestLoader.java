/*
 * Loads a SearchFilter for a form code on the TaskExecutor by chaining four sources. The
 * DataFetcher resolves the code to a FormField, and the SettingsRepository gives a patient type
 * for that form's description and the department. The DescriptorService fetches local entries, and
 * the SectionServiceLoader combines all of these into the result. getTitle then hands the result
 * to onSuccess, and any DataSourceException goes to onError as its source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.Worker;
import app.repository.DescriptorService;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class RequestLoader {

    private final SectionServiceLoader remote;
    private final DescriptorService localStore;
    private final TaskExecutor runner;
    private final DataFetcher mapper;
    private final SettingsRepository lookup;

    public RequestLoader(SectionServiceLoader remote, DescriptorService localStore,
                         TaskExecutor runner, DataFetcher mapper, SettingsRepository lookup) {
        this.remote = remote;
        this.localStore = localStore;
        this.runner = runner;
        this.mapper = mapper;
        this.lookup = lookup;
    }

    public void load(String id, Worker request, Department department, ResultCallback callback) {
        runner.execute(new FetchTask(id, request, department, callback));
    }


    private class FetchTask implements TaskExecutor.Task {

        private final String id;
        private final Worker request;
        private final Department context;
        private final ResultCallback callback;
        private SearchFilter result;

        FetchTask(String id, Worker request,
                         Department context, ResultCallback callback) {
            this.request = request;
            this.context = context;
            this.callback = callback;
            this.id = id;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            FormField field = mapper.fetchByCode(id);
            // An unknown code ends getName here with a DATA_NOT_FOUND exception, before the
            // patient-type lookup or either fetch runs.
            if (field == null) throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);

            Department.PatientType patientType = lookup.getSessionState(field.getDescription(), context.getId());
            List local = localStore.fetch(request, field, context.getId(), patientType);
            // The local list is an input to the remote load, so it must be fetched first; the last
            // argument is always null here.
            result = remote.load(request, field, context, patientType, local, null);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
