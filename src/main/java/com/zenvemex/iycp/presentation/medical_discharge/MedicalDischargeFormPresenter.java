/*
 * Runs a one- or two-step form. load starts a case lookup keyed by four codes, which waits for
 * login, and an item load whose code is compared with homeAddress. The case callback and the item
 * success callback both call showIfReady, which renders only when form and sameAddress are both
 * set, so whichever arrives second draws the screen. On step 1, onNext asks for a PIN; once it is
 * accepted, the view collects a text that is stored on the ReportResult and published with the
 * form, then the step advances or the completion screen appears.
 */
package com.zenvemex.iycp.presentation.medical_discharge;

import app.discharge.ChoiceLabelIds;
import app.discharge.DischargeScreen;
import app.events.ResourceProvider;
import app.form.ItemLoader;
import app.login.ActionCallback;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.EpisodeDetails;
import app.model3.FormField;
import app.model3.ReportBlock;
import app.model3.ReportResult;
import app.model3.SelectableOption;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.pin.PinFlowController;
import app.ui.LabelResolver;
import app.usecase.EventPublisher;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;

import java.util.List;

public class MedicalDischargeFormPresenter implements DischargeScreen {
    /**
     * Resource ids for step titles and messages, read at index currentStep - 1; elements are
     * unboxed to int, so they must be Integer values.
     */
    private static final List titleIds = ChoiceLabelIds.titleIds;
    private static final List messageIds = ChoiceLabelIds.messageIds;
    final AuthFlow authFlow;
    Booking booking;
    Worker worker;
    FormField form;
    Encounter appointment;
    private final CaseLoader loader;
    private final ResourceProvider resources;
    private final PinFlowController pinFlow;
    private final EventPublisher publisher;
    private final ItemLoader itemLoader;
    /**
     * 1-based; set to 1 by the item load and moved by the save callback and onPrevious.
     */
    private int currentStep;
    private int totalSteps;
    /**
     * Null until the item load finishes; showIfReady treats a non-null value as the item side
     * being done.
     */
    private Boolean sameAddress;
    private String firstCode;
    private String secondCode;
    private String thirdCode;
    private String fourthCode;
    private String homeAddress;
    /**
     * When non-null, onNext on any step after the first shows it as a choice; when null, onNext
     * there does nothing.
     */
    private Boolean pendingResult;
    /**
     * Must be set through setState before a text is entered, since saveAndAdvance writes the
     * entered text into it.
     */
    private ReportResult result;
    private String note;
    private FormView view;
    private boolean loading;

    public MedicalDischargeFormPresenter(CaseLoader valueLoader2, AuthFlow flow, ResourceProvider provider, PinFlowController pinFlowController, EventPublisher eventPublisher, ItemLoader itemLoader) {
        loader = valueLoader2;
        authFlow = flow;
        resources = provider;
        pinFlow = pinFlowController;
        publisher = eventPublisher;
        this.itemLoader = itemLoader;
    }

    @Override
    public void resetForm() {
    }

    @Override
    public void setState(ReportResult state) {
        result = state;
    }

    /**
     * Returns the view to its first screen but leaves currentStep and totalSteps as they are.
     */
    public void handleBack() {
        view.clearForm();
        view.showInitialStep();
    }

    public void setRemarks(String address) {
        homeAddress = address;
    }

    public void setEditable(Boolean pendingResult) {
        this.pendingResult = pendingResult;
    }

