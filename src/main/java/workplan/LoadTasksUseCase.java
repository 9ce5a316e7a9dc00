/*
 * Loads the case behind an episode reference, opens a task session for its unit, and then fetches
 * extra lists chosen by the session's status flags. All of this runs on the TaskExecutor, and
 * everything is delivered in a single onTasksLoaded call. getName fills the task's fields and
 * getTitle reads them, so every list whose flag was false reaches the callback as null.
 */
package workplan;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import java.util.List;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.Encounter;
import app.model3.AdmissionWithUnit;
import app.model3.Worker;
import app.model3.ExamRecord;
import app.model3.NursingTask;
import app.model3.FilterCriteria;

import app.usecase.CaseLookup;
import app.usecase.ErrorListener;

import app.repository.DelegatingRepository;

import app.attempts.AttemptCounter;

public class LoadTasksUseCase {
    private final DelegatingRepository taskService;
    private final CaseLookup dataLoader;
    private final TaskExecutor executor;

    public LoadTasksUseCase(DelegatingRepository taskService, CaseLookup dataLoader, TaskExecutor executor) {
        this.taskService = taskService;
        this.dataLoader = dataLoader;
        this.executor = executor;
    }

    public void loadTasks(EpisodeReference lookup, NursingTask query, FilterCriteria criteria, LoadTasksCallback callback) {
        executor.execute(new LoadTasksCallable(lookup, query, criteria, callback));
    }

    private class LoadTasksCallable implements TaskExecutor.Task {
        private final EpisodeReference session;
        private final FilterCriteria filter;
        private final NursingTask options;
        private final LoadTasksCallback callback;
        /**
         * Set from the case lookup in getName. Its unit, booking, admission and worker are what
         * getTitle reports and what the repository calls use.
         */
        private AdmissionWithUnit data;
        private ExamRecord status;
        /**
         * These five lists are assigned only when their status flag is set, so each may be null in
         * the callback.
         */
        private List items;
        private List details;
        private List indicators;
        private List extras;
        private List warnings;

        private LoadTasksCallable(EpisodeReference session, NursingTask options, FilterCriteria filter, LoadTasksCallback callback) {
            this.session = session;
            this.filter = filter;
            this.options = options;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // data's unit is passed in the FormField user slot of onTasksLoaded.
            callback.onTasksLoaded(data.getWorker(), data.getUnit(), data.getBooking(), data.getAdmission(),
                    status, items, details, indicators, extras, warnings);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // fetchCase is called with false. Any DataSourceException here or in startSession goes
            // to onError and nothing is loaded.
            data = dataLoader.fetchCase(session, false);
            status = taskService.startSession(data.getUnit(), filter, options);
            // The admission's session id is copied onto status before any flag is checked, so the
            // status passed to loadAttachments already carries it.
            status.setSessionId(data.getAdmission().getSessionId());
            // The flags are checked independently. If isComplete and isDisabled are both true,
            // items, indicators and extras are all loaded.
            if (status.isComplete()) {
                items = taskService.loadOptions(data.getUnit());
            }
            if (status.hasRequirement()) {
                details = taskService.loadAttachments(data.getUnit(), status);
            }
            if (status.isDisabled()) {
                indicators = taskService.loadSchedules(data.getUnit());
                extras = taskService.loadHistory(data.getUnit());
            }
            if (status.isNotAvailable()) {
                // A failure in loadSummaries is swallowed and leaves warnings null while the rest
                // is still delivered. Failures in the other loads propagate to onError.
                try {
                    warnings = taskService.loadSummaries(data.getUnit(), session.getKey().getCode());
                } catch (DataSourceException ignore) {
                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Receives the case parts, the session status and the five optional lists in one call, or the
     * source error through ErrorListener.
     */
    public interface LoadTasksCallback extends ErrorListener {
        void onTasksLoaded(Worker worker, FormField user, Booking booking, Encounter admission, ExamRecord status,
                           List items, List details, List indicators, List extras, List warnings);
    }
}
