/*
 * Implements PetitionSync by queueing a SyncTask on the TaskExecutor. The task builds an
 * EpisodeReference from the three ids and the date, fetches the case through CaseLookup, resets
 * the petition repository's state, then uses SectionRepository to find items for the case's unit
 * and item filter and to pick a section from them. Success passes the case, those items and the
 * section to the callback; a DataSourceException goes to its onError with the source error.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.AdmissionWithUnit;
import app.model3.PatientSummary;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;

import app.repository.PetitionListRepository;

import app.usecase.CaseLookup;

import app.util2.LoadingIndicatorFactory;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

import app.attempts.AttemptCounter;

public class PetitionSyncer implements PetitionSync {
    private final TaskExecutor executor;
    private final PetitionListRepository dataService;
    public final SectionRepository repository;
    private final CaseLookup eventBus;

    PetitionSyncer(TaskExecutor executor, PetitionListRepository dataService, SectionRepository repository, CaseLookup eventBus) {
        this.executor = executor;
        this.dataService = dataService;
        this.repository = repository;
        this.eventBus = eventBus;
    }

    @Override
    public void submit(String centerId, String doctorId, String sessionId, String date, PatientSummary filter, String extraA, String extraB, SyncCallback callback) {
        this.executor.execute(new SyncTask(centerId, doctorId, sessionId, date, filter, callback));
    }

    private class SyncTask implements TaskExecutor.Task {
        private List answers;
        private final SyncCallback callback;
        private final String date;
        private final String sessionId;
        private final String doctorId;
        private final String centerId;
        /**
         * Starts as the caller's filter and is replaced by the section found in getName, so
         * onSuccess receives the looked-up value once getName completes.
         */
        private PatientSummary filter;
        private AdmissionWithUnit result;

        SyncTask(String centerId, String doctorId, String sessionId, String date, PatientSummary filter, SyncCallback callback) {
            this.centerId = centerId;
            this.doctorId = doctorId;
            this.sessionId = sessionId;
            this.date = date;
            this.callback = callback;
            this.filter = filter;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getTitle() {
            // Passes null items and position 0; the answers list holds the items from findItems.
            this.callback.onSuccess(this.result, null, 0, this.answers, this.filter);
        }

        @Override
        public void getName() throws DataSourceException {
            EpisodeReference intent = new EpisodeReference(new ReferenceKey(this.centerId, this.doctorId, this.sessionId), this.date);
            this.result = PetitionSyncer.this.eventBus.fetchCase(intent, false);
            // The reset follows the case fetch and precedes the section lookups, so a lookup
            // failure still leaves the state reset.
            PetitionSyncer.this.dataService.resetState();
            // Dereferences the case and its appointment, so fetchCase must return a case that has
            // an appointment.
            this.answers = PetitionSyncer.this.repository.findItems(this.result.getUnit(), this.result.getAppointment().getItemFilter());
            // findSectionOrDefault receives the items just found, so its choice depends on them.
            this.filter = PetitionSyncer.this.repository.findSectionOrDefault(this.result.getAppointment().getSectionKey(), this.answers);
        }
    }
}
