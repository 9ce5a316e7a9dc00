/*
 * Submits a discharge order as one task on the TaskExecutor. The task uploads any documents,
 * removes one extra entry, sends either an update or a report through the RemoteGatewayFacade, and
 * then reloads items in the CombinedItemRepository. submitOrder copies its ten arguments into a
 * SubmitTask, whose getName runs these steps in sequence. A DataSourceException from any step ends
 * getName before the later steps run, and onError passes on its source error. getTitle only
 * signals onSubmitted, with no result.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CaseFile;
import app.model3.DischargeInfo;
import app.model3.EpisodeDetails;
import app.model3.FormField;
import app.model3.ReportResult;
import app.model3.Worker;
import app.repository.CombinedItemRepository;
import app.repository.LocalTypeFilterRepository;
import app.repository.RemoteGatewayFacade;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class OrderSubmitter {

    private final TaskExecutor runner;
    private final RemoteGatewayFacade gateway;
    private final LocalTypeFilterRepository service;
    private final CombinedItemRepository repository;

    public OrderSubmitter(TaskExecutor runner, RemoteGatewayFacade gateway,
                          LocalTypeFilterRepository service, CombinedItemRepository repository) {
        this.runner = runner;
        this.gateway = gateway;
        this.service = service;
        this.repository = repository;
    }

        public void submitOrder(FormField request, Worker worker, Booking booking,
                            Encounter order, DischargeInfo log, List documents,
                            ReportResult report, EpisodeDetails details,
                            CaseFile caseFile, SubmitCallback callback) {
        runner.execute(new SubmitTask(request, worker, booking, order, log,
                documents, report, details, caseFile, callback));
    }


    class SubmitTask implements TaskExecutor.Task {

        /**
         * Field names differ from the constructor parameters: context holds the FormField request,
         * and request holds the Worker.
         */
        private final FormField context;
        private final Worker request;
        private final Booking patient;
        private final Encounter order;
        private final DischargeInfo plan;
        private final List documents;
        private final ReportResult extra;
        private final EpisodeDetails profile;
        private final CaseFile options;
        private final SubmitCallback callback;

        public SubmitTask(FormField request, Worker worker, Booking patient,
                          Encounter order, DischargeInfo dischargeInfo,
                          List documents, ReportResult extra, EpisodeDetails examDetails,
                          CaseFile caseFile, SubmitCallback callback) {
            this.context = request;
            this.request = worker;
            this.patient = patient;
            this.order = order;
            this.plan = dischargeInfo;
            this.documents = documents;
            this.extra = extra;
            this.profile = examDetails;
            this.options = caseFile;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSubmitted();
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Documents are uploaded against the worker's unit and the order code, and only when
            // the list holds entries.
            if (!CollectionUtils.isEmptyList(documents)) {
                gateway.uploadList(context, request.getUnit(), order.getCode(), documents);
            }

            // The removal runs only when a ReportResult was given, using its key and value.
            if (extra != null) gateway.removeEntry(context, extra.getKey(), extra.getValue());

            // The appointment name decides the path. If the discharge plan says readmission
            // applies to it, submitUpdate sends the patient id, order code, worker, case file and
            // details. Otherwise, sendReport sends the worker, form, appointment name and details.
            if (plan.isReadmissionApplicable(patient.getAppointment().getName())) {
                gateway.submitUpdate(context, patient.getId(), order.getCode(), request, options, profile);
            } else {
                gateway.sendReport(request, context, patient.getAppointment().getName(), profile);
            }

            // Runs last, after every gateway call has returned; the entries loaded for the
            // worker's unit feed loadItems together with the form, patient, order and order code.
            List entries = service.loadEntries(request.getUnit());
            repository.loadItems(true, request.getUnit(), context, patient, order, order.getCode(), entries);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }


    /**
     * Extends ErrorListener, so gateway and repository failures arrive through onError.
     */
    public interface SubmitCallback extends ErrorListener {
        void onSubmitted();
    }
}
