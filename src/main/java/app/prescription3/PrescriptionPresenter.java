/*
 * Loads one prescription order for display and submits actions on it. Loading is a chain of
 * asynchronous steps. loadDetails loads the FormField kept as user and waits for login. It then
 * requests booking, encounter and worker, with DetailsCallback handling the reply. Next it loads
 * the encounter and then the order, plus an extra TreeNode for diet orders. Finally
 * applyPrescription picks a renderer. loadDetails dereferences authFlow at once, and later steps
 * read the ids, session key and view, so the setters have to run first. release clears the view so
 * that later callbacks stop, and it cancels the two tracked requests.
 */
package app.prescription3;

import app.android.AndroidEnvironment;

import app.login.ActionCallback;
import app.login.AuthFlow;

import app.model3.Encounter;
import app.model3.ActionParams;
import app.model3.Booking;
import app.model3.Diet;
import app.model3.EmptyPrescription;
import app.model3.FormField;
import app.model3.NonDrugItem;
import app.model3.Prescription;
import app.model3.PrescriptionOrder;
import app.model3.ScheduleType;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.petition.data.LoadTaskRunner;
import app.petition.data.RecordStore;
import app.petition.data.SessionLoader;
import app.petition.data.UiHandler;

import app.pin.PinFlowController;

import app.usecase.SelectedCenterLoader;
import app.usecase.ResultCallback;
import app.usecase.ScheduledTaskService;
import app.usecase.CaseLoader;

