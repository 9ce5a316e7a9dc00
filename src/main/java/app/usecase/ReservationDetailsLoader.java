/*
 * Loads the parts of an episode details view on the task executor. The case lookup gives a record
 * with unit, worker and booking. A missing booking or appointment fails with DATA_NOT_FOUND. The
 * gateway facade then supplies several items: a template for the appointment detail and reference
 * value, and either key-value extras for hospitalized details or entries for other details. It
 * also supplies templates for the appointment, and an item list only for flagged appointments.
 * getTitle hands everything to the callback, with unfetched lists left null.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.EpisodeDetails;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.attempts.AttemptCounter;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ReservationDetailsLoader {
        private final TaskExecutor executor;
        private final RemoteGatewayFacade store;
        private final CaseLookup repository;

    public ReservationDetailsLoader(CaseLookup repository, TaskExecutor executor, RemoteGatewayFacade store) {
        this.executor = executor;
        this.store = store;
        this.repository = repository;
    }

    public void loadDetails(EpisodeReference reference, DetailsCallback callback) {
        executor.execute(new DetailsTask(reference, callback));
    }

    private class DetailsTask implements TaskExecutor.Task {
        private final EpisodeReference request;
        private final DetailsCallback callback;
        /**
         * getName fills these fields and getTitle reads them. Only one of extras and notes is set
         * on a run, and lists stays null unless the appointment is flagged.
         */
        private EpisodeDetails columns;
        private List lists;
        private List extras;
        private List notes;
        private List tags;
        private AdmissionWithUnit detailsRecord;

        @Override
        public void getTitle() {
            // The argument order follows the DetailsCallback parameters, not the field order:
            // unit, worker, booking, appointment, columns, extras, notes, tags, lists.
            callback.onDetailsLoaded(detailsRecord.getUnit(), detailsRecord.getWorker(), detailsRecord.getBooking(), detailsRecord.getBooking().getAppointment(), columns, extras, notes, tags, lists);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // CaseLoader calls fetchCase with true for a similar lookup; this caller passes
            // false.
            detailsRecord = repository.fetchCase(request, false);
            // This check covers the repeated getBooking().getAppointment() calls below, which
            // assume both are non-null.
            if (detailsRecord.getBooking() == null || detailsRecord.getBooking().getAppointment() == null) {
                throw new DataSourceException(new ErrorInfo(ErrorCode.DATA_NOT_FOUND));
            }
            columns = store.fetchTemplate(detailsRecord.getUnit(), detailsRecord.getBooking().getAppointment().getDetail(), request.getValue());
            // A hospitalized detail yields extras with notes left null; any other detail yields
            // notes with extras left null.
            if (Department.isHospitalized(detailsRecord.getBooking().getAppointment().getDetail())) {
                extras = store.fetchKeyValues(detailsRecord.getUnit());
            } else {
                notes = store.fetchEntries(detailsRecord.getUnit(), detailsRecord.getBooking().getAppointment().getCode(), null);
            }
            tags = store.fetchTemplates(detailsRecord.getUnit(), detailsRecord.getBooking().getAppointment());
            if (detailsRecord.getBooking().getAppointment().isFlagged()) {
                lists = store.fetchItemList(detailsRecord.getUnit(), detailsRecord.getBooking().getId());
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        private DetailsTask(EpisodeReference request, DetailsCallback callback) {
            this.request = request;
            this.callback = callback;
        }
    }

    public interface DetailsCallback extends ErrorListener {
        /**
         * The parameter names differ from the task's fields: extras arrive as dataItems, notes as
         * varTables2, tags as templates and lists as planningLists.
         */
        void onDetailsLoaded(FormField formField, Worker worker, Booking booking, Encounter appointmentDetails, EpisodeDetails episodeDetails, List dataItems, List varTables2, List templates, List planningLists);
    }
}
