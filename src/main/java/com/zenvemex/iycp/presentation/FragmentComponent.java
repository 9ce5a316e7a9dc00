package com.zenvemex.iycp.presentation;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import app.camera.CameraFragment;
import app.camera.HematuriaCameraFragment;
import app.camera.CameraFragmentAccess;
import app.camera.HematuriaCameraFragmentInjector;
import app.camera.HematuriaCameraFragmentListener;
import app.camera.CaptureFragment;
import app.camera.FragmentBinder;
import app.camera.FragmentFieldSetters;
import app.camera.CaptureFragmentFieldSetters;
import app.camera.ProgressDialogFragment;
import app.camera.VideoFragment;
import app.camera.VideoFragmentInjector;
import app.camera.VideoFragmentListener;
import app.camera.ViewInjector;
import app.camera.CaptureFragmentInjector;
import app.discharge.DischargeFragment;
import app.discharge.DischargeFragmentBinder;
import app.discharge.DischargeFragmentInjector;
import app.discharge.EvaluationFragmentFieldInjector;
import app.discharge.EvaluationFragmentInjector;
import app.discharge.EvaluationListFragment;
import app.discharge.ItemListFragmentInjector;
import app.discharge.MedicalDischargeFieldInjector;
import app.discharge.MedicalDischargeFormFieldInjector;
import app.discharge.MedicalDischargeFormFragment;
import app.discharge.MedicalDischargeFormInjector;
import app.discharge.ReportFragment;
import app.discharge.ReportFragmentBinder;
import app.discharge.ReportFragmentInjector;
import app.entries.EntryListFragment;
import app.entries.EntryListFragmentComponent;
import app.entries.EntryListFragmentInjector;
import app.form.adapter.FormListener;
import app.form.adapter.FormSelectionListener;
import app.form.adapter.FormVisitor;
import app.form.adapter.MedicalFormCallback;
import app.form.ui.EpisodeActionListener;
import app.form.ui.EpisodeSelectionListener;
import app.form.ui.ItemSelectionListener;
import app.form.ui.PatientListFragmentListener;
import app.medical.check.PetitionsFragmentFieldInjector;
import app.medical.check.PetitionsFragment;
import app.medical.check.ScribeFragment;
import app.notification.NotificationsFragmentCallback;
import app.petition.PetitionFormListener;
import app.petition.PetitionRecipientFragmentListener;
import app.prescription.presenter.PrescriptionSelectionInjector;
import app.prescription.presenter.PrescriptionDetailInjector;
import app.prescription.presenter.PrescriptionFormInjector;
import app.prescription.presenter.PrescriptionFragmentInjector;
import app.ui4.AllergyListFieldSetter;
import app.ui4.AllergyListFragment;
import app.ui4.AllergyListInjector;
import app.ui4.EpisodePetitionsFragmentComponent;
import app.ui4.EpisodeDetailFragment;
import app.ui4.EpisodePetitionsFragment;
import app.ui4.EpisodeDetailFragmentBinder;
import app.ui4.EpisodeDetailFragmentInjector;
import app.ui4.EpisodeFragmentInjector;
import app.ui4.EpisodeListFieldSetter;
import app.ui4.EpisodeListFragment;
import app.ui4.ScribeTabFragment;
import app.ui4.FragmentReadyListener;
import app.ui4.RehabilitationFieldSetter;
import app.ui4.RehabilitationFragment;
import app.ui4.RehabilitationInjector;
import app.ui4.SnpPatientFragment;
import app.ui4.SnpPatientFragmentComponent;
import app.ui4.SnpPatientFragmentInjector;
import com.zenvemex.iycp.presentation.active_episodes_list.view.ActiveEpisodesContainerFragment;
import com.zenvemex.iycp.presentation.active_episodes_list.view.ActiveEpisodesFragment;
import com.zenvemex.iycp.presentation.active_episodes_list.view.EpisodeQueueFragment;
import com.zenvemex.iycp.presentation.active_episodes_list.view.EpisodeQueueFragmentInjector;
import com.zenvemex.iycp.presentation.active_episodes_list.view.EpisodeListViewSetters;
import com.zenvemex.iycp.presentation.active_episodes_list.view.PatientListFragment;
import com.zenvemex.iycp.presentation.active_episodes_list.view.PatientListFragmentInjector;
import com.zenvemex.iycp.presentation.active_episodes_list.view.ActiveEpisodesFragmentInjector;
import com.zenvemex.iycp.presentation.medical_form.view.DetailFormFragment;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormFragment;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormTemplateListFragment;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormFragmentInjector;
import com.zenvemex.iycp.presentation.medical_form.view.DetailFormFragmentInjector;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormTemplateListFragmentInjector;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormListFragment;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormListFragmentInjector;
import com.zenvemex.iycp.presentation.new_petition.view.PetitionListFragment;
import com.zenvemex.iycp.presentation.new_petition.view.PetitionListFragmentInjector;
import com.zenvemex.iycp.presentation.new_petition.view.PetitionRecipientFragment;
import com.zenvemex.iycp.presentation.new_petition.view.PetitionRecipientFragmentInjector;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionDetailFieldInjector;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionDetailFragment;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionFormFragment;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionFragment;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionSelectionFragment;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionSelectionFragmentInjector;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionFormFieldInjector;
import com.zenvemex.iycp.presentation.notification.NotificationsFragment;
import com.zenvemex.iycp.presentation.notification.NotificationsFragmentInjector;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanFragmentInjector;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationFragment;
import core.WorkPlanTaskConfirmationFragment_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import presentation.shell.ActionFragment;
import presentation.shell.ActionFragmentInjector;
import welroto.ui.WelrotoFieldSetters;
import welroto.ui.WelrotoFragment;
import welroto.ui.WelrotoFragmentInjector;