import app.util2.DateFormatter;
import app.util2.DateSpanCalculator;
import app.util2.DateSpanFactory;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionPresenter
{
    /**
     * Maps a TreeNode's exact runtime class to its renderer. Lookup uses getClass() on a HashMap,
     * so a subclass of a registered type finds no renderer.
     */
    private final Map typeHandlers;
    private String departmentCode;
    private String episodeCode;
    private FormField user;
    private String sessionKey;
    private PrescriptionOrder prescription;
    private PrescriptionView view;
    /**
     * Task ids returned by the loaders. Each is non-null only while its request is in flight,
     * because the callbacks clear it, and release uses them to cancel.
     */
    private Long prescriptionRequest;
    private Long detailsRequest;
    private final RecordStore navigator;
    private final AndroidEnvironment repository;
    private final ScheduledTaskService resources;
    private final CaseLoader remoteSource;
    private final DateSpanFactory builder;
    private final SessionLoader scheduler;
    private final LoadTaskRunner dispatcher;
    private final UiHandler uiHandler;
    private final SelectedCenterLoader eventBus;
    private PinFlowController flowNavigator;
    private AuthFlow authFlow;
    private String patientCode;
    /**
     * Package-private so that DetailsCallback can store the loaded booking, encounter and worker
     * directly. renderDetails and the action flow read them afterwards.
     */
    Worker worker;
    Encounter details;
    Booking booking;
    
    public PrescriptionPresenter(final AndroidEnvironment repository, final ScheduledTaskService resources, final CaseLoader remoteSource, final RecordStore navigator, final DateSpanFactory builder, final SessionLoader scheduler, final LoadTaskRunner dispatcher, final UiHandler uiHandler, final SelectedCenterLoader eventBus) {
        this.typeHandlers = new HashMap();
        this.repository = repository;
        this.resources = resources;
        this.remoteSource = remoteSource;
        this.navigator = navigator;
        this.builder = builder;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.uiHandler = uiHandler;
        this.eventBus = eventBus;
        // Only these three node classes are registered. A diet node of any other class leaves
        // applyPrescription with no renderer.
        this.typeHandlers.put(EmptyPrescription.class, new PrescriptionDetailsRenderer());
        this.typeHandlers.put(NonDrugItem.class, new SimpleRenderer());
        this.typeHandlers.put(Prescription.class, new SimpleRenderer());
    }
    
    /**
     * Shared by all three renderers: fills the detail fields, then the title, then the duration or
     * a placeholder.
     */
    private void renderPrescription(final PrescriptionOrder prescription2) {
        this.renderDetails(prescription2);
        // Title and duration come from the field that fetchDetails set to the order being
        // rendered, not from the parameter.
        this.view.setTitle(this.prescription.getInstructions());
        if (!StringUtils.isEmpty(this.prescription.getDuration())) {
            this.view.showDuration(this.prescription.getDuration());
        }
        else {
            this.view.showPlaceholder();
        }
    }
    
    /**
     * Dispensing and cancellation checks use the booking and details fields, so DetailsCallback
     * has to have stored them before rendering.
     */
    private void renderDetails(final PrescriptionOrder prescription2) {
        this.view.showHeader(prescription2.getCount(), prescription2.getName());
        this.view.showTags(prescription2.getAnnotations());
        if (prescription2.getProduct().isOutPatient()) {
            this.view.showEditable();
        }
        final FormField.FieldCategory fromName = FormField.FieldCategory.fromName(prescription2.getUnit());
        this.view.setStatus(fromName, prescription2.getUnit());
        this.view.setPeriod(DateFormatter.formatDateTime(prescription2.getStartDate()));
        final PrescriptionView view = this.view;
        String formatDateTime;
        // A missing validity date shows "-". setDosage receives the formatted validity date and
        // setFrequency the creation date.
        if (prescription2.getValidUntil() == null) {
            formatDateTime = "-";
        }
        else {
            formatDateTime = DateFormatter.formatDateTime(prescription2.getValidUntil());
        }
        view.setDosage(formatDateTime);
        final PrescriptionView view2 = this.view;
        String formatDateTime2;
        if (prescription2.getCreatedDate() == null) {
            formatDateTime2 = "-";
        }
        else {
            formatDateTime2 = DateFormatter.formatDateTime(prescription2.getCreatedDate());
        }
        view2.setFrequency(formatDateTime2);
        // The span runs from the creation date to the validity date. If formatSpan throws
        // IllegalArgumentException, the view shows "?" instead of failing the render.
        if (prescription2.hasDuration()) {
            final DateSpanCalculator build = this.builder.build();
            String formatSpan = "?";
            try {
                formatSpan = build.formatSpan(prescription2.getCreatedDate(), prescription2.getValidUntil(), new DateSpanCalculator.SpanOptions(false, true));
            }
            catch (IllegalArgumentException ex) {}
            this.view.setInstructions(formatSpan);
        }
        else {
            this.view.hideInfo();
        }
        if (prescription2.getEndDate() != null) {
            this.view.setNote(DateFormatter.formatDateTime(prescription2.getEndDate()));
        }
        else {
            this.view.setNote("-");
        }
        // Each flag has its own show and hide call, so a view reused for another order has both
        // states reset.
        if (prescription2.canBeDispensed(this.booking, this.details)) {
            this.view.showWarning();
        }
        else {
            this.view.hideNote();
        }
        if (prescription2.canBeCancelled(this.booking, this.details)) {
            this.view.showCheckmark();
        }
        else {
            this.view.hideAlert();
        }
    }
    
    /**
     * Second step: loads the Encounter for the booking and keeps the task id so release can cancel
     * it. A null Encounter counts as failure.
     */
    final void fetchPrescription(final Booking booking, final Worker worker2, final String s, final String s2) {
        this.prescriptionRequest = this.resources.loadAppointment(booking, s, new ResultCallback() {
            public void onLoaded(final Encounter appointment2) {
                if (appointment2 == null) {
                    PrescriptionPresenter.this.showFailure();
                }
                else {
                    PrescriptionPresenter.this.fetchDetails(booking, appointment2, worker2, s2);
                }
                // Runs after fetchDetails has started, so the next request is already tracked when
                // this id is cleared.
                PrescriptionPresenter.this.clearPrescriptionRequest();
            }
            
            @Override
            public void onError(final ErrorInfo typedValue2) {
                PrescriptionPresenter.this.showFailure();
                PrescriptionPresenter.this.clearPrescriptionRequest();
            }
            
            @Override
            public void onSuccess(final Object o) {
                this.onLoaded((Encounter) o);
            }
        });
    }
    
    /**
     * Argument order for the CaseLoader call is department, patient, episode, session key. The
     * prescription code travels only inside the DetailsCallback.
     */
    private void requestDetails(final String s, final String s2, final String s3) {
        this.remoteSource.loadValue(this.departmentCode, this.patientCode, s, s2, new DetailsCallback(this, s2, s3));
    }
    
    private void scheduleDetails(final String s, final String s2, final String s3) {
        // Defers the CaseLoader request until authFlow reports a completed login.
        this.authFlow.runAfterLogin(() -> this.requestDetails(s, s2, s3));
    }
    
    private void fetchDetails(final Booking booking, final Encounter appointment2, final Worker worker2, final String s) {
        // Third step: queries the order by the encounter's code and the prescription code,
        // tracking the request id for release.
        this.detailsRequest = this.navigator.queryRecords(appointment2.getCode(), s, new ResultCallback() {
            public void onLoaded(final PrescriptionOrder prescription) {
                // Stored before handleDetails because renderPrescription, reloadDetails,
                // refreshView and the action submit all read this field.
                PrescriptionPresenter.this.prescription = prescription;
                PrescriptionPresenter.this.clearDetailsRequest();
                PrescriptionPresenter.this.handleDetails(booking, appointment2, worker2, prescription);
            }
            
            @Override
            public void onError(final ErrorInfo typedValue2) {
                PrescriptionPresenter.this.showFailure();
                PrescriptionPresenter.this.clearDetailsRequest();
            }
            
            @Override
            public void onSuccess(final Object o) {
                this.onLoaded((PrescriptionOrder) o);
            }
        });
    }
    
    private void handleDetails(final Booking booking, final Encounter appointment2, final Worker worker2, final PrescriptionOrder prescription2) {
        // Diet orders need an extra TreeNode, which picks the renderer by class. Other orders
        // render immediately with a null node.
        if (Diet.isDiet(prescription2.getName())) {
            this.uiHandler.loadDetail(this.user, prescription2.getId(), new ResultCallback() {
                @Override
                public void onError(final ErrorInfo typedValue2) {
                    PrescriptionPresenter.this.showFailure();
                }
                
                public void onLoaded(final TreeNode treeNode) {
                    PrescriptionPresenter.this.applyPrescription(booking, appointment2, worker2, prescription2, treeNode);
                }
                
                @Override
                public void onSuccess(final Object o) {
                    this.onLoaded((TreeNode) o);
                }
            });
        }
        else {
            this.applyPrescription(booking, appointment2, worker2, prescription2, null);
        }
    }
    
    public Encounter getDetailsInfo() {
        return this.details;
    }
    
    public FormField getUser() {
        return this.user;
    }
    
    public Booking getPrescription() {
        return this.booking;
    }
    
    public Worker getPrescriptionInfo() {
        return this.worker;
    }
    
    /**
     * Reads prescription.getId(), so a completed load is required first.
     */
    public void reloadDetails() {
        this.view.openDetails(this.departmentCode, this.patientCode, this.episodeCode, this.sessionKey, this.prescription.getId());
    }
    
    public void startLoading() {
        this.authFlow.getView().close();
    }
    
    /**
     * Returns silently after release. Otherwise it hides the overlay and shows the action message.
     */
    final void showFailure() {
        if (this.view == null) {
            return;
        }
        this.authFlow.getView().hideOverlay();
        this.authFlow.getView().showMessage(this.repository.getString(R.string.message_with_action), true);
    }
    
    /**
     * Entry point for loading. The overlay shown here is hidden by applyPrescription or
     * showFailure. The argument becomes the prescription code used by fetchDetails.
     */
    public void loadDetails(final String s) {
        this.authFlow.getView().showOverlay();
        this.eventBus.load(new ResultCallback() {
            public void onLoaded(final FormField user) {
                PrescriptionPresenter.this.user = user;
                PrescriptionPresenter.this.scheduleDetails(PrescriptionPresenter.this.episodeCode, PrescriptionPresenter.this.sessionKey, s);
            }
            
            @Override
            public void onError(final ErrorInfo typedValue2) {
                PrescriptionPresenter.this.showFailure();
            }
            
            @Override
            public void onSuccess(final Object o) {
                this.onLoaded((FormField) o);
            }
        });
    }
    
    private void clearPrescriptionRequest() {
        this.prescriptionRequest = null;
    }
    
    private void clearDetailsRequest() {
        this.detailsRequest = null;
    }
    
    public void setNavigator(final PinFlowController flowNavigator) {
        this.flowNavigator = flowNavigator;
    }
    
    public void setIds(final String departmentCode, final String patientCode, final String episodeCode) {
        this.departmentCode = departmentCode;
        this.patientCode = patientCode;
        this.episodeCode = episodeCode;
    }
    
    public void setSessionKey(final String sessionKey) {
        this.sessionKey = sessionKey;
    }
    
    public void setScheduler(final AuthFlow authFlow) {
        this.authFlow = authFlow;
    }
    
    public void setView(final PrescriptionView view) {
        this.view = view;
    }
    
    public void requestAction(final ActionParams actionParams) {
        this.requestActionInternal(actionParams);
    }
    
    /**
     * Loads the notes list for the stored user and shows it. An error is passed to the login
     * presenter with its own message and false.
     */
    public void refreshNotes() {
        this.authFlow.getView().showOverlay();
        this.scheduler.loadSession(this.user, new ResultCallback() {
            public void onLoaded(final List list) {
                // After release the list is dropped and the overlay is left as it is.
                if (PrescriptionPresenter.this.view == null) {
                    return;
                }
                PrescriptionPresenter.this.authFlow.getView().hideOverlay();
                PrescriptionPresenter.this.view.showNotes(list);
            }
            
            @Override
            public void onError(final ErrorInfo typedValue2) {
                PrescriptionPresenter.this.authFlow.getLoginPresenter().showError(typedValue2, PrescriptionPresenter.this.repository.getString(R.string.prescription_presenter_error), false);
            }
            
            @Override
            public void onSuccess(final Object o) {
                this.onLoaded((List) o);
            }
        });
    }
    
    /**
     * Requires booking and prescription from a completed load. An active booking only shows
     * refresh, and any other booking reopens the details screen.
     */
    public void refreshView() {
        if (this.booking.isActive()) {
            this.view.showRefresh();
        }
        else {
            this.view.openDetails(this.departmentCode, this.patientCode, this.episodeCode, this.sessionKey, this.prescription.getId());
        }
    }
    
    /**
     * View is cleared first so that callbacks arriving during or after cancellation take their
     * null-view exits. Request ids cleared on completion are skipped.
     */
    public void release() {
        this.view = null;
        if (this.prescriptionRequest != null) {
            this.resources.cancelTask(this.prescriptionRequest);
        }
        if (this.detailsRequest != null) {
            this.navigator.remove(this.detailsRequest);
        }
    }
    
    public void stopLoading() {
        this.view.finishView();
    }
    
    /**
     * Final step of the load. It returns without hiding the overlay when release has already
     * cleared the view.
     */
    private void applyPrescription(final Booking booking, final Encounter appointment2, final Worker worker2, final PrescriptionOrder prescription2, final TreeNode treeNode) {
        if (this.view == null) {
            return;
        }
        this.view.showPrescription(this.user, booking, appointment2, worker2);
        // The appointment's own icon is used only when the booking matches it; otherwise the
        // indicator colour is passed.
        if (booking.matchesAppointment(appointment2)) {
            this.view.applyColors(appointment2.getIconResId(), -1);
        }
        else {
            this.view.applyColors(this.repository.dimenToPx(R.color.prescription_presenter_indicator), -1);
        }
        PrescriptionRenderer prescriptionRenderer;
        // Pharmacological products always use PharmacologicalRenderer and ignore any node.
        // Otherwise an EmptyPrescription node uses PrescriptionDetailsRenderer, a NonDrugItem or
        // Prescription node uses SimpleRenderer, and no node also uses SimpleRenderer.
        if (prescription2.getProduct() != ScheduleType.PHARMACOLOGICAL) {
            if (treeNode != null) {
                prescriptionRenderer = (PrescriptionRenderer) this.typeHandlers.get(treeNode.getClass());
            }
            else {
                prescriptionRenderer = new SimpleRenderer();
            }
        }
        else {
            prescriptionRenderer = new PharmacologicalRenderer();
        }
        // An unregistered node class gives null, so nothing is rendered, but the overlay is still
        // hidden.
        if (prescriptionRenderer != null) {
            prescriptionRenderer.render(prescription2, treeNode);
        }
        this.authFlow.getView().hideOverlay();
    }
    
    /**
     * Nothing is submitted here. The order is sent only when the flow navigator calls onAccept.
     * onRetry does nothing.
     */
    private void requestActionInternal(final ActionParams actionParams) {
        this.flowNavigator.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                PrescriptionPresenter.this.authFlow.getView().showOverlay();
                // Submits the current order alone, as a one-element list, for the booking's
                // appointment, then closes the screen on success.
                PrescriptionPresenter.this.dispatcher.submitLoad(user, PrescriptionPresenter.this.booking.getAppointment(), Collections.singletonList(prescription), actionParams, new ResultCallback() {
                    public void onLoaded(final List list) {
                        PrescriptionPresenter.this.authFlow.getView().hideOverlay();
                        PrescriptionPresenter.this.authFlow.getView().close();
                    }
                    
                    @Override
                    public void onError(final ErrorInfo typedValue2) {
                        PrescriptionPresenter.this.authFlow.getLoginPresenter().showError(typedValue2, PrescriptionPresenter.this.repository.getString(R.string.prescription_presenter_error), false);
                    }
                    
                    @Override
                    public void onSuccess(final Object o) {
                        this.onLoaded((List) o);
                    }
                });
            }
            
            @Override
            public void showProgress() {
                PrescriptionPresenter.this.authFlow.getView().showOverlay();
            }
            
            @Override
            public void hideProgress() {
                PrescriptionPresenter.this.authFlow.getView().hideOverlay();
            }
            
            @Override
            public void onRetry() {
            }
        });
        // Starts the PIN check with the user's description after the listener above is installed.
        this.flowNavigator.requestPinCheck(this.user.getDescription());
    }
    
    /**
     * Sets doctor to the order's dose and pharmacy to its frequency, then renders the shared
     * fields.
     */
    private class PharmacologicalRenderer implements PrescriptionRenderer
    {
        @Override
        public void render(final PrescriptionOrder prescription2, final TreeNode treeNode) {
            PrescriptionPresenter.this.view.setDoctor(prescription2.getDose());
            PrescriptionPresenter.this.view.setPharmacy(prescription2.getFrequency());
            PrescriptionPresenter.this.renderPrescription(prescription2);
        }
    }
    
    /**
     * The cast holds because this renderer is registered only under EmptyPrescription.class.
     */
    private class PrescriptionDetailsRenderer implements PrescriptionRenderer
    {
        @Override
        public void render(final PrescriptionOrder prescription2, final TreeNode treeNode) {
            final EmptyPrescription emptyPrescription = (EmptyPrescription)treeNode;
            PrescriptionPresenter.this.view.clearView();
            PrescriptionPresenter.this.view.showDetails(emptyPrescription);
            PrescriptionPresenter.this.renderPrescription(prescription2);
            // Runs after renderPrescription, so the node's text replaces whatever duration or
            // placeholder the order produced. An empty text shows the placeholder.
            if (!StringUtils.isEmpty(emptyPrescription.getText())) {
                PrescriptionPresenter.this.view.showDuration(emptyPrescription.getText());
            }
            else {
                PrescriptionPresenter.this.view.showPlaceholder();
            }
        }
    }
    
    /**
     * Clears the view before the shared rendering so that no node-specific content stays from an
     * earlier render.
     */
    private class SimpleRenderer implements PrescriptionRenderer
    {
        @Override
        public void render(final PrescriptionOrder prescription2, final TreeNode treeNode) {
            PrescriptionPresenter.this.view.clearView();
            PrescriptionPresenter.this.renderPrescription(prescription2);
        }
    }
    
    private interface PrescriptionRenderer
    {
        void render(final PrescriptionOrder p0, final TreeNode p1);
    }
}
