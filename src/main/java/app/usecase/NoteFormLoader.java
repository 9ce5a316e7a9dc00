package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Attribute;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.repository.DataRepository;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Loads a unit's detail on the task executor and hands every piece to one LoadCallback call.
 */
public class NoteFormLoader
{
    private final DataRepository dataSource;
    private final TaskExecutor taskRunner;
    private final CaseLookup reportStore;

    public NoteFormLoader(DataRepository dataSource, TaskExecutor taskRunner, CaseLookup reportStore)
    {
        this.dataSource = dataSource;
        this.taskRunner = taskRunner;
        this.reportStore = reportStore;
    }

    public void load(EpisodeReference reference, String code, LoadCallback callback)
    {
        taskRunner.execute(new LoadTask(reference, code, callback));
    }

    private class LoadTask implements TaskExecutor.Task
    {
        private final EpisodeReference request;
        private final LoadCallback callback;
        private final String filter;

        private List items;
        private Attribute extra;
        private List services;
        private AdmissionWithUnit admission;

        private LoadTask(EpisodeReference request, String filter, LoadCallback callback)
        {
            this.request = request;
            this.callback = callback;
            this.filter = filter;
        }

        /**
         * Reads the fields that getName fills; the unit, booking, appointment and worker all come
         * from the one fetched admission.
         */
        @Override
        public void getTitle()
        {
            callback.onLoaded(admission.getUnit(), admission.getBooking(), admission.getAppointment(), items, extra, services, admission.getWorker());
        }

        @Override
        public void onError(DataSourceException error)
        {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException
        {
            // Fetched first because every later repository call is keyed by this admission's unit.
            admission = reportStore.fetchCase(request, false);

            items = dataSource.getItemList(admission.getUnit());
            // An empty or missing item list fails the whole load before extra or services are
            // fetched.
            if (CollectionUtils.isEmptyList(items))
            {
                throw new DataSourceException(new ErrorInfo(ErrorCode.DATA_NOT_FOUND));
            }
            // With no filter, extra stays null and is passed to onLoaded as null.
            if (filter != null)
            {
                extra = dataSource.getItem(admission.getUnit(), filter);
            }

            services = dataSource.getPendingItems(admission.getUnit());
            // Pending services are required too; an empty list ends in DATA_NOT_FOUND.
            if (CollectionUtils.isEmptyList(services))
            {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface LoadCallback extends ErrorListener
    {
        void onLoaded(FormField report, Booking booking, Encounter appointment, List specialtyList, Attribute treatment, List services, Worker worker);
    }
}
