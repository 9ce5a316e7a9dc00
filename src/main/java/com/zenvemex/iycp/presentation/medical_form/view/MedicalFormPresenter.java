/*
 * Runs one page of a visit's medical form: it loads the page items and the list of entries, and it
 * saves an answer behind a PIN check. The setters must run before use, because the callbacks read
 * pagination, formData, formHeader and formState. A save starts at onSave or onEntrySelected;
 * submitEntry registers a SaveEntryTask with the PIN controller and asks for a check. Once the
 * check is accepted, the saver gets the page stored by requestPages, and SaveResultCallback either
 * closes the screen or shows a message. onResume either confirms the form through the submitter or
 * marks it unsaved.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;

import app.form.DataSourceActionRunner;
import app.form.ItemLoader;
import app.form.ProfileLoader;

import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.login.BaseView;

import app.model3.Encounter;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.ReportBlock;
import app.model3.SelectOption;
import app.model3.ErrorInfo;

import app.pin.PinFlowController;

import app.ui2.BaseViewModel;

import app.usecase.BaseErrorHandlerInline;
import app.usecase.ResultCallback;
import app.usecase.VisitDetailsSubmitter;

import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import java.util.List;

public class MedicalFormPresenter {
    private MedicalFormView view;
    private final AuthFlowController progress;
    private final ItemLoader navigator;
    private final PinFlowController eventBus;
    private final ProfileLoader repository;
    private final DataSourceActionRunner saver;
    private final VisitDetailsSubmitter loader;
    private EntryMode formState;
    private Dimensions pagination;
    private Encounter formHeader;
    /**
     * Set only by PageLoadCallback and passed to the saver, so a save that runs before the page
     * loads passes null here.
     */
    private ReportBlock formPage;
    private FormField formData;
    /**
     * requiresConfirm selects the onResume path; closeOnSave decides whether a successful save
     * closes the screen and whether informative pages can be closed.
     */
    private boolean requiresConfirm, closeOnSave;
    private final AndroidEnvironment resources;

    public MedicalFormPresenter(AndroidEnvironment resources, AuthFlowController progress, ItemLoader navigator, PinFlowController eventBus, ProfileLoader repository, DataSourceActionRunner saver, VisitDetailsSubmitter loader) {
        this.resources = resources;
        this.navigator = navigator;
        this.progress = progress;
        this.eventBus = eventBus;
        this.repository = repository;
        this.saver = saver;
        this.loader = loader;
    }

    public void setView(MedicalFormView view) {
        this.view = view;
    }

    public void setPagination(Dimensions pagination) {
        this.pagination = pagination;
    }

    public void setFormHeader(Encounter formHeader) {
        this.formHeader = formHeader;
    }

    public void setFormData(FormField formData) {
        this.formData = formData;
    }

    public void setFormState(EntryMode formState) {
        this.formState = formState;
    }

    public void setRequiresConfirm(boolean requiresConfirm) {
        this.requiresConfirm = requiresConfirm;
    }

    public void requestPages() {
        navigator.loadItem(new PageLoadCallback());
    }

    public void onSave() {
        // No option and no text are sent, so unless closeOnSave is set the result shows the
        // blank-entry message.
        submitEntry(null, null);
    }

    public void onResume() {
        view.refreshHeader();
        if(requiresConfirm) {
            // Confirmation submits the form again with the flags true and false, and the saved
            // state follows the outcome.
            loadForm();
        } else {
            view.setSaved(false);
        }
    }

    public void setCloseOnSave(boolean closeOnSave) {
        this.closeOnSave = closeOnSave;
    }

    private void loadForm() {
        progress.getView().showLoading();
        // Loading is hidden on both outcomes; on error, the runnable given to the alert sets the
        // saved state to false.
        loader.submit(formData, formHeader, true, false, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                progress.getView().hideLoading();
                view.setSaved(true);
            }

            @Override
            public void onError(ErrorInfo error) {
                progress.getView().hideLoading();
                progress.getView().showAlert(resources.getString(R.string.visit_details_confirm_error_message),false,new Runnable() {
                    @Override
                    public void run() {
                        view.setSaved(false);
                    }
                });
            }
        });
    }

    public void onEntrySelected(SelectOption selectedOption, String inputValue) {
        if(selectedOption != null) {
            // The blank option is recognised by its label matching this string resource, not by a
            // flag on the option.
            String label = resources.getString(R.string.medical_form_list_adapter_blank);
            // The blank option without any text has nothing to save
            if(selectedOption.getLabel().equals(label) && StringUtils.isEmpty(inputValue)) {
                return;
            }
            // Focus is cleared only when something will actually be saved.
            view.clearFocus();
            submitEntry(selectedOption.getLabel().equals(label) ? null : selectedOption, inputValue);
        }
    }

    public void loadEntries() {
        progress.getView().showLoading();
        repository.loadProfile(formData, new EntryListCallback());
    }

    private void submitEntry(SelectOption option, String inputValue) {
        // The listener is replaced each time, so only the most recent task gets the PIN result.
        eventBus.setListener(new SaveEntryTask(option, inputValue));
        // The form data's description is what the PIN check receives, so formData must be set
        // before any save.
        eventBus.requestPinCheck(formData.getDescription());
    }

    public void goBack() {
        view.clearFocus();
    }

    /**
     * Operations this presenter calls on its screen; width values from pagination go to showItems
     * and showEntries.
     */
    public interface MedicalFormView extends BaseView {
        void showForm();
        void showResult(String text, boolean saved);
        void close();
        void clearFocus();
        void showEntries(List entries, int unit);
        void refreshHeader();
        void setSaved(boolean saved);
        void showItems(List items, int unit);
        void showClosable(boolean closeOnSave);
    }

    private class PageLoadCallback implements ResultCallback<ReportBlock> {
        @Override
        public void onSuccess(ReportBlock data) {
            // The page is stored before anything is shown so that a save started from the shown
            // items can use it.
            formPage = data;
            view.showForm();
            if(data.isInformative()) {
                // Only informative pages get the closable control, and whether it can close
                // follows closeOnSave.
                view.showClosable(closeOnSave);
            }
            // pagination must be set before the page loads; its width also sizes the items.
            view.applyColors(pagination.getWidth(), pagination.getHeight());
            view.showItems(data.getItems(), pagination.getWidth());
            progress.getView().hideLoading();
        }

        @Override
        public void onError(ErrorInfo error) {
            // In artificial-intelligence mode the error offers a retry that shows loading and
            // requests the pages again; otherwise the error goes to showError with true.
            if(formState.isArtificialIntelligence()) {
                progress.getLoginPresenter().loginWithSocial(error, resources.getString(R.string.error), resources.getString(R.string.retry), true, new Runnable() {
                    @Override
                    public void run() {
                        progress.getView().showLoading();
                        requestPages();
                    }
                });
            } else {
                progress.getLoginPresenter().showError(error, true);
            }
        }
    }

    /**
     * Errors are left to the base handler, set up with the progress controller and false; only
     * success is handled here.
     */
    private class EntryListCallback extends BaseErrorHandlerInline implements ResultCallback<List> {
        public EntryListCallback() {
            super(progress, false);
        }

        @Override
        public void onSuccess(List data) {
            progress.getView().hideLoading();
            view.showEntries(data, pagination.getWidth());
        }
    }

    /**
     * Keeps the option and text of the save so its success message can tell a blank save from a
     * filled one.
     */
    private class SaveResultCallback extends BaseErrorHandlerInline implements ResultCallback<Void> {
        private final SelectOption option;
        private final String inputValue;

        public SaveResultCallback(SelectOption option, String inputValue) {
            super(progress, false);
            this.option = option;
            this.inputValue = inputValue;
        }

        @Override
        public void onSuccess(Void data) {
            progress.getView().hideLoading();
            // closeOnSave wins: the screen closes and no message is shown.
            if(closeOnSave) {
                view.close();
            } else {
                boolean ai = formState.isArtificialIntelligence();
                // No option and no text gives the blank message, and any other case gives the
                // saved message; for example, option null with text "5" counts as saved.
                if(option == null && StringUtils.isEmpty(inputValue)) {
                    String alertMessage = resources.getString(R.string.medical_form_list_blank_alert_message);
                    view.showResult(alertMessage, ai);
                } else {
                    String alertMessage = resources.getString(R.string.medical_form_list_saved_alert_message);
                    view.showResult(alertMessage, ai);
                }
            }
        }
    }

    /**
     * onAccept() is left to eventBus to call. onRetry does nothing, so a cancelled check never
     * shows loading or saves.
     */
    private class SaveEntryTask extends BaseViewModel implements ActionCallback {
        private final SelectOption option;
        private final String inputValue;

        public SaveEntryTask(SelectOption option, String inputValue) {
            super(progress);
            this.option = option;
            this.inputValue = inputValue;
        }

        @Override
        public void onAccept() {
            progress.getView().showLoading();
            // The payload is built fresh from the header on each accept, always with null, null
            // and false.
            saver.run(formData, formHeader.buildPayload(null, null, false), formPage, option, inputValue, new SaveResultCallback(option, inputValue));
        }

        @Override
        public void onRetry() {}
    }
}
