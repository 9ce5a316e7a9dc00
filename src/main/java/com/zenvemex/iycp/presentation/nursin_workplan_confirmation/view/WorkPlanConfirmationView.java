/*
 * Builds the confirmation form inside a container and drives it through a ConfirmationPresenter,
 * acting as that presenter's view. bindView must come first: it inflates the binding, stores the
 * activity and host, creates the helpers, then attaches and starts the presenter. Later callbacks
 * such as showItems, bindActionButton and onPatientLoaded rely on the binding and helpers
 * existing. The recycler's FormItemAdapter is only created in onPatientLoaded, so adapter calls
 * that come earlier do nothing. Answer changes and save taps are forwarded to the WorkPlanHost.
 */
package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.binding.ImageRecyclerBinding;

import app.checklist.SurgeryCheckListView;

import confirmation.ConfirmationPresenter;

import app.data.AppLauncher;

import app.form.adapter.FormItemAdapter;

import app.usecase.SessionStateChecker;
import app.repository.DelegatingRepository;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ExamRecord;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.Procedure;

import app.ui.widgets.TextHelper;

import app.ui2.ActivityDestination;

import app.ui4.AllergyMenuActions;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;
import app.login.LoginPresenter;

import app.util2.DataLoadCallback;
import app.util2.EntryGrouper;
import app.util2.StringUtils;