    /** The case's admission code: the fourth key of the case lookup. */
    public void setDischargeType(String code) {
        fourthCode = code;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public EpisodeDetails getSelectedOption() {
        return null;
    }

    @Override
    public void setLoading(boolean on) {
        loading = on;
    }

    public void attachView(FormView formView) {
        view = formView;
    }

    public void setEvaluation(String code) {
        secondCode = code;
    }

    public void setUnitId(String code) {
        firstCode = code;
    }

    /** The patient's id: the third key of the case lookup. */
    public void setDepartment(String code) {
        thirdCode = code;
    }

    /**
     * Starts both loads; their callback order does not matter because showIfReady waits for both.
     * setRemarks and the four code setters must be called first, since the address match and the
     * lookup read them.
     */
    public void load() {
        loadAfterLogin();
        loadItem();
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public SelectableOption getSelection() {
        return null;
    }

    @Override
    public ReportResult getState() {
        return result;
    }

    @Override
    public Encounter getForm() {
        return appointment;
    }

    @Override
    public FormField getStatus() {
        return form;
    }

    @Override
    public boolean isComplete() {
        return loading;
    }

    public Booking getBooking() {
        return booking;
    }

    @Override
    public Worker getOptions() {
        return worker;
    }

    public void confirmExit() {
        view.showCompletion();
    }

    /**
     * Shows loading, then asks the view for a text and saves it. Example with totalSteps 2: saving
     * on step 1 shows the next step and the header for 2 of 2; with totalSteps 1 the completion
     * screen appears instead.
     */
    private void saveAndAdvance() {
        authFlow.getView().showLoading();
        view.requestInput(new ResultCallback() {
            public void onCodeEntered(String text) {
                result.setText(text);
                publisher.publishEvent(form, result, new ResultCallback() {
                    public void onValueSaved(Void ignored) {
                        authFlow.getView().hideLoading();
                        if (currentStep != totalSteps) {
                            view.showNextStep();
                            currentStep++;
                            showStep();
                        } else {
                            view.showCompletion();
                        }
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        authFlow.getLoginPresenter().handleError(error, false);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        onValueSaved((Void) value);
                    }
                });
            }

            @Override
            public void onError(ErrorInfo error) {
                authFlow.getView().hideLoading();
                authFlow.getLoginPresenter().handleError(error, false);
            }

            @Override
            public void onSuccess(Object value) {
                onCodeEntered((String) value);
            }
        });
    }

    /**
     * On step 1 the PIN check, given the form description, guards the save; onRetry is empty, so a
     * retry triggers nothing here.
     */
    public void onNext() {
        if (currentStep == 1) {
            pinFlow.setListener(new ActionCallback() {
                @Override
                public void showProgress() {
                    authFlow.getView().showLoading();
                }
                @Override
                public void hideProgress() {
                    authFlow.getView().hideLoading();
                }
                @Override
                public void onAccept() {
                    saveAndAdvance();
                }
                @Override
                public void onRetry() {
                }
            });
            pinFlow.requestPinCheck(form.getDescription());
        } else {
            Boolean v = pendingResult;
            if(v != null){
                view.showChoice(v);
            }
        }
    }

    /**
     * showStep reads index currentStep - 1, so this expects currentStep to be at least 2 when
     * called.
     */
    public void onPrevious() {
        currentStep--;
        showStep();
        view.refreshStep();
    }

    /**
     * The first load callback to arrive finds the other half missing and returns; the second binds
     * the data and draws the step header.
     */
    final void showIfReady() {
        if (sameAddress != null && form != null) {
            view.applyColors(new LabelResolver(resources).resolveLabel(booking, appointment), -1);
            view.bindData(worker, form, booking, appointment);
            showStep();
            view.refreshStep();
        }
    }

    private void showStep() {
        // Example: currentStep 2 of 2 reads titleIds.get(1) and messageIds.get(1) and passes 2 and
        // 2 as step and total.
        view.showStepHeader(resources.getString((int) titleIds.get(currentStep - 1)), resources.getString((int) messageIds.get(currentStep - 1)), currentStep, totalSteps);
    }

    private void loadValues() {
        // The codes go in setter order: setUnitId, setEvaluation, setDepartment, setDischargeType;
        // FormLoadCallback stores the result and calls showIfReady.
        loader.loadValue(firstCode, secondCode, thirdCode, fourthCode, new FormLoadCallback(this));
    }

    private void loadItem() {
        itemLoader.loadItem(new ResultCallback() {
            public void onItemLoaded(ReportBlock block) {
                // sameAddress is true only for a non-null block whose code equals homeAddress, so
                // setRemarks must be called before load.
                sameAddress = block != null && block.getCode().equals(homeAddress);
                // Example: a block whose code equals homeAddress gives steps 1 of 2; any other
                // code or a null block gives 1 of 1, so the first save ends in completion.
                currentStep = 1;
                totalSteps = sameAddress ? 2 : 1;
                showIfReady();
            }

            @Override
            public void onError(ErrorInfo error) {
                // On error, a single step is used and showIfReady is not called from
                // this path.
                sameAddress = false;
                currentStep = 1;
                totalSteps = 1;
            }

            @Override
            public void onSuccess(Object value) {
                onItemLoaded((ReportBlock) value);
            }
        });
    }

    private void loadAfterLogin() {
        authFlow.getView().showLoading();
        MedicalDischargeFormPresenter self = this;
        authFlow.runAfterLogin(() -> self.loadValues());
    }

    /**
     * Screen operations this presenter drives; attachView must supply one before load or any
     * navigation method runs, since those paths dereference view.
     */
    public interface FormView extends BaseView {
        void bindData(Worker worker, FormField form, Booking booking, Encounter appointment);
        void showStepHeader(String title, String subtitle, int step, int total);
        void refreshStep();
        void showInitialStep();
        void showCompletion();
        void requestInput(ResultCallback callback);
        void showNextStep();
        void showChoice(boolean value);
        void clearForm();
    }
}