/**
 * Written by hand in place of the generated fragment component: it injects the fragments, handing
 * the host activity where they ask for a Context and the fragment where they ask for a view that it
 * implements, and taking the app-wide objects from the application's component.
 */
final class FragmentComponent extends ObjectScope implements dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        HematuriaCameraFragmentListener,
        FragmentBinder,
        VideoFragmentListener,
        ViewInjector,
        CaptureFragmentInjector,
        DischargeFragmentInjector,
        EvaluationFragmentInjector,
        ItemListFragmentInjector,
        MedicalDischargeFormInjector,
        ReportFragmentInjector,
        EntryListFragmentComponent,
        FormListener,
        FormSelectionListener,
        FormVisitor,
        MedicalFormCallback,
        EpisodeActionListener,
        EpisodeSelectionListener,
        ItemSelectionListener,
        PatientListFragmentListener,
        app.medical.check.ComponentInjector,
        app.medical.check.FragmentInjector,
        PetitionFormListener,
        PetitionRecipientFragmentListener,
        PrescriptionSelectionInjector,
        PrescriptionDetailInjector,
        PrescriptionFormInjector,
        PrescriptionFragmentInjector,
        AllergyListInjector,
        EpisodePetitionsFragmentComponent,
        EpisodeDetailFragmentInjector,
        app.ui4.EpisodeListInjector,
        FragmentReadyListener,
        RehabilitationInjector,
        SnpPatientFragmentComponent,
        WorkPlanTaskConfirmationFragment_GeneratedInjector,
        presentation.shell.FragmentInjector,
        WelrotoFragmentInjector,
        NotificationsFragmentCallback {

    private final PresentationComponent appComponent;

    private final ActivityComponent activityComponent;

    private final Activity activity;

    private final Fragment fragment;

    FragmentComponent(PresentationComponent appComponent, ActivityComponent activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.activity = activityComponent.activity;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void onAttached(HematuriaCameraFragment instance) {
        HematuriaCameraFragmentInjector.setDialogs(instance, activityComponent.dialogFactory());
        HematuriaCameraFragmentInjector.setPresenter(instance, activityComponent.cameraPresenter2());
        HematuriaCameraFragmentInjector.setContext(instance, activityComponent.androidEnvironment());
        HematuriaCameraFragmentInjector.setCameraSelector(instance, activityComponent.authFlowController());
    }

    @Override
    public void bindFragment(CameraFragment instance) {
        CameraFragmentAccess.setPresenter(instance, activityComponent.cameraPresenter());
        CameraFragmentAccess.setResources(instance, activityComponent.resourceProvider());
    }

    @Override
    public void onAttached(VideoFragment instance) {
        VideoFragmentInjector.setPrompts(instance, activityComponent.ui2DialogFactory());
        VideoFragmentInjector.setDialogs(instance, activityComponent.dialogHelper());
        VideoFragmentInjector.setPresenter(instance, activityComponent.recordingPresenter());
        VideoFragmentInjector.setScreen(instance, activityComponent.resourceProvider());
    }

    @Override
    public void inject(ProgressDialogFragment instance) {
        FragmentFieldSetters.setCallbacks(instance, activityComponent.syncCallbacks());
        FragmentFieldSetters.setDialogFactory(instance, activityComponent.dialogFactory());
        FragmentFieldSetters.setDialogHelper(instance, activityComponent.dialogHelper());
        FragmentFieldSetters.setExecutor(instance, appComponent.mainThreadExecutor());
        FragmentFieldSetters.setPresenter(instance, activityComponent.scanPresenter());
        FragmentFieldSetters.setResourceProvider(instance, activityComponent.resourceProvider());
    }

    @Override
    public void inject(CaptureFragment instance) {
        CaptureFragmentFieldSetters.setDialogHelper(instance, activityComponent.dialogHelper());
        CaptureFragmentFieldSetters.setPresenter(instance, activityComponent.imageListPresenter());
        CaptureFragmentFieldSetters.setImageLoader(instance, activityComponent.resourceProvider());
    }

    @Override
    public void inject(DischargeFragment instance) {
        DischargeFragmentBinder.setPresenter(instance, activityComponent.dischargePresenter());
        DischargeFragmentBinder.setSpinnerHelper(instance, activityComponent.spinnerHelper());
        DischargeFragmentBinder.setDateTimePicker(instance, activityComponent.dateTimePicker());
    }

    @Override
    public void inject(EvaluationListFragment instance) {
        EvaluationFragmentFieldInjector.setPresenter(instance, activityComponent.androidEnvironment());
    }

    @Override
    public void inject(app.discharge.ItemListFragment instance) {
        MedicalDischargeFieldInjector.setPresenter(instance, activityComponent.androidEnvironment());
    }

    @Override
    public void inject(MedicalDischargeFormFragment instance) {
        MedicalDischargeFormFieldInjector.setSubmitter(instance, activityComponent.syncCallbacks());
        MedicalDischargeFormFieldInjector.setPresenter(instance, activityComponent.listPresenter());
        MedicalDischargeFormFieldInjector.setResources(instance, activityComponent.resourceProvider());
        MedicalDischargeFormFieldInjector.setSpinnerHelper(instance, activityComponent.spinnerHelper());
        MedicalDischargeFormFieldInjector.setVisibilityHelper(instance, activityComponent.viewHelper());
    }

    @Override
    public void inject(ReportFragment instance) {
        ReportFragmentBinder.setPresenter(instance, activityComponent.reportPresenter());
        ReportFragmentBinder.setDialogHelper(instance, activityComponent.dialogHelper());
        ReportFragmentBinder.setResourceProvider(instance, activityComponent.resourceProvider());
    }

    @Override
    public void inject(EntryListFragment instance) {
        EntryListFragmentInjector.injectResources(instance, activityComponent.androidEnvironment());
        EntryListFragmentInjector.injectPresenter(instance, activityComponent.presenterListPresenter());
        EntryListFragmentInjector.injectImageLoader(instance, activityComponent.navigator());
        EntryListFragmentInjector.injectScheduler(instance, activityComponent.syncCallbacks());
        EntryListFragmentInjector.injectDialogFactory(instance, activityComponent.dialogHelper());
        EntryListFragmentInjector.injectUiHelper(instance, activityComponent.searchInputController());
    }

    @Override
    public void onFormEvent(DetailFormFragment instance) {
        DetailFormFragmentInjector.injectSnp(instance, activityComponent.activityNavigatorImpl());
        DetailFormFragmentInjector.injectFormPresenter(instance, activityComponent.dialogFactory());
        DetailFormFragmentInjector.injectUpload(instance, activityComponent.associatedProcessLauncher());
        DetailFormFragmentInjector.injectFileHelper(instance, activityComponent.dateTimePicker());
        DetailFormFragmentInjector.injectList(instance, appComponent.flagLoader());
        DetailFormFragmentInjector.injectPresenter(instance, activityComponent.medicalFormPresenter2());
        DetailFormFragmentInjector.injectMap(instance, activityComponent.uploadViewImpl());
        DetailFormFragmentInjector.injectDialogs(instance, activityComponent.dialogHelper());
        DetailFormFragmentInjector.injectSignature(instance, appComponent.flagSetter());
        DetailFormFragmentInjector.injectToaster(instance, activityComponent.toastHelper());
        DetailFormFragmentInjector.injectAllergies(instance, activityComponent.allergiesScreen());
        DetailFormFragmentInjector.injectTracker(instance, activityComponent.textHelper());
    }

    @Override
    public void onFormSelected(MedicalFormFragment instance) {
        MedicalFormFragmentInjector.injectPresenter(instance, activityComponent.medicalFormPresenter());
        MedicalFormFragmentInjector.injectNavigator(instance, activityComponent.activityNavigatorImpl());
        MedicalFormFragmentInjector.injectDialogFactory(instance, activityComponent.dialogFactory());
        MedicalFormFragmentInjector.injectResources(instance, activityComponent.androidEnvironment());
        MedicalFormFragmentInjector.injectDialogHelper(instance, activityComponent.dialogHelper());
        MedicalFormFragmentInjector.injectToastHelper(instance, activityComponent.toastHelper());
    }

    @Override
    public void visitAutocomplete(MedicalFormListFragment instance) {
        MedicalFormListFragmentInjector.injectEntryRepository(instance, activityComponent.dialogFactory());
        MedicalFormListFragmentInjector.injectFormAdapterFactory(instance, appComponent.flagSetter());
        MedicalFormListFragmentInjector.injectFormSettings(instance, activityComponent.resourceProvider());
        MedicalFormListFragmentInjector.injectFormLoader(instance, appComponent.flagLoader());
        MedicalFormListFragmentInjector.injectEventBus(instance, activityComponent.textHelper());
        MedicalFormListFragmentInjector.injectTemplateRepository(instance, activityComponent.dateTimePicker());
    }

    @Override
    public void onBindForm(MedicalFormTemplateListFragment instance) {
        MedicalFormTemplateListFragmentInjector.injectTracker(instance, activityComponent.syncCallbacks());
        MedicalFormTemplateListFragmentInjector.injectDialogHelper(instance, activityComponent.dialogHelper());
        MedicalFormTemplateListFragmentInjector.injectSessionRepository(instance, activityComponent.authFlowController());
        MedicalFormTemplateListFragmentInjector.injectPresenter(instance, activityComponent.checklistListPresenter());
        MedicalFormTemplateListFragmentInjector.injectResources(instance, activityComponent.androidEnvironment());
        MedicalFormTemplateListFragmentInjector.injectNavigator(instance, activityComponent.formNavigator());
    }

    @Override
    public void onItemAction(ActiveEpisodesContainerFragment instance) {
        EpisodeListViewSetters.setPresenter(instance, activityComponent.catalogSearchPresenter());
        EpisodeListViewSetters.setSessionStore(instance, activityComponent.androidEnvironment());
        EpisodeListViewSetters.setListStateStore(instance, activityComponent.searchInputController());
    }

    @Override
    public void onItemSelected(EpisodeQueueFragment instance) {
        EpisodeQueueFragmentInjector.injectNavigator(instance, activityComponent.syncCallbacks());
        EpisodeQueueFragmentInjector.injectDialogs(instance, activityComponent.dialogHelper());
        EpisodeQueueFragmentInjector.injectLoader(instance, activityComponent.appLauncher());
        EpisodeQueueFragmentInjector.injectActions(instance, activityComponent.patientNavigator());
        EpisodeQueueFragmentInjector.injectPresenter(instance, activityComponent.queuePresenter());
        EpisodeQueueFragmentInjector.injectDispatcher(instance, activityComponent.rehabilitationNavigator());
        EpisodeQueueFragmentInjector.injectResources(instance, activityComponent.androidEnvironment());
        EpisodeQueueFragmentInjector.injectLoading(instance, activityComponent.authFlow());
        EpisodeQueueFragmentInjector.injectHelper(instance, activityComponent.snackbarHelper());
    }

    @Override
    public void onSelected(ActiveEpisodesFragment instance) {
        ActiveEpisodesFragmentInjector.injectNavigator(instance, activityComponent.syncCallbacks());
        ActiveEpisodesFragmentInjector.injectDialogs(instance, activityComponent.dialogFactory());
        ActiveEpisodesFragmentInjector.injectPresenter(instance, activityComponent.patientListPresenter());
        ActiveEpisodesFragmentInjector.injectResources(instance, activityComponent.androidEnvironment());
        ActiveEpisodesFragmentInjector.injectHelper(instance, activityComponent.dateSpanFactory());
    }

    @Override
    public void bindFragment(PatientListFragment instance) {
        PatientListFragmentInjector.injectNavigator(instance, activityComponent.syncCallbacks());
        PatientListFragmentInjector.injectDialogs(instance, activityComponent.dialogFactory());
        PatientListFragmentInjector.injectPreferences(instance, appComponent.fieldPermissionService());
        PatientListFragmentInjector.injectConsentHelper(instance, appComponent.changeBroadcaster());
        PatientListFragmentInjector.injectRouter(instance, activityComponent.dialogHelper());
        PatientListFragmentInjector.injectLogger(instance, activityComponent.entranceExitRouter());
        PatientListFragmentInjector.injectDataService(instance, appComponent.taskLauncher());
        PatientListFragmentInjector.injectScheduler(instance, appComponent.listingLoader());
        PatientListFragmentInjector.injectPermissions(instance, activityComponent.navigator());
        PatientListFragmentInjector.injectSearch(instance, activityComponent.scheduleListPresenter());
        PatientListFragmentInjector.injectResources(instance, activityComponent.androidEnvironment());
        PatientListFragmentInjector.injectEvents(instance, activityComponent.itemListFragment());
        PatientListFragmentInjector.injectFilter(instance, activityComponent.authFlowController());
        PatientListFragmentInjector.injectRepository(instance, activityComponent.summaryFragment());
        PatientListFragmentInjector.injectHelper(instance, activityComponent.dateSpanFactory());
    }

    @Override
    public void injectFragment(ScribeFragment instance) {
        app.medical.check.FieldInjector.setAnalytics(instance, activityComponent.syncCallbacks());
        app.medical.check.FieldInjector.setPresenter(instance, activityComponent.medicalFlowPresenter());
        app.medical.check.FieldInjector.setNavigator(instance, activityComponent.resourceProvider());
        app.medical.check.FieldInjector.setRepository(instance, activityComponent.formNavigator());
        app.medical.check.FieldInjector.setLogger(instance, activityComponent.toolbarController());
    }

    @Override
    public void injectFragment(PetitionsFragment instance) {
        PetitionsFragmentFieldInjector.setDocument(instance, activityComponent.dialogFactory());
        PetitionsFragmentFieldInjector.setSettings(instance, appComponent.flagLoader());
        PetitionsFragmentFieldInjector.setPatient(instance, activityComponent.appLauncher());
        PetitionsFragmentFieldInjector.setSession(instance, activityComponent.rowBinder());
        PetitionsFragmentFieldInjector.setConfig(instance, activityComponent.templatePresenter());
        PetitionsFragmentFieldInjector.setNavigator(instance, activityComponent.androidEnvironment());
        PetitionsFragmentFieldInjector.setDataSource(instance, appComponent.flagSetter());
        PetitionsFragmentFieldInjector.setSubmitter(instance, activityComponent.formNavigator());
        PetitionsFragmentFieldInjector.setHost(instance, activityComponent.authFlowController());
        PetitionsFragmentFieldInjector.setResources(instance, activityComponent.textHelper());
        PetitionsFragmentFieldInjector.setApi(instance, activityComponent.dateTimePicker());
        PetitionsFragmentFieldInjector.setTheme(instance, activityComponent.toolbarController());
    }

    @Override
    public void onPetitionForm(PetitionListFragment instance) {
        PetitionListFragmentInjector.setPresenter(instance, activityComponent.cartCartPresenter());
        PetitionListFragmentInjector.setConfiguration(instance, activityComponent.androidEnvironment());
        PetitionListFragmentInjector.setSession(instance, appComponent.session());
        PetitionListFragmentInjector.setResourceProvider(instance, activityComponent.textHelper());
    }

    @Override
    public void onQuestionSelected(PetitionRecipientFragment instance) {
        PetitionRecipientFragmentInjector.injectRequestPresenter(instance, activityComponent.requestPresenter());
        PetitionRecipientFragmentInjector.injectEnvironment(instance, activityComponent.androidEnvironment());
    }

    @Override
    public void inject(PrescriptionSelectionFragment instance) {
        PrescriptionSelectionFragmentInjector.setConsentConfig(instance, activityComponent.activityNavigatorImpl());
        PrescriptionSelectionFragmentInjector.setPresenter(instance, activityComponent.itemListPresenter2());
        PrescriptionSelectionFragmentInjector.setConfiguration(instance, activityComponent.androidEnvironment());
    }

    @Override
    public void inject(PrescriptionDetailFragment instance) {
        PrescriptionDetailFieldInjector.injectObjectLoader(instance, appComponent.objectLoader2());
        PrescriptionDetailFieldInjector.injectItemListService(instance, appComponent.itemListService());
        PrescriptionDetailFieldInjector.injectValueLoader(instance, appComponent.valueLoader());
        PrescriptionDetailFieldInjector.injectBatchUpdater(instance, appComponent.batchUpdater());
        PrescriptionDetailFieldInjector.injectBatchSaver(instance, appComponent.batchSaver());
    }

    @Override
    public void inject(PrescriptionFormFragment instance) {
        PrescriptionFormFieldInjector.setViewModel(instance, activityComponent.dialogFactory());
        PrescriptionFormFieldInjector.setNavigator(instance, activityComponent.dialogHelper());
        PrescriptionFormFieldInjector.setAdapter(instance, appComponent.detailQueryService());
        PrescriptionFormFieldInjector.setRepository(instance, appComponent.itemListByDateLoader());
        PrescriptionFormFieldInjector.setDialog(instance, appComponent.listQueryService());
        PrescriptionFormFieldInjector.setTracker(instance, appComponent.entryLoader());
        PrescriptionFormFieldInjector.setFormatter(instance, appComponent.dataLoader());
        PrescriptionFormFieldInjector.setValidator(instance, appComponent.listSaveService());
        PrescriptionFormFieldInjector.setLogger(instance, appComponent.apiService());
        PrescriptionFormFieldInjector.setCallback(instance, appComponent.prescriptionSaver2());
        PrescriptionFormFieldInjector.setDraft(instance, activityComponent.authFlowController());
        PrescriptionFormFieldInjector.setPreferences(instance, activityComponent.schedulePresenter());
        PrescriptionFormFieldInjector.setParser(instance, activityComponent.dateTimePicker());
    }

    @Override
    public void inject(PrescriptionFragment instance) {
        com.zenvemex.iycp.presentation.new_prescription.view.FragmentInjector.setAlertHelper(instance, activityComponent.dialogFactory());
        com.zenvemex.iycp.presentation.new_prescription.view.FragmentInjector.setDialogFactory(instance, activityComponent.dialogHelper());
        com.zenvemex.iycp.presentation.new_prescription.view.FragmentInjector.setPresenter(instance, activityComponent.prescriptionFormPresenter());
        com.zenvemex.iycp.presentation.new_prescription.view.FragmentInjector.setImageLoader(instance, activityComponent.androidEnvironment());
        com.zenvemex.iycp.presentation.new_prescription.view.FragmentInjector.setConversionHelper(instance, activityComponent.dateTimePicker());
    }

    @Override
    public void inject(AllergyListFragment instance) {
        AllergyListFieldSetter.setAnalyticsTracker(instance, activityComponent.syncCallbacks());
        AllergyListFieldSetter.setAllergyNavigator(instance, activityComponent.allergiesScreen());
        AllergyListFieldSetter.setPatientStore(instance, activityComponent.dialogFactory());
        AllergyListFieldSetter.setSessionStore(instance, appComponent.singleItemLoader());
        AllergyListFieldSetter.setPagerState(instance, appComponent.itemFetcher());
        AllergyListFieldSetter.setListPresenter(instance, appComponent.presenterHolder());
        AllergyListFieldSetter.setFilterState(instance, activityComponent.consultationListPresenter());
        AllergyListFieldSetter.setAllergyPresenter(instance, activityComponent.historyPresenter());
        AllergyListFieldSetter.setResourceProvider(instance, activityComponent.androidEnvironment());
        AllergyListFieldSetter.setProfileStore(instance, activityComponent.authFlow());
    }

    @Override
    public void onDetailReady(EpisodePetitionsFragment instance) {
        EpisodeFragmentInjector.injectActionHandler(instance, activityComponent.activityNavigatorImpl());
        EpisodeFragmentInjector.injectDialogFactory(instance, activityComponent.dialogHelper());
        EpisodeFragmentInjector.injectNavigator(instance, appComponent.presenterHolder());
        EpisodeFragmentInjector.injectAnalytics(instance, activityComponent.appLauncher());
        EpisodeFragmentInjector.injectPresenter(instance, activityComponent.orderListPresenter());
        EpisodeFragmentInjector.injectResources(instance, activityComponent.androidEnvironment());
        EpisodeFragmentInjector.injectRepository(instance, activityComponent.progressView());
    }

    @Override
    public void inject(EpisodeDetailFragment instance) {
        EpisodeDetailFragmentBinder.injectConfirmDialogFactory(instance, activityComponent.choiceDialogFactory());
        EpisodeDetailFragmentBinder.injectInteractor(instance, activityComponent.activityNavigatorImpl());
        EpisodeDetailFragmentBinder.injectSheetFactory(instance, activityComponent.dialogFactory());
        EpisodeDetailFragmentBinder.injectActionRouter(instance, activityComponent.syncCallbacks());
        EpisodeDetailFragmentBinder.injectDialogFactory(instance, activityComponent.dialogHelper());
        EpisodeDetailFragmentBinder.injectDependencies(instance, activityComponent.navigator());
        EpisodeDetailFragmentBinder.injectSessionRouter(instance, activityComponent.patientNavigator());
        EpisodeDetailFragmentBinder.injectPresenter(instance, activityComponent.episodePresenter());
        EpisodeDetailFragmentBinder.injectContext(instance, activityComponent.resourceProvider());
        EpisodeDetailFragmentBinder.injectPermissionGuard(instance, activityComponent.snackbarHelper());
        EpisodeDetailFragmentBinder.injectHelper(instance, activityComponent.textHelper());
        EpisodeDetailFragmentBinder.injectVisibilityHelper(instance, activityComponent.viewHelper());
    }

    @Override
    public void inject(EpisodeListFragment instance) {
        EpisodeListFieldSetter.setDialogFactory(instance, activityComponent.ui2DialogFactory());
        EpisodeListFieldSetter.setAnalytics(instance, activityComponent.syncCallbacks());
        EpisodeListFieldSetter.setNotifier(instance, activityComponent.dialogFactory());
        EpisodeListFieldSetter.setDialogs(instance, activityComponent.dialogHelper());
        EpisodeListFieldSetter.setListPresenter(instance, activityComponent.consultationPrescriptionPresenter());
        EpisodeListFieldSetter.setResourceProvider(instance, activityComponent.androidEnvironment());
        EpisodeListFieldSetter.setUserProfile(instance, activityComponent.authFlow());
    }

    @Override
    public void onFragmentReady(ScribeTabFragment instance) {
        app.ui4.FragmentInjector.injectPresenter(instance, appComponent.viewCoordinator());
    }

    @Override
    public void inject(RehabilitationFragment instance) {
        RehabilitationFieldSetter.setPresenter(instance, appComponent.detailPresenter());
    }

    @Override
    public void injectSnpPatientFragment(SnpPatientFragment instance) {
        SnpPatientFragmentInjector.injectTracker(instance, activityComponent.syncCallbacks());
        SnpPatientFragmentInjector.injectSessionStore(instance, activityComponent.dialogHelper());
        SnpPatientFragmentInjector.injectResourceProvider(instance, activityComponent.resourceProvider());
        SnpPatientFragmentInjector.injectFragmentHelper(instance, activityComponent.authFlow());
        SnpPatientFragmentInjector.injectPresenter(instance, activityComponent.consultationReportPresenter());
        SnpPatientFragmentInjector.injectNavigator(instance, activityComponent.formTemplatesNavigator());
    }

    @Override
    public void inject(WorkPlanTaskConfirmationFragment instance) {
        WorkPlanFragmentInjector.injectPresenter(instance, activityComponent.workPlanConfirmationView());
    }

    @Override
    public void inject(ActionFragment instance) {
        ActionFragmentInjector.injectPresenter(instance, activityComponent.mainPresenter());
        ActionFragmentInjector.injectResources(instance, activityComponent.androidEnvironment());
        ActionFragmentInjector.injectSheetHelper(instance, activityComponent.toolbarController());
    }

    @Override
    public void injectFragment(WelrotoFragment instance) {
        WelrotoFieldSetters.setRouter(instance, activityComponent.activityNavigatorImpl());
        WelrotoFieldSetters.setAnalytics(instance, activityComponent.appLauncher());
        WelrotoFieldSetters.setPresenter(instance, activityComponent.welrotoPresenter());
        WelrotoFieldSetters.setResources(instance, activityComponent.androidEnvironment());
        WelrotoFieldSetters.setSessionStore(instance, activityComponent.authFlowController());
        WelrotoFieldSetters.setToolbar(instance, activityComponent.toolbarController());
    }

    @Override
    public void onFragmentReady(NotificationsFragment instance) {
        NotificationsFragmentInjector.setAllergyStore(instance, activityComponent.syncCallbacks());
        NotificationsFragmentInjector.setNavigator(instance, activityComponent.notificationDispatcher());
        NotificationsFragmentInjector.setPresenter(instance, activityComponent.notificationController());
        NotificationsFragmentInjector.setResources(instance, activityComponent.androidEnvironment());
        NotificationsFragmentInjector.setEmptyState(instance, activityComponent.toolbarController());
    }

}