import java.util.List;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public class WorkPlanConfirmationView implements ConfirmationPresenter.View {

    /**
     * This field and the other package-private ones are filled by WorkPlanConfirmationViewInjector
     * and must be set before bindView, which reads them.
     */
    ActivityNavigatorImpl sessionStore;
    ConfirmationPresenter presenter;
    com.zenvemex.iycp.presentation.allergies.AllergiesScreen allergiesFeature;
    LoginPresenter answerRepository;
    SessionStateChecker workPlanRepository;
    DelegatingRepository taskRepository;
    DialogHelper formStore;
    DialogFactory settingsStore;
    DateTimePicker localizationStore;
    FlagSetter dispatcher;
    FlagLoader validator;
    TextHelper navigator;
    private ImageRecyclerBinding binding;
    private Activity activity;
    private AndroidEnvironment dialogs;
    private DataLoadCallback networkConfig;
    private AllergyMenuActions adapterFactory;
    private ExamRecord formType;
    /**
     * Holds the sessionId passed to bindView. A null or empty value shows the subtitle as a
     * tappable save action.
     */
    private String userRole;
    private WorkPlanTaskConfirmationFragment.WorkPlanHost host;
    private ActivityResultLauncher resultLauncher;

    private void setupLayout(ViewGroup container) {
        container.addView(binding.getRoot());
        // The content area stays visible only when the requirement label and provider code resolve
        // to OBLIGATORY_FORM. Any other result hides it.
        if (ExamRecord.FormRequirement.fromLabel(formType.getRequirement(), formType.getProviderCode())
                != ExamRecord.FormRequirement.OBLIGATORY_FORM) {
            binding.content.setVisibility(View.GONE);
        }
    }

    private void initPresenter(FormField formConfig, String userId, String taskId,
                               String language, String providerCode, ActivityDestination destination) {
        // Collaborators are set before init(). The procedure and destination are set after init()
        // but before start(). bindView passes a null destination, so setDestination is skipped on
        // that path.
        presenter.attachView(this);
        presenter.setSessionStore(sessionStore);
        presenter.setNetworkConfig(networkConfig);
        presenter.setFormConfig(formConfig);
        presenter.setUserId(userId);
        presenter.setTaskId(taskId);
        presenter.setLanguage(language);
        presenter.setProviderCode(providerCode);
        presenter.init();

        // Only a Procedure form type is handed to the presenter as a procedure. Other ExamRecord
        // types skip this step.
        if (formType instanceof Procedure) {
            presenter.setProcedure((Procedure) formType);
        }

        if (destination != null) {
            presenter.setDestination(destination);
        }

        presenter.start();
    }

    private void initComponents() {
        // Must run before initPresenter, because networkConfig is passed to
        // presenter.setNetworkConfig there, and adapterFactory must exist before the presenter
        // calls back into the view.
        dialogs = new AndroidEnvironment(activity);
        networkConfig = new AppLauncher(activity);
        adapterFactory = new AllergyMenuActions(
                binding.image,
                settingsStore,
                allergiesFeature,
                sessionStore,
                presenter,
                resultLauncher);
    }

    private void onDoneClick(View view) {
        host.onSaveRequested();
    }

    private void onRetry() {
        presenter.reload();
    }

    @Override
    public void showItems(List items) {
        // Null until onPatientLoaded sets an adapter, so a selection delivered earlier is dropped.
        FormItemAdapter formItemAdapter = (FormItemAdapter) binding.recycler.getAdapter();
        if (formItemAdapter != null) {
            formItemAdapter.applySelection(items);
            formItemAdapter.notifySelectedItems();
        }
    }

    @Override
    public void bindActionButton() {
        // The retry action reloads the presenter through onRetry.
        adapterFactory.bindActionButton(() -> onRetry());
    }

    @Override
    public void bindCloseButton() {
        adapterFactory.bindCloseButton();
    }

    @Override
    public void showAllergyDialog(Booking getRecord, Encounter form, List items) {
        adapterFactory.showDialog(getRecord, form, items);
    }

    @Override
    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setupAddButton() {
        // The click listener is attached only here. onPatientLoaded later toggles visibility but
        // never sets a listener.
        if (StringUtils.isEmpty(userRole)) {
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setOnClickListener(this::onDoneClick);
        }
    }

    public void appendAnswers(List answers) {
        FormItemAdapter formAdapter = (FormItemAdapter) binding.recycler.getAdapter();
        if (formAdapter != null) {
            formAdapter.applyForms(answers);
        }
    }

    public SurgeryCheckListView getFormModel() {
        return presenter.getForm();
    }

    @Override
    public void refreshAdapter() {
        if (binding.recycler.getAdapter() != null) {
            ((FormItemAdapter) binding.recycler.getAdapter()).notifySelectedItems();
        }
    }

    @Override
    public void onAnswersChanged(Patient userProfile, List answers) {
        host.onAnswersChanged(userProfile, answers);
    }

    @Override
    public void onPatientLoaded(Patient userProfile) {
        // The patient's contacts are grouped into the entries that the new adapter shows.
        EntryGrouper groupEntries = new EntryGrouper();
        List entries = groupEntries.groupEntries(userProfile.getContacts());

        // A new adapter is built and replaces any previous one on every patient load. Its width
        // comes from host.getWorkPlan().
        FormItemAdapter adapter = new FormItemAdapter(
                dialogs,
                localizationStore,
                presenter.getForm(),
                entries,
                host.getWorkPlan().getWidth(),
                true,
                true,
                activity,
                dispatcher,
                validator,
                settingsStore,
                null,
                resultLauncher,
                navigator,
                false);

        binding.recycler.setAdapter(adapter);

        // The same empty-session rule as setupAddButton, reapplied once the adapter exists.
        if (!StringUtils.isEmpty(userRole)) {
            binding.subtitle.setVisibility(View.GONE);
        } else {
            binding.subtitle.setVisibility(View.VISIBLE);
        }
    }

    public void bindView(
            ViewGroup container,
            Activity activity,
            ExamRecord formType,
            FormField formConfig,
            String userId,
            String taskId,
            String language,
            String providerCode,
            String sessionId,
            WorkPlanTaskConfirmationFragment.WorkPlanHost host,
            ActivityResultLauncher resultLauncher) {
        // attachToParent is false because setupLayout adds the root to the container itself.
        binding = ImageRecyclerBinding.inflate(activity.getLayoutInflater(), container, false);
        this.activity = activity;
        this.host = host;
        this.formType = formType;
        this.userRole = sessionId;
        this.resultLauncher = resultLauncher;

        // The order matters: the layout and binding come before the helpers, and the helpers
        // before the presenter starts and begins calling back.
        setupLayout(container);
        setupAddButton();
        initComponents();
        initPresenter(formConfig, userId, taskId, language, providerCode, null);
    }

    public void refresh() {
        presenter.reload();
    }

    public void dismissForm() {
        // Delegates closing to the presenter. WorkPlanTaskConfirmationFragment.onConfirmed reaches
        // this method.
        presenter.close();
    }
}
