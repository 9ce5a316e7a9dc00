package com.zenvemex.iycp.presentation;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import app.allergies.AllergiesInjector;
import app.analytics2.AnalyticsDetailListener;
import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.appointment.PetitionCreatorFactory;
import app.appointment.PetitionCreatorImpl;
import app.appointment.PetitionCreatorInjector;
import app.appointment.PetitionEditFactory;
import app.appointment.PetitionEditInjector;
import app.appointment.PetitionEditor;
import app.appointment.RequestBuilder;
import app.appointment.RequestBuilderFactory;
import app.appointment.RequestBuilderInjector;
import app.appointments.AppointmentSearchPresenter;
import app.assignation.AssignActivityCallback;
import app.assignation.AssignDialogView;
import app.assignation.AssignRouter;
import app.assignation.AssignSimpleDialogView;
import app.assignation.AssignSimplePresenter;
import app.camera.CameraActionsInjector;
import app.camera.CameraPresenter;
import app.camera.HematuriaCameraPresenter;
import app.camera.CropHitTester;
import app.camera.ImageListPresenter;
import app.camera.ScanPresenter;
import app.camera.VideoActivityBinder;
import app.cart.CartPresenterFactory;
import app.cart.CartSelectionController;
import app.cart.CartSelectionControllerFactory;
import app.cart.CartSelectionInjector;
import app.cart.InterconsultationModel;
import app.cart.InterconsultationModelFactory;
import app.cart.InterconsultationModelInjector;
import app.cart.InterconsultationPresenter;
import app.cart.InterconsultationPresenterFactory;
import app.cart.InterconsultationPresenterInjector;
import app.cart.NewPetitionPresenter;
import app.cart.PetitionCartPresenter;
import app.cart.PetitionFieldSetters;
import app.cart.PetitionPresenter;
import app.cart.PetitionPresenterFactory;
import app.cart.PresenterFieldSetters;
import app.cart.PetitionCartPresenterFactory;
import app.cart.RequestPresenter;
import app.cart.RequestPresenterFactory;
import app.cart.NewPetitionPresenterInjector;
import app.checklist.BasePresenter;
import app.checklist.ChecklistDataLoader;
import app.checklist.ChecklistPresenter;
import app.checklist.DetailLoader;
import app.checklist.FormBinder;
import app.checklist.ListPresenterFactory;
import app.checklist.ReportSubmitterProvider;
import app.clinical.DocumentUploadTask;
import app.clinical.DocumentUploadTaskBinder;
import app.clinical.DocumentUploadTaskFactory;
import app.clinical.FormNavigator;
import app.clinical.FormNavigatorFactory;
import app.clinical.FormNavigatorInjector;
import app.common.LoginActivityComponent;
import app.common.WebViewActivityComponent;
import app.companion.CompanionListComponent;
import app.companion.CompanionListNavigator;
import app.consultation.ChartLauncher;
import app.consultation.CodePresenter;
import app.consultation.ConsultationInjector;
import app.consultation.ConsultationPresenterFactory;
import app.consultation.EpisodePresenter;
import app.consultation.HistoryPresenter;
import app.consultation.HistoryPresenterAccessor;
import app.consultation.HistoryPresenterFactory;
import app.consultation.OptionPresenter;
import app.consultation.OptionPresenterModule;
import app.consultation.OrderListPresenter;
import app.consultation.PatientSearchPresenter;
import app.consultation.PrescriptionPresenterFactory;
import app.consultation.ProcedurePresenter;
import app.consultation.ResultPresenter;
import app.consultation.SelectionPresenter;
import app.consultation.SurgeryPresenter;
import app.data.AppLauncher;
import app.data.LauncherListener;
import app.di.NewNoteComponent;
import app.di.NoteTemplatesComponent;
import app.discharge.DischargePresenter;
import app.discharge.MedicalDischargeActivityInjector;
import app.discharge.SnpEvaluationInjector;
import app.discharge.SnpEvaluationNavigator;
import app.document.PdfViewerComponent;
import app.document.PetitionComponent;
import app.episode.EpisodeIntentReader;
import app.episode.QisEpisodeChargedActivityComponent;
import app.episode.QisOCRListArticlesComponent;
import app.events.FileManager;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.filter.ElementsFilterPresenter;
import app.filter.EpisodeFilterOptionsFactory;
import app.filter.EpisodeFilterOptions;
import app.filter.EpisodeFilterPresenter;
import app.form.ConversionScheduler;
import app.form.FormLoaderInjector;
import app.form.FormPhotoSender;
import app.form.FormSubmitter;
import app.form.FormSubmitterFactory;
import app.form.FormSubmitterInjector;
import app.form.GroupedListLoader;
import app.form.IndicatorValidator;
import app.form.IndicatorValidatorFactory;
import app.form.IndicatorValidatorInjector;
import app.form.ProfileLoader;
import app.form.ProfileLoaderFactory;
import app.form.adapter.ActivityBinder;
import app.form.adapter.AssociatedProcessLauncher;
import app.form.adapter.DetailFormPresenterFactory;
import app.form.adapter.CreateMedicalFormActivityListener;
import app.form.adapter.ProcessCallback;
import app.form.adapter.RouteCallback;
import app.form.adapter.SelectTemplateCallback;
import app.form.adapter.SnpDetailCallback;
import app.form.adapter.SurgeryActivityListener;
import app.form.ui.EpisodeActionMenu;
import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;
import app.gallery.upload.Encryptor;
import app.gallery.upload.ErrorReporter;
import app.gallery.upload.MediaUploadQueue;
import app.gallery.upload.MediaUploadQueueFactory;
import app.imputation.QisTemplateActivityComponent;
import app.imputation.QisTemplateArticleActivityComponent;
import app.imputation.QisTemplateArticleKitActivityComponent;
import app.inject.InterconsultationEntryPoint;
import app.inject2.LauncherEntryPoint;
import app.injection.MedicalNoteInjector;
import app.injection.MedicalPrescriptionActivityInjector;
import app.injection.MedicalReportComponent;
import app.injection.NewsActivityComponent;
import app.injection.NewsDetailActivityComponent;
import app.loan.LoanPresenter;
import app.loan.LoanPresenterFactory;
import app.login.ActivityProgressView;
import app.login.AuthFlow;
import app.login.AuthFlowController;
import app.login.BindingFactory;
import app.login.ErrorMessageService;
import app.login.LoginService;
import app.login.ProgressView;
import app.medical.check.MedicalFlowPresenter;
import app.medical.check.MedicalReportNavigator;
import app.medical.check.MedicalReportVisitor;
import app.medical.check.ScribeProvider;
import app.medical.check.TemplateActivityHandler;
import app.medical.check.TemplatePresenter;
import app.navigation.EventBus;
import app.navigation.RegistrationInjector;
import app.notification.NotificationChannelCreator;
import app.pathology.listeners.PathologicalAnatomyListCallback;
import app.patient.CatalogSearchPresenter;
import app.patient.CatalogSearchPresenterFactory;
import app.patient.DetailsBinder;
import app.patient.QueuePresenter;
import app.patient.ScheduleListPresenter;
import app.patient.SummaryFragment;
import app.petition.ConfirmCreationCallback;
import app.petition.CreatePetitionListener;
import app.petition.InformedConsentCallback;
import app.petition.MultiSelectDialogController;
import app.petition.MultipleSelectionIntentFactory;
import app.petition.MultipleSelectionIntentHelper;
import app.petition.MultipleSelectionListener;
import app.petition.SelectedElementsCallback;
import app.petition.ToggleSwitchPresenter;
import app.petition.data.ItemLabelFormatter;
import app.pin.PinFlowController;
import app.pin.PinPresenter;
import app.pin.PinPresenterFactory;
import app.pin.PinScreen;
import app.pin.PinScreenFactory;
import app.pin.PinScreenSelector;
import app.pin.PinVerifier;
import app.pin.PinVerifierFactory;
import app.pin.VerifierDialog;
import app.pin.VerifierDialogFactory;
import app.prescription.ContentFileManager;
import app.prescription.presenter.NewAmbulantPrescriptionInjector;
import app.prescription.presenter.NewPrescriptionInjector;
import app.prescription.presenter.PrescriptionConfirmationInjector;
import app.prescription.presenter.SelectMixtureAdditivesInjector;
import app.prescription2.PrescriptionSelectionPresenter;
import app.prescription2.PrescriptionCreatePresenter;
import app.prescription2.PrescriptionFormFactory;
import app.prescription2.PrescriptionFormPresenter;
import app.prescription2.SchedulePresenter;
import app.prescription2.SubmitPresenter;
import app.presentation.EntranceExitRouter;
import app.recording.RecorderInjector;
import app.recording.RecordingFactory;
import app.recording.RecordingScreen;
import app.recording.RecordingScreenFactory;
import app.recording.RecordingScreenInjector;
import app.security.ConsentSigningCallback;
import app.settings.items.ConversationFilterCallback;
import app.ui.uploads.UploadDialogController;
import app.ui.uploads.UploadProgressDialog;
import app.ui.widgets.SpinnerHelper;
import app.ui.widgets.SwitchHelper;
import app.ui.widgets.TextHelper;
import app.ui.widgets.ViewHelper;
import app.ui2.ActivityExtrasHelper;
import app.ui2.Navigator;
import app.ui2.SnackbarHelper;
import app.ui3.SearchBarController;
import app.ui3.SearchInputController;
import app.ui3.ToolbarController;
import app.ui4.ConversationSelectListener;
import app.ui4.FilterEpisodeTypeListener;
import app.ui4.FilterMedicalObjectListener;
import app.ui4.FilterPetitionListener;
import app.ui4.FormTemplateCallback;
import app.ui4.FormTemplatesNavigator;
import app.ui4.IntentExtras;
import app.ui4.OtherPatientTasksListener;
import app.ui4.SnpPatientActivityCallback;
import app.ui4.PatientHandler;
import app.ui4.PatientNavigator;
import app.ui4.PdfViewerNavigator;
import app.ui4.PdfViewerNavigatorFactory;
import app.ui4.PdfViewerNavigatorInjector;
import app.ui4.PhoneNumberPresenter;
import app.ui4.RehabilitationNavigator;
import app.ui4.RehabilitationPatientListener;
import app.ui4.SnpFormDetailNavigator;
import app.ui4.SnpFormTemplatesNavigator;
import app.ui4.SnpPatientArgs;
import app.ui4.SnpPatientNavigator;
import app.ui4.SurgeryPatientListener;
import app.ui4.TaskActivityCallback;
import app.ui5.HomePresenter;
import app.ui5.MainPresenter;
import app.util2.DateSpanFactory;
import app.util2.DateSpanFactoryProvider;
import app.util2.RowBinder;
import app.util2.SectionRowBinder;
import app.util2.VersionedDateSpanFactory;
import app.view.PatientFilterListener;
import app.view.SeparateListListener;
import booking.NursingWorkplanTaskPanelActivityComponent;
import com.zenvemex.iycp.presentation.allergies.AllergiesActivity;
import com.zenvemex.iycp.presentation.allergies.AllergiesActivityInjector;
import com.zenvemex.iycp.presentation.allergies.AllergiesModule;
import com.zenvemex.iycp.presentation.allergies.AllergiesPresenter;
import com.zenvemex.iycp.presentation.allergies.AllergyListPresenter;
import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;
import com.zenvemex.iycp.presentation.allergies.AllergyDetailPresenterFactory;
import com.zenvemex.iycp.presentation.analitics_detail.AnalyticsDetailActivity;
import com.zenvemex.iycp.presentation.analitics_detail.AnalyticsDetailInjector;
import com.zenvemex.iycp.presentation.analitics_detail.AnalyticsDetailPresenter;
import com.zenvemex.iycp.presentation.analitics_detail.AnalyticsDetailPresenterFactory;
import com.zenvemex.iycp.presentation.code_scanner.BarcodeScannerActivity;
import com.zenvemex.iycp.presentation.code_scanner.ManualEntryDialog;
import com.zenvemex.iycp.presentation.code_scanner.ManualEntryDialogFactory;
import com.zenvemex.iycp.presentation.code_scanner.ScannerActivityBinder;
import com.zenvemex.iycp.presentation.code_scanner.ScannerPresenter;
import com.zenvemex.iycp.presentation.code_scanner.ScannerPresenterFactory;
import com.zenvemex.iycp.presentation.companion.CompanionListActivity;
import com.zenvemex.iycp.presentation.companion.CompanionListActivityInjector;
import com.zenvemex.iycp.presentation.companion.CompanionPresenter;
import com.zenvemex.iycp.presentation.consent_signing.ConsentSigningActivity;
import com.zenvemex.iycp.presentation.consent_signing.ConsentSigningActivityInjector;
import com.zenvemex.iycp.presentation.consent_signing.DocumentSigner;
import com.zenvemex.iycp.presentation.conversation.view.AutoTextActivity;
import com.zenvemex.iycp.presentation.conversation.view.AutoTextActivityInjector;
import com.zenvemex.iycp.presentation.conversation.view.ConversationActivity;
import com.zenvemex.iycp.presentation.conversation.view.ConversationActivityInjector;
import com.zenvemex.iycp.presentation.conversation_filter.presenter.ConversationFilterPresenter;
import com.zenvemex.iycp.presentation.conversation_filter.view.ConversationFilterActivity;
import com.zenvemex.iycp.presentation.conversation_filter.view.ConversationFilterActivityInjector;
import com.zenvemex.iycp.presentation.create_image.CameraActionsActivity;
import com.zenvemex.iycp.presentation.create_image.CameraActionsMembersInjector;
import com.zenvemex.iycp.presentation.create_image.ImageCreatePresenter;
import com.zenvemex.iycp.presentation.create_image.ImageCropController;
import com.zenvemex.iycp.presentation.create_image.ImageViewActivity;
import com.zenvemex.iycp.presentation.create_image.VideoController;
import com.zenvemex.iycp.presentation.create_image.VideoViewActivity;
import com.zenvemex.iycp.presentation.create_image.VideoViewInjector;
import com.zenvemex.iycp.presentation.demo_news.view.NewsActivity;
import com.zenvemex.iycp.presentation.demo_news.view.NewsActivityInjector;
import com.zenvemex.iycp.presentation.demo_news.view.NewsDetailActivity;
import com.zenvemex.iycp.presentation.demo_news.view.NewsDetailActivityInjector;
import com.zenvemex.iycp.presentation.demo_sign.view.SignActivity;
import com.zenvemex.iycp.presentation.demo_sign.view.SignActivityInjector;
import com.zenvemex.iycp.presentation.entrance_exit_registration.EntranceExitActivityInjector;
import com.zenvemex.iycp.presentation.entrance_exit_registration.EntranceExitPresenter;
import com.zenvemex.iycp.presentation.entrance_exit_registration.EntranceExitRegistrationActivity;
import com.zenvemex.iycp.presentation.episode_detail.assignation.AssignActivityInjector;
import com.zenvemex.iycp.presentation.episode_detail.assignation.AssignPatientDoctorListActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterEpisodeTypeActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterEpisodeTypeActivityInjector;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterMedicalObjectByTypeActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterMedicalObjectByTypeActivityInjector;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterPetitionByStatusActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterPetitionByStatusActivityInjector;
import com.zenvemex.iycp.presentation.episode_detail.view.HospAttTaskActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.HospAttTaskActivityInjector;
import com.zenvemex.iycp.presentation.episode_detail.view.OtherPatientTasksActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.OtherPatientTasksActivityInjector;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivityInjector;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientsConversation;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientsConversationInjector;
import com.zenvemex.iycp.presentation.episode_detail.view.RehabilitationPatientActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.RehabilitationPatientActivityInjector;
import com.zenvemex.iycp.presentation.episode_detail.view.SnpFormTemplatesActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.SnpFormTemplatesInjector;
import com.zenvemex.iycp.presentation.episode_detail.view.SnpPatientActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.SnpPatientInjector;
import com.zenvemex.iycp.presentation.episode_detail.view.SurgeryPatientActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.SurgeryPatientInjector;
import com.zenvemex.iycp.presentation.episode_list.view.EpisodeListActivity;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;
import com.zenvemex.iycp.presentation.home.view.HomeActivityMembersInjector;
import com.zenvemex.iycp.presentation.intercosultation_detail.InterconsultationDetailActivity;
import com.zenvemex.iycp.presentation.intercosultation_detail.InterconsultationDetailInjector;
import com.zenvemex.iycp.presentation.intercosultation_detail.InterconsultationDetailMembersInjector;
import com.zenvemex.iycp.presentation.intercosultation_response.InterconsultationResponseActivity;
import com.zenvemex.iycp.presentation.intercosultation_response.InterconsultationResponsePresenter;
import com.zenvemex.iycp.presentation.launcher.LaunchPresenter;
import com.zenvemex.iycp.presentation.launcher.LaunchPresenterFactory;
import com.zenvemex.iycp.presentation.launcher.LauncherActivity;
import com.zenvemex.iycp.presentation.launcher.LauncherActivityInjector;
import com.zenvemex.iycp.presentation.legend.LegendActivityInjector;
import com.zenvemex.iycp.presentation.legend.PatientListLegendActivity;
import com.zenvemex.iycp.presentation.legend.PatientListLegendPresenter;
import com.zenvemex.iycp.presentation.login.LoginActivity;
import com.zenvemex.iycp.presentation.login.LoginActivityInjector;
import com.zenvemex.iycp.presentation.login.LoginSession;
import com.zenvemex.iycp.presentation.login.LoginSessionFactory;
import com.zenvemex.iycp.presentation.login.WebViewActivity;
import com.zenvemex.iycp.presentation.login.WebViewActivityInjector;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeActivity;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeActivityMembersInjector;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeFormPresenter;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeInjector;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargePresenter;
import com.zenvemex.iycp.presentation.medical_discharge.SnpEvaluationAdditionalDataActivity;
import com.zenvemex.iycp.presentation.medical_form.view.AssociatedProcessActivity;
import com.zenvemex.iycp.presentation.medical_form.view.AssociatedProcessActivityInjector;
import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivity;
import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivityInjector;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormActivity;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormActivityInjector;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormCreationPresenter;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormInjector;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormPresenter;
import com.zenvemex.iycp.presentation.medical_form.view.DetailFormPresenter;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormTemplatePresenter;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalRouteActivity;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalRouteActivityInjector;
import com.zenvemex.iycp.presentation.medical_form.view.SelectMedicalFormTemplateActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SelectMedicalFormTemplateActivityInjector;
import com.zenvemex.iycp.presentation.medical_form.view.SnpFormDetailActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SnpFormDetailActivityInjector;
import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivityInjector;
import com.zenvemex.iycp.presentation.medical_note.MedicalNoteActivity;
import com.zenvemex.iycp.presentation.medical_note.MedicalNoteActivityInjector;
import com.zenvemex.iycp.presentation.medical_note.MedicalNotePresenter;
import com.zenvemex.iycp.presentation.medical_note.MedicalNotePresenterFactory;
import com.zenvemex.iycp.presentation.medical_object_as_url.MedicalObjectAsUrlPresenter;
import com.zenvemex.iycp.presentation.medical_object_as_url.MedicalObjectAsUrlPresenterFactory;
import com.zenvemex.iycp.presentation.medical_object_as_url.PdfPresenterInjector;
import com.zenvemex.iycp.presentation.medical_object_as_url.PdfViewerActivity;
import com.zenvemex.iycp.presentation.medical_object_as_url.PdfViewerInjector;
import com.zenvemex.iycp.presentation.medical_object_as_url.PdfViewerPresenter;
import com.zenvemex.iycp.presentation.medical_object_as_url.PetitionRepresentationActivity;
import com.zenvemex.iycp.presentation.medical_object_as_url.PetitionRepresentationInjector;
import com.zenvemex.iycp.presentation.medical_progress.MedicalProgressListActivity;
import com.zenvemex.iycp.presentation.medical_progress.MedicalProgressListInjector;
import com.zenvemex.iycp.presentation.medical_progress.MedicalProgressListPresenter;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportActivity;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportInjector;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportPresenter;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportPresenterFactory;
import com.zenvemex.iycp.presentation.new_note.view.NewNoteActivity;
import com.zenvemex.iycp.presentation.new_note.view.NewNoteActivityInjector;
import com.zenvemex.iycp.presentation.new_note.view.NoteTemplatesActivity;
import com.zenvemex.iycp.presentation.new_note.view.NoteTemplatesActivityInjector;
import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;
import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionInjector;
import com.zenvemex.iycp.presentation.new_petition.view.CreatePetitionActivity;
import com.zenvemex.iycp.presentation.new_petition.view.CreatePetitionInjector;
import com.zenvemex.iycp.presentation.new_petition.view.MultipleSelectionPetitionQuestionActivity;
import com.zenvemex.iycp.presentation.new_petition.view.MultipleSelectionPetitionQuestionActivityInjector;
import com.zenvemex.iycp.presentation.new_petition.view.PetitionInformedConsentActivity;
import com.zenvemex.iycp.presentation.new_petition.view.PetitionInformedConsentActivityInjector;
import com.zenvemex.iycp.presentation.new_petition.view.SelectedPetitionElementsActivity;
import com.zenvemex.iycp.presentation.new_petition.view.SelectedPetitionElementsInjector;
import com.zenvemex.iycp.presentation.new_prescription.view.AmbulantPrescriptionActivityInjector;
import com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.NewAmbulantPrescriptionActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.NewPrescriptionActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionActivityInjector;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionConfirmationActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionConfirmationActivityInjector;
import com.zenvemex.iycp.presentation.new_prescription.view.SelectMixtureAdditivesActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.SelectMixtureAdditivesActivityInjector;
import com.zenvemex.iycp.presentation.new_prescription.view.SelectPrescriptionAdministrationHoursActivity;
import com.zenvemex.iycp.presentation.notification.NotificationController;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanConfirmationView;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanConfirmationViewInjector;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationActivity;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationActivityInjector;
import com.zenvemex.iycp.presentation.nursing_workplan.view.NursingWorkplanInjector;
import com.zenvemex.iycp.presentation.nursing_workplan.view.NursingWorkplanTaskPanelActivity;
import com.zenvemex.iycp.presentation.pathological_anatomy.view.ActivityFieldInjector;
import com.zenvemex.iycp.presentation.pathological_anatomy.view.PathologicalAnatomyListActivity;
import com.zenvemex.iycp.presentation.patient_filter.view.PatientFilterActivity;
import com.zenvemex.iycp.presentation.patient_filter.view.PatientFilterActivityBinder;
import com.zenvemex.iycp.presentation.patient_filter.view.SeparateListOfPatientFilterByElementsActivity;
import com.zenvemex.iycp.presentation.patient_filter.view.SeparateListOfPatientFilterByElementsActivityBinder;
import com.zenvemex.iycp.presentation.prescription.view.MedicalPrescriptionActivity;
import com.zenvemex.iycp.presentation.prescription.view.MedicalPrescriptionActivityBinder;
import com.zenvemex.iycp.presentation.qis.QisOCRSelectedItem;
import com.zenvemex.iycp.presentation.qis.QisOCRSelectedItemInjector;
import com.zenvemex.iycp.presentation.qis.QisOCRView;
import com.zenvemex.iycp.presentation.qis.QisOCRViewInjector;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsActivity;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsActivityInjector;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddImageActivity;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddImageActivityInjector;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddItemActivity;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsAddItemActivityInjector;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsFindItemActivity;
import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsFindItemActivityInjector;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateActivity;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateActivityInjector;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleActivity;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleActivityInjector;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleKitActivity;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateArticleKitActivityInjector;
import com.zenvemex.iycp.presentation.qis.view.QisEpisodeChargedActivity;
import com.zenvemex.iycp.presentation.qis.view.QisEpisodeChargedActivityInjector;
import com.zenvemex.iycp.presentation.qis.view.QisOCRListArticles;
import com.zenvemex.iycp.presentation.qis.view.QisOCRListArticlesInjector;
import com.zenvemex.iycp.presentation.scribe.ScribeFormTemplateActivity;
import com.zenvemex.iycp.presentation.scribe.ScribeFormTemplateInjector;
import com.zenvemex.iycp.presentation.scribe.ScribeFormTemplatePresenter;
import com.zenvemex.iycp.presentation.scribe.ScribeFormTemplatePresenterInjector;
import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportActivity;
import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportInjector;
import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportModule;
import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportPresenter;
import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportPresenterInjector;
import com.zenvemex.iycp.presentation.white_list.AskForPresenterFactory;
import com.zenvemex.iycp.presentation.white_list.AskForRegistrationInWhiteListActivity;
import com.zenvemex.iycp.presentation.white_list.AskForRegistrationMembersInjector;
import com.zenvemex.iycp.presentation.white_list.AskForRegistrationPresenter;
import com.zenvemex.iycp.presentation.white_list.ConfirmPresenterFactory;
import com.zenvemex.iycp.presentation.white_list.ConfirmRegistrationInWhiteListActivity;
import com.zenvemex.iycp.presentation.white_list.ConfirmRegistrationMembersInjector;
import com.zenvemex.iycp.presentation.white_list.ConfirmRegistrationPresenter;
import confirmation.ConfirmationPresenter;
import confirmation.NursingWorkplanConfirmationPresenter;
import consent.ConsentSigningPresenterFactory;
import consent.ConsentSigningPresenterInjector;
import conversation.adapters.AutoTextActivityLauncher;
import conversation.adapters.AutoTextListener;
import conversation.adapters.ConversationLauncher;
import conversation.adapters.ConversationListener;
import core.WorkPlanTaskConfirmationActivity_GeneratedInjector;
import crypto.CryptoFactory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import di.QisViewComponent;
import di.SelectedItemComponent;
import episodelist.EpisodeListComponent;
import extras.PrescriptionExtras;
import imputation.ImputationNavigator;
import imputation.QisImputationsActivityComponent;
import imputation.QisImputationsAddImageActivityComponent;
import imputation.QisImputationsAddItemActivityComponent;
import imputation.QisImputationsFindItemActivityComponent;
import imputation.ui.ImputationIntentReader;
import itemlist.ItemListPresenterFactory;
import java.util.Collections;
import prescription.PrescriptionListPresenter;
import presentation.shell.HomeActivityInjector;
import presentation.shell.SheetActivityInjector;
import scanner.BarcodeScannerCallback;
import search.loader.SearchLoader;
import search.loader.SearchLoaderFactory;
import signing.flow.CertificateSigningPresenter;
import signing.flow.DocumentListPresenter;
import signing.flow.DocumentSendPresenter;
import signing.flow.FileSigningPresenter;
import signing.flow.UploadPresenter;
import speech.VoiceRecognizer;
import ui.ChoiceDialogFactory;
import ui.dialog.BuilderFactory;
import ui.dialog.ConditionalDialog;
import ui.dialog.ConditionalDialogFactory;
import ui.dialog.ConfirmDialogFactory;
import ui.dialog.ConsentDialogFactory;
import ui.dialog.ConsentDialogView;
import ui.dialog.DateTimePicker;
import ui.dialog.DialogHelper;
import ui.dialog.SaveDeleteDialog;
import ui.dialog.SignatureDialogView;
import ui.dialog.SignaturePresenter;
import ui.dialog.TaskDialogHelper;
import ui.dialog.ToastHelper;
import upload.PhotoUploadPresenter;
import upload.UploadViewImpl;
import welroto.ui.WelrotoPresenter;
import whitelist.AskForRegistrationInjector;
import whitelist.ConfirmRegistrationInjector;
import workplan.SaveTaskUseCase;
import workplan.SaveTaskUseCaseFactory;
import workplan.SaveTaskUseCaseInjector;

/**
 * Written by hand in place of the generated activity component: it injects the activities, handing
 * the activity itself where they ask for a Context or for a view that the activity implements, and
 * taking the app-wide objects from the application's component.
 */
final class ActivityComponent extends ObjectScope implements dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        AllergiesInjector,
        AnalyticsDetailListener,
        AssignActivityCallback,
        CameraActionsInjector,
        app.camera.ImageViewInjector,
        VideoActivityBinder,
        LoginActivityComponent,
        WebViewActivityComponent,
        CompanionListComponent,
        app.di.ActivityInjector,
        NewNoteComponent,
        NoteTemplatesComponent,
        MedicalDischargeActivityInjector,
        SnpEvaluationInjector,
        PdfViewerComponent,
        PetitionComponent,
        QisEpisodeChargedActivityComponent,
        QisOCRListArticlesComponent,
        ActivityBinder,
        CreateMedicalFormActivityListener,
        RouteCallback,
        SelectTemplateCallback,
        SnpDetailCallback,
        SurgeryActivityListener,
        ProcessCallback,
        QisTemplateActivityComponent,
        QisTemplateArticleActivityComponent,
        QisTemplateArticleKitActivityComponent,
        InterconsultationEntryPoint,
        LauncherEntryPoint,
        MedicalNoteInjector,
        MedicalPrescriptionActivityInjector,
        MedicalReportComponent,
        NewsActivityComponent,
        NewsDetailActivityComponent,
        MedicalReportVisitor,
        TemplateActivityHandler,
        RegistrationInjector,
        PathologicalAnatomyListCallback,
        ConfirmCreationCallback,
        CreatePetitionListener,
        InformedConsentCallback,
        MultipleSelectionListener,
        SelectedElementsCallback,
        app.prescription.presenter.EditPrescriptionInjector,
        NewAmbulantPrescriptionInjector,
        NewPrescriptionInjector,
        PrescriptionConfirmationInjector,
        app.prescription.presenter.SelectAdministrationHoursInjector,
        SelectMixtureAdditivesInjector,
        app.progress.ActivityInjector,
        ConsentSigningCallback,
        ConversationFilterCallback,
        ConversationSelectListener,
        FilterEpisodeTypeListener,
        FilterMedicalObjectListener,
        FilterPetitionListener,
        FormTemplateCallback,
        OtherPatientTasksListener,
        SnpPatientActivityCallback,
        PatientHandler,
        RehabilitationPatientListener,
        SurgeryPatientListener,
        TaskActivityCallback,
        PatientFilterListener,
        SeparateListListener,
        NursingWorkplanTaskPanelActivityComponent,
        InterconsultationDetailInjector,
        AutoTextListener,
        ConversationListener,
        core.PatientListLegendActivityComponent,
        WorkPlanTaskConfirmationActivity_GeneratedInjector,
        QisViewComponent,
        SelectedItemComponent,
        EpisodeListComponent,
        QisImputationsActivityComponent,
        QisImputationsAddImageActivityComponent,
        QisImputationsAddItemActivityComponent,
        QisImputationsFindItemActivityComponent,
        HomeActivityInjector,
        BarcodeScannerCallback,
        AskForRegistrationInjector,
        ConfirmRegistrationInjector {

    private final PresentationComponent appComponent;

    final Activity activity;

    ActivityComponent(PresentationComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    FragmentComponent fragmentComponent(Fragment fragment) {
        return new FragmentComponent(appComponent, this, fragment);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return fragmentComponent(fragment);
            }
        };
    }

    /**
     * The app has no Hilt view models, so the set of their keys is empty and every view model
     * comes from the screen's default factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptySet(),
                new ViewModelComponent.Builder());
    }

    @Override
    public void injectAllergiesActivity(AllergiesActivity instance) {
        AllergiesActivityInjector.setController(instance, allergiesScreen());
        AllergiesActivityInjector.setNavigator(instance, uploadViewImpl());
        AllergiesActivityInjector.setTaskRunner(instance, appComponent.actionRunner());
        AllergiesActivityInjector.setPresenter(instance, allergiesPresenter2());
        AllergiesActivityInjector.setResourceHelper(instance, androidEnvironment());
        AllergiesActivityInjector.setMessageHelper(instance, toolbarController());
    }

    @Override
    public void showDetail(AnalyticsDetailActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        AnalyticsDetailInjector.setNavigator(instance, syncCallbacks());
        AnalyticsDetailInjector.setDialogFactory(instance, dialogHelper());
        AnalyticsDetailInjector.setAnalytics(instance, uploadViewImpl());
        AnalyticsDetailInjector.setIntentParser(instance, navigator());
        AnalyticsDetailInjector.setStyler(instance, appLauncher());
        AnalyticsDetailInjector.setRecordController(instance, formViewImpl());
        AnalyticsDetailInjector.setPresenter(instance, analyticsDetailPresenter());
        AnalyticsDetailInjector.setResources(instance, resourceProvider());
        AnalyticsDetailInjector.setStyleHelper(instance, authFlowController());
        AnalyticsDetailInjector.setHeaderController(instance, toolbarController());
    }

    @Override
    public void onActivityReady(AssignPatientDoctorListActivity instance) {
        AssignActivityInjector.injectUploadView(instance, uploadViewImpl());
        AssignActivityInjector.injectRouter(instance, assignRouter());
        AssignActivityInjector.injectActionRunner(instance, appComponent.actionRunner());
        AssignActivityInjector.injectPresenter(instance, assignPresenter());
        AssignActivityInjector.injectResourceProvider(instance, resourceProvider());
        AssignActivityInjector.injectSearchInput(instance, searchInputController());
    }

    @Override
    public void inject(CameraActionsActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        CameraActionsMembersInjector.injectDialogHelper(instance, ui2DialogFactory());
        CameraActionsMembersInjector.injectResultBuilder(instance, activityExtrasHelper());
        CameraActionsMembersInjector.injectNavigator(instance, uploadViewImpl());
        CameraActionsMembersInjector.injectIntentParser(instance, navigator());
        CameraActionsMembersInjector.injectBackHandler(instance, appComponent.actionRunner());
        CameraActionsMembersInjector.injectAnalytics(instance, appLauncher());
        CameraActionsMembersInjector.injectToolbarController(instance, rowBinder());
        CameraActionsMembersInjector.injectPermissionChecker(instance, appComponent.permissionHelper());
        CameraActionsMembersInjector.injectPresenter(instance, imageCreatePresenter());
        CameraActionsMembersInjector.injectResourceHelper(instance, resourceProvider());
        CameraActionsMembersInjector.injectResultHandler(instance, authFlowController());
        CameraActionsMembersInjector.injectToolbarHelper(instance, toolbarController());
    }

    @Override
    public void inject(ImageViewActivity instance) {
        com.zenvemex.iycp.presentation.create_image.ImageViewInjector.injectCropController(instance, imageCropController());
        com.zenvemex.iycp.presentation.create_image.ImageViewInjector.injectFirstDependency(instance, activityExtrasHelper());
        com.zenvemex.iycp.presentation.create_image.ImageViewInjector.injectResources(instance, resourceProvider());
        com.zenvemex.iycp.presentation.create_image.ImageViewInjector.injectSecondDependency(instance, uploadViewImpl());
        com.zenvemex.iycp.presentation.create_image.ImageViewInjector.injectThirdDependency(instance, appComponent.actionRunner());
    }

    @Override
    public void bindActivity(VideoViewActivity instance) {
        VideoViewInjector.injectFirstDependency(instance, activityExtrasHelper());
        VideoViewInjector.injectNavigator(instance, toolbarController());
        VideoViewInjector.injectVideoController(instance, videoController());
        VideoViewInjector.injectSecondDependency(instance, uploadViewImpl());
        VideoViewInjector.injectThirdDependency(instance, androidEnvironment());
    }

    @Override
    public void injectLoginActivity(LoginActivity instance) {
        LoginActivityInjector.injectAuthComponent(instance, activityNavigatorImpl());
        LoginActivityInjector.injectDialogHelper(instance, dialogFactory());
        LoginActivityInjector.injectTracker(instance, loginLoginPresenter());
        LoginActivityInjector.injectNavigator(instance, notificationDispatcher());
        LoginActivityInjector.injectPresenter(instance, androidEnvironment());
        LoginActivityInjector.injectSessionProvider(instance, progressView());
    }

    @Override
    public void injectWebViewActivity(WebViewActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        WebViewActivityInjector.injectLocale(instance, dialogHelper());
        WebViewActivityInjector.injectGson(instance, androidEnvironment());
        WebViewActivityInjector.injectLoginSession(instance, loginSession());
        WebViewActivityInjector.injectImageLoader(instance, appComponent.permissionHelper());
        WebViewActivityInjector.injectJsonParser(instance, toolbarController());
        WebViewActivityInjector.injectRouter(instance, appComponent.actionRunner());
        WebViewActivityInjector.injectCoverPresenter(instance, appComponent.itemListPresenter());
        WebViewActivityInjector.injectNavigator(instance, uploadViewImpl());
        WebViewActivityInjector.injectKeyStore(instance, rowBinder());
        WebViewActivityInjector.injectUserStore(instance, progressView());
        WebViewActivityInjector.injectMediaPicker(instance, navigator());
        WebViewActivityInjector.injectSessionStore(instance, appLauncher());
        WebViewActivityInjector.injectWebBridge(instance, dialogFactory());
        WebViewActivityInjector.injectThemeSource(instance, authFlowController());
    }

    @Override
    public void inject(CompanionListActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        CompanionListActivityInjector.setSessionFlow(instance, signatureDialogView());
        CompanionListActivityInjector.setViewModel(instance, companionListNavigator());
        CompanionListActivityInjector.setBackPressHandler(instance, appComponent.actionRunner());
        CompanionListActivityInjector.setPresenter(instance, companionPresenter());
        CompanionListActivityInjector.setResources(instance, androidEnvironment());
        CompanionListActivityInjector.setSnackbar(instance, toolbarController());
    }

    @Override
    public void inject(SignActivity instance) {
        SignActivityInjector.injectLifecycleBinder(instance, appComponent.actionRunner());
        SignActivityInjector.injectSignaturePad(instance, viewHelper());
        SignActivityInjector.injectPresenter(instance, consentSigningPresenter());
        SignActivityInjector.injectResources(instance, resourceProvider());
        SignActivityInjector.injectSignDialogs(instance, documentSigner());
        SignActivityInjector.injectToolbarController(instance, toolbarController());
    }

    @Override
    public void inject(NewNoteActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        NewNoteActivityInjector.injectNavigator(instance, activityNavigatorImpl());
        NewNoteActivityInjector.injectSheetFactory(instance, dialogFactory());
        NewNoteActivityInjector.injectDialogs(instance, dialogHelper());
        NewNoteActivityInjector.injectStateManager(instance, uploadViewImpl());
        NewNoteActivityInjector.injectArgumentsReader(instance, navigator());
        NewNoteActivityInjector.injectTaskRunner(instance, appComponent.actionRunner());
        NewNoteActivityInjector.injectTracker(instance, appLauncher());
        NewNoteActivityInjector.injectLayoutBinder(instance, rowBinder());
        NewNoteActivityInjector.injectPresenter(instance, loanPresenter());
        NewNoteActivityInjector.injectResources(instance, androidEnvironment());
        NewNoteActivityInjector.injectPreferences(instance, authFlowController());
        NewNoteActivityInjector.injectToolbarHelper(instance, toolbarController());
    }

    @Override
    public void inject(NoteTemplatesActivity instance) {
        NoteTemplatesActivityInjector.injectNavigator(instance, activityNavigatorImpl());
        NoteTemplatesActivityInjector.injectToolbarHelper(instance, searchInputController());
        NoteTemplatesActivityInjector.injectTemplateItem(instance, appComponent.valueLoader2());
        NoteTemplatesActivityInjector.injectTaskRunner(instance, appComponent.actionRunner());
        NoteTemplatesActivityInjector.injectIconLoader(instance, appComponent.permissionHelper());
        NoteTemplatesActivityInjector.injectResources(instance, androidEnvironment());
        NoteTemplatesActivityInjector.injectPreferences(instance, authFlowController());
    }

    @Override
    public void inject(MedicalDischargeActivity instance) {
        MedicalDischargeActivityMembersInjector.setDialogFactory(instance, dialogHelper());
        MedicalDischargeActivityMembersInjector.setLocationTracker(instance, uploadViewImpl());
        MedicalDischargeActivityMembersInjector.setBackPressHandler(instance, appComponent.actionRunner());
        MedicalDischargeActivityMembersInjector.setViewBinder(instance, rowBinder());
        MedicalDischargeActivityMembersInjector.setPresenter(instance, medicalDischargePresenter());
        MedicalDischargeActivityMembersInjector.setStrings(instance, resourceProvider());
        MedicalDischargeActivityMembersInjector.setLayoutHelper(instance, toolbarController());
    }

    @Override
    public void inject(SnpEvaluationAdditionalDataActivity instance) {
        MedicalDischargeInjector.injectResources(instance, resourceProvider());
        MedicalDischargeInjector.injectNavigator(instance, snpEvaluationNavigator());
        MedicalDischargeInjector.injectDialogs(instance, dialogHelper());
        MedicalDischargeInjector.injectRunner(instance, appComponent.actionRunner());
        MedicalDischargeInjector.injectBinder(instance, rowBinder());
        MedicalDischargeInjector.injectPresenter(instance, medicalDischargeFormPresenter());
        MedicalDischargeInjector.injectToolbar(instance, toolbarController());
    }

    @Override
    public void injectPdfViewerActivity(PdfViewerActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        PdfViewerInjector.setDialogFactory(instance, dialogHelper());
        PdfViewerInjector.setViewerLifecycle(instance, uploadViewImpl());
        PdfViewerInjector.setIntentReader(instance, pdfViewerNavigator());
        PdfViewerInjector.setBannerController(instance, appLauncher());
        PdfViewerInjector.setViewBinder(instance, rowBinder());
        PdfViewerInjector.setDocumentPresenter(instance, appComponent.documentPresenter());
        PdfViewerInjector.setIntentExtractor(instance, pdfViewerNavigator());
        PdfViewerInjector.setPdfPresenter(instance, pdfViewerPresenter());
        PdfViewerInjector.setResources(instance, androidEnvironment());
        PdfViewerInjector.setEventTracker(instance, authFlowController());
        PdfViewerInjector.setToolbarHelper(instance, toolbarController());
    }

    @Override
    public void injectPetitionRepresentationActivity(PetitionRepresentationActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        PetitionRepresentationInjector.setAnnotationHandler(instance, appComponent.itemListPresenter());
        PetitionRepresentationInjector.setLifecycleTracker(instance, uploadViewImpl());
        PetitionRepresentationInjector.setIntentReader(instance, navigator());
        PetitionRepresentationInjector.setMenuController(instance, appLauncher());
        PetitionRepresentationInjector.setActionHandler(instance, formViewImpl());
        PetitionRepresentationInjector.setNavigationHelper(instance, appComponent.documentPresenter());
        PetitionRepresentationInjector.setPresenter(instance, medicalObjectAsUrlPresenter());
        PetitionRepresentationInjector.setPageLoader(instance, resourceProvider());
        PetitionRepresentationInjector.setTracker(instance, authFlowController());
        PetitionRepresentationInjector.setToolbarHelper(instance, toolbarController());
        PetitionRepresentationInjector.setNavigator(instance, progressView());
    }

    @Override
    public void inject(QisEpisodeChargedActivity instance) {
        QisEpisodeChargedActivityInjector.injectHelper(instance, episodeIntentReader());
        QisEpisodeChargedActivityInjector.injectNavigator(instance, patientRowView());
        QisEpisodeChargedActivityInjector.injectPageController(instance, certificateSigningPresenter());
        QisEpisodeChargedActivityInjector.injectReader(instance, imputationIntentReader());
        QisEpisodeChargedActivityInjector.injectLogger(instance, imputationNavigator());
        QisEpisodeChargedActivityInjector.injectLocalizer(instance, toolbarController());
    }

    @Override
    public void inject(QisOCRListArticles instance) {
        QisOCRListArticlesInjector.injectNavigator(instance, patientRowView());
        QisOCRListArticlesInjector.injectLogger(instance, uploadPresenter());
        QisOCRListArticlesInjector.injectLocalizer(instance, toolbarController());
    }

    @Override
    public void bindActivity(MedicalFormActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        MedicalFormActivityInjector.injectAnnotationHelper(instance, appComponent.itemListPresenter());
        MedicalFormActivityInjector.injectHeaderHelper(instance, activityNavigatorImpl());
        MedicalFormActivityInjector.injectTemplateSettings(instance, dialogFactory());
        MedicalFormActivityInjector.injectSessionStore(instance, directoryCleaner());
        MedicalFormActivityInjector.injectSettingsStore(instance, conversionScheduler());
        MedicalFormActivityInjector.injectPreferenceStore(instance, appComponent.flagLoader());
        MedicalFormActivityInjector.injectLocationProvider(instance, fileManager());
        MedicalFormActivityInjector.injectCalendarHelper(instance, uploadViewImpl());
        MedicalFormActivityInjector.injectDocumentGenerator(instance, navigator());
        MedicalFormActivityInjector.injectSnpService(instance, appComponent.actionRunner());
        MedicalFormActivityInjector.injectStorageHelper(instance, appLauncher());
        MedicalFormActivityInjector.injectFormRepository(instance, formViewImpl());
        MedicalFormActivityInjector.injectRouteRepository(instance, pdfViewerNavigator());
        MedicalFormActivityInjector.injectPhotoLoader(instance, basePresenter());
        MedicalFormActivityInjector.injectValidator(instance, androidEnvironment());
        MedicalFormActivityInjector.injectNetworkMonitor(instance, appComponent.flagSetter());
        MedicalFormActivityInjector.injectSurgeryRepository(instance, authFlowController());
        MedicalFormActivityInjector.injectTimeFormatter(instance, textHelper());
        MedicalFormActivityInjector.injectDateFormatter(instance, dateTimePicker());
        MedicalFormActivityInjector.injectFormMapper(instance, toolbarController());
    }

    @Override
    public void onMedicalFormActivity(CreateMedicalFormActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        CreateMedicalFormActivityInjector.injectAnnotator(instance, appComponent.itemListPresenter());
        CreateMedicalFormActivityInjector.injectTracker(instance, uploadViewImpl());
        CreateMedicalFormActivityInjector.injectIntentReader(instance, navigator());
        CreateMedicalFormActivityInjector.injectNavigator(instance, appComponent.actionRunner());
        CreateMedicalFormActivityInjector.injectLogger(instance, appLauncher());
        CreateMedicalFormActivityInjector.injectViewModel(instance, rowBinder());
        CreateMedicalFormActivityInjector.injectResultHandler(instance, reportSubmitter());
        CreateMedicalFormActivityInjector.injectDialogHelper(instance, resourceProvider());
        CreateMedicalFormActivityInjector.injectRouter(instance, formNavigator());
        CreateMedicalFormActivityInjector.injectErrorHandler(instance, authFlowController());
        CreateMedicalFormActivityInjector.injectThemeHelper(instance, toolbarController());
    }

    @Override
    public void onRouteOpened(MedicalRouteActivity instance) {
        MedicalRouteActivityInjector.injectRouteToolbar(instance, medicalFormTemplatePresenter());
        MedicalRouteActivityInjector.injectRouteCoordinator(instance, authFlowController());
        MedicalRouteActivityInjector.injectRouteAnalytics(instance, uploadViewImpl());
        MedicalRouteActivityInjector.injectToolbarPresenter(instance, toolbarController());
        MedicalRouteActivityInjector.injectResources(instance, androidEnvironment());
        MedicalRouteActivityInjector.injectRouteNavigator(instance, navigator());
    }

    @Override
    public void onTemplateActivitySelected(SelectMedicalFormTemplateActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        SelectMedicalFormTemplateActivityInjector.injectTemplatePresenter(instance, activityNavigatorImpl());
        SelectMedicalFormTemplateActivityInjector.injectFragmentHelper(instance, recordingScreen());
        SelectMedicalFormTemplateActivityInjector.injectBinding(instance, confirmDialogFactory());
        SelectMedicalFormTemplateActivityInjector.injectSessionStore(instance, appComponent.dataSource());
        SelectMedicalFormTemplateActivityInjector.injectAnalytics(instance, uploadViewImpl());
        SelectMedicalFormTemplateActivityInjector.injectRouteNavigator(instance, navigator());
        SelectMedicalFormTemplateActivityInjector.injectBackPresenter(instance, appComponent.actionRunner());
        SelectMedicalFormTemplateActivityInjector.injectDialogBinder(instance, appLauncher());
        SelectMedicalFormTemplateActivityInjector.injectDialogHelper(instance, rowBinder());
        SelectMedicalFormTemplateActivityInjector.injectTemplateNavigator(instance, checklistDataLoader());
        SelectMedicalFormTemplateActivityInjector.injectToolbarPresenter(instance, androidEnvironment());
        SelectMedicalFormTemplateActivityInjector.injectFlowController(instance, formNavigator());
        SelectMedicalFormTemplateActivityInjector.injectPatientTracker(instance, authFlowController());
        SelectMedicalFormTemplateActivityInjector.injectToolbarHelper(instance, toolbarController());
    }

    @Override
    public void onSnpDetailActivitySelected(SnpFormDetailActivity instance) {
        SnpFormDetailActivityInjector.injectPhotoHelper(instance, syncCallbacks());
        SnpFormDetailActivityInjector.injectBinder(instance, appComponent.documentLoader());
        SnpFormDetailActivityInjector.injectDialogFactory(instance, dialogHelper());
        SnpFormDetailActivityInjector.injectIntentReader(instance, intentExtras());
        SnpFormDetailActivityInjector.injectBackPresenter(instance, appComponent.actionRunner());
        SnpFormDetailActivityInjector.injectPresenter(instance, medicalFormCreationPresenter());
        SnpFormDetailActivityInjector.injectResources(instance, androidEnvironment());
        SnpFormDetailActivityInjector.injectFormPresenter(instance, toolbarController());
        SnpFormDetailActivityInjector.injectEventSender(instance, snpEvaluationNavigator());
    }

    @Override
    public void onActivityReady(SurgeryCheckListFormActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        SurgeryCheckListFormActivityInjector.injectNavigator(instance, activityNavigatorImpl());
        SurgeryCheckListFormActivityInjector.injectDialogBuilder(instance, conditionalDialogBuilder());
        SurgeryCheckListFormActivityInjector.injectImageLoader(instance, dialogFactory());
        SurgeryCheckListFormActivityInjector.injectSnackbarHelper(instance, consentDialogView());
        SurgeryCheckListFormActivityInjector.injectAllergyManager(instance, allergiesScreen());
        SurgeryCheckListFormActivityInjector.injectDialogFactory(instance, dialogHelper());
        SurgeryCheckListFormActivityInjector.injectTracker(instance, uploadViewImpl());
        SurgeryCheckListFormActivityInjector.injectIntentReader(instance, navigator());
        SurgeryCheckListFormActivityInjector.injectLifecycleRunner(instance, appComponent.actionRunner());
        SurgeryCheckListFormActivityInjector.injectReflectionLoader(instance, appLauncher());
        SurgeryCheckListFormActivityInjector.injectChecklistPresenter(instance, checklistPresenter());
        SurgeryCheckListFormActivityInjector.injectResourceHelper(instance, androidEnvironment());
        SurgeryCheckListFormActivityInjector.injectToolbarHelper(instance, toolbarController());
    }

    @Override
    public void onProcessOpened(AssociatedProcessActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        AssociatedProcessActivityInjector.injectDataSource(instance, associatedProcessLauncher());
        AssociatedProcessActivityInjector.injectNavigator(instance, appComponent.actionRunner());
        AssociatedProcessActivityInjector.injectLogger(instance, appLauncher());
        AssociatedProcessActivityInjector.injectPresenter(instance, detailLoader());
        AssociatedProcessActivityInjector.injectResourceHelper(instance, androidEnvironment());
        AssociatedProcessActivityInjector.injectErrorHandler(instance, authFlowController());
        AssociatedProcessActivityInjector.injectConfig(instance, toolbarController());
    }

    @Override
    public void inject(QisTemplateActivity instance) {
        QisTemplateActivityInjector.injectPresenter(instance, uploadViewImpl());
        QisTemplateActivityInjector.injectHelper(instance, imputationNavigator());
        QisTemplateActivityInjector.injectNavigator(instance, navigator());
        QisTemplateActivityInjector.injectMapper(instance, patientNavigator());
        QisTemplateActivityInjector.injectGateway(instance, formViewImpl());
        QisTemplateActivityInjector.injectAnalytics(instance, patientRowView());
        QisTemplateActivityInjector.injectTracker(instance, patientRowView());
        QisTemplateActivityInjector.injectRepository(instance, consultationPresenter());
        QisTemplateActivityInjector.injectReader(instance, imputationIntentReader());
        QisTemplateActivityInjector.injectLogger(instance, imputationNavigator());
        QisTemplateActivityInjector.injectExecutor(instance, documentSendPresenter());
        QisTemplateActivityInjector.injectLocalizer(instance, toolbarController());
    }

    @Override
    public void inject(QisTemplateArticleActivity instance) {
        QisTemplateArticleActivityInjector.injectNavigator(instance, patientRowView());
        QisTemplateArticleActivityInjector.injectPresenter(instance, cartPresenter());
        QisTemplateArticleActivityInjector.injectHelper(instance, uploadPresenter());
        QisTemplateArticleActivityInjector.injectMapper(instance, androidEnvironment());
        QisTemplateArticleActivityInjector.injectLocalizer(instance, toolbarController());
    }

    @Override
    public void inject(QisTemplateArticleKitActivity instance) {
        QisTemplateArticleKitActivityInjector.injectNavigator(instance, patientRowView());
        QisTemplateArticleKitActivityInjector.injectHelper(instance, uploadPresenter());
        QisTemplateArticleKitActivityInjector.injectLocalizer(instance, toolbarController());
    }

    @Override
    public void injectActivity(InterconsultationResponseActivity instance) {
        com.zenvemex.iycp.presentation.intercosultation_response.ActivityInjector.injectProgressIndicator(instance, syncCallbacks());
        com.zenvemex.iycp.presentation.intercosultation_response.ActivityInjector.injectDialogFactory(instance, dialogHelper());
        com.zenvemex.iycp.presentation.intercosultation_response.ActivityInjector.injectViewNavigator(instance, uploadViewImpl());
        com.zenvemex.iycp.presentation.intercosultation_response.ActivityInjector.injectIntentExtractor(instance, navigator());
        com.zenvemex.iycp.presentation.intercosultation_response.ActivityInjector.injectPresenter(instance, interconsultationResponsePresenter());
        com.zenvemex.iycp.presentation.intercosultation_response.ActivityInjector.injectStringProvider(instance, androidEnvironment());
        com.zenvemex.iycp.presentation.intercosultation_response.ActivityInjector.injectNavigator(instance, toolbarController());
    }

    @Override
    public void injectActivity(LauncherActivity instance) {
        LauncherActivityInjector.injectHexEncoder(instance, appComponent.textCodec());
        LauncherActivityInjector.injectLaunchController(instance, activityNavigatorImpl());
        LauncherActivityInjector.injectLaunchPresenter(instance, launchPresenter());
        LauncherActivityInjector.injectLinkHandler(instance, appComponent.notificationSyncTrigger());
        LauncherActivityInjector.injectPushRouter(instance, notificationDispatcher());
        LauncherActivityInjector.injectMessageDisplayer(instance, notificationChannelCreator());
        LauncherActivityInjector.injectBuildFlavor(instance, androidEnvironment());
    }

    @Override
    public void injectMedicalNoteActivity(MedicalNoteActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        MedicalNoteActivityInjector.injectAnnotationsHelper(instance, appComponent.itemListPresenter());
        MedicalNoteActivityInjector.injectNoteHelper(instance, activityNavigatorImpl());
        MedicalNoteActivityInjector.injectActivityLogger(instance, uploadViewImpl());
        MedicalNoteActivityInjector.injectTextRenderer(instance, navigator());
        MedicalNoteActivityInjector.injectBackHandler(instance, appComponent.actionRunner());
        MedicalNoteActivityInjector.injectFlagHelper(instance, appLauncher());
        MedicalNoteActivityInjector.injectFormRenderer(instance, formViewImpl());
        MedicalNoteActivityInjector.injectPresenter(instance, medicalNotePresenter());
        MedicalNoteActivityInjector.injectResources(instance, resourceProvider());
        MedicalNoteActivityInjector.injectRouter(instance, authFlowController());
        MedicalNoteActivityInjector.injectToolbarManager(instance, toolbarController());
    }

    @Override
    public void injectMedicalPrescriptionActivity(MedicalPrescriptionActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        MedicalPrescriptionActivityBinder.injectDialogFactory(instance, confirmDialogFactory());
        MedicalPrescriptionActivityBinder.injectPresenter(instance, prescriptionPresenter());
        MedicalPrescriptionActivityBinder.injectRouter(instance, authFlowController());
        MedicalPrescriptionActivityBinder.injectDataSource(instance, androidEnvironment());
        MedicalPrescriptionActivityBinder.injectUseCase(instance, toolbarController());
        MedicalPrescriptionActivityBinder.injectPreferences(instance, pinFlowController());
        MedicalPrescriptionActivityBinder.injectTracker(instance, uploadViewImpl());
        MedicalPrescriptionActivityBinder.injectSession(instance, activityNavigatorImpl());
        MedicalPrescriptionActivityBinder.injectNavigator(instance, formViewImpl());
        MedicalPrescriptionActivityBinder.injectRefreshRegistrar(instance, dialogFactory());
        MedicalPrescriptionActivityBinder.injectRepository(instance, appLauncher());
        MedicalPrescriptionActivityBinder.injectExtrasReader(instance, navigator());
    }

    @Override
    public void inject(MedicalReportActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        MedicalReportInjector.injectAnnotations(instance, appComponent.itemListPresenter());
        MedicalReportInjector.injectRouter(instance, activityNavigatorImpl());
        MedicalReportInjector.injectLifecycleHelper(instance, uploadViewImpl());
        MedicalReportInjector.injectIntentParser(instance, navigator());
        MedicalReportInjector.injectTitleFormatter(instance, appLauncher());
        MedicalReportInjector.injectPanelController(instance, formViewImpl());
        MedicalReportInjector.injectPresenter(instance, medicalReportPresenter());
        MedicalReportInjector.injectResources(instance, androidEnvironment());
        MedicalReportInjector.injectDialogs(instance, authFlowController());
        MedicalReportInjector.injectToolbarHelper(instance, toolbarController());
    }

    @Override
    public void inject(NewsActivity instance) {
        NewsActivityInjector.injectPresenter(instance, listLoader());
        NewsActivityInjector.injectResources(instance, resourceProvider());
        NewsActivityInjector.injectNavigator(instance, toolbarController());
    }

    @Override
    public void inject(NewsDetailActivity instance) {
        NewsDetailActivityInjector.injectResources(instance, resourceProvider());
        NewsDetailActivityInjector.injectNavigator(instance, toolbarController());
    }

    @Override
    public void accept(ScribeMedicalReportActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        ScribeMedicalReportInjector.setNavigator(instance, syncCallbacks());
        ScribeMedicalReportInjector.setIntentHolder(instance, medicalReportNavigator());
        ScribeMedicalReportInjector.setActionRunner(instance, appComponent.actionRunner());
        ScribeMedicalReportInjector.setContentRenderer(instance, rowBinder());
        ScribeMedicalReportInjector.setPresenter(instance, scribeMedicalReportPresenter());
        ScribeMedicalReportInjector.setToolbarController(instance, toolbarController());
    }

    @Override
    public void handle(ScribeFormTemplateActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        ScribeFormTemplateInjector.setNavigator(instance, confirmDialogFactory());
        ScribeFormTemplateInjector.setDialogHelper(instance, dialogHelper());
        ScribeFormTemplateInjector.setTracker(instance, uploadViewImpl());
        ScribeFormTemplateInjector.setArgumentsParser(instance, navigator());
        ScribeFormTemplateInjector.setActionRunner(instance, appComponent.actionRunner());
        ScribeFormTemplateInjector.setContentRenderer(instance, rowBinder());
        ScribeFormTemplateInjector.setPresenter(instance, scribeFormTemplatePresenter());
        ScribeFormTemplateInjector.setResources(instance, resourceProvider());
        ScribeFormTemplateInjector.setDialogFactory(instance, saveDeleteDialog());
        ScribeFormTemplateInjector.setToolbarController(instance, toolbarController());
    }

    @Override
    public void inject(EntranceExitRegistrationActivity instance) {
        EntranceExitActivityInjector.injectProgressDialogs(instance, ui2DialogFactory());
        EntranceExitActivityInjector.injectDialogHelper(instance, syncCallbacks());
        EntranceExitActivityInjector.injectSummaryRenderer(instance, uploadViewImpl());
        EntranceExitActivityInjector.injectNavigator(instance, entranceExitRouter());
        EntranceExitActivityInjector.injectLifecycleBinder(instance, appComponent.actionRunner());
        EntranceExitActivityInjector.injectLayoutHelper(instance, patientRowView());
        EntranceExitActivityInjector.injectPresenter(instance, entranceExitPresenter());
        EntranceExitActivityInjector.injectDatePickerHelper(instance, dateTimePicker());
        EntranceExitActivityInjector.injectToolbarController(instance, toolbarController());
    }

    @Override
    public void bindActivity(PathologicalAnatomyListActivity instance) {
        ActivityFieldInjector.setTracker(instance, uploadViewImpl());
        ActivityFieldInjector.setExtrasReader(instance, navigator());
        ActivityFieldInjector.setDetailRenderer(instance, formViewImpl());
        ActivityFieldInjector.setPresenter(instance, searchLoader());
        ActivityFieldInjector.setResources(instance, androidEnvironment());
        ActivityFieldInjector.setDataProvider(instance, authFlowController());
        ActivityFieldInjector.setToolbar(instance, toolbarController());
    }

    @Override
    public void onConfirmCreation(ConfirmPetitionCreationActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        ConfirmPetitionInjector.injectPetitionRepository(instance, activityNavigatorImpl());
        ConfirmPetitionInjector.injectSheetFactory(instance, dialogFactory());
        ConfirmPetitionInjector.injectConfirmDialogs(instance, confirmDialogFactory());
        ConfirmPetitionInjector.injectDialogFactory(instance, dialogHelper());
        ConfirmPetitionInjector.injectImageLoader(instance, pinFlowController());
        ConfirmPetitionInjector.injectEventLogger(instance, appComponent.mainThreadExecutor());
        ConfirmPetitionInjector.injectSessionMonitor(instance, uploadViewImpl());
        ConfirmPetitionInjector.injectPetitionCardBinder(instance, multipleSelectionIntentHelper());
        ConfirmPetitionInjector.injectNavigator(instance, navigator());
        ConfirmPetitionInjector.injectThemeHelper(instance, multiSelectDialogController());
        ConfirmPetitionInjector.injectDataStore(instance, appComponent.actionRunner());
        ConfirmPetitionInjector.injectTraceLogger(instance, appComponent.threadExecutor());
        ConfirmPetitionInjector.injectThemeSource(instance, appLauncher());
        ConfirmPetitionInjector.injectLayoutBinder(instance, rowBinder());
        ConfirmPetitionInjector.injectNotifyMeSection(instance, toggleSwitchPresenter());
        ConfirmPetitionInjector.injectCartPresenter(instance, petitionCartPresenter());
        ConfirmPetitionInjector.injectResources(instance, androidEnvironment());
        ConfirmPetitionInjector.injectResponsibleDoctorSection(instance, toggleSwitchPresenter());
        ConfirmPetitionInjector.injectConfig(instance, saveDeleteDialog());
        ConfirmPetitionInjector.injectPreferences(instance, formNavigator());
        ConfirmPetitionInjector.injectSessionStore(instance, authFlowController());
        ConfirmPetitionInjector.injectToolbarController(instance, toolbarController());
        ConfirmPetitionInjector.injectFieldHighlighter(instance, textHelper());
        ConfirmPetitionInjector.injectPickerFactory(instance, dateTimePicker());
        ConfirmPetitionInjector.injectSnackbar(instance, toastHelper());
    }

    @Override
    public void onCreatePetition(CreatePetitionActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        CreatePetitionInjector.injectActivityNavigator(instance, activityNavigatorImpl());
        CreatePetitionInjector.injectSearchInput(instance, searchInputController());
        CreatePetitionInjector.injectDialogFactory(instance, dialogFactory());
        CreatePetitionInjector.injectConfirmDialogs(instance, confirmDialogFactory());
        CreatePetitionInjector.injectDialogHelper(instance, dialogHelper());
        CreatePetitionInjector.injectUploadView(instance, uploadViewImpl());
        CreatePetitionInjector.injectNavigator(instance, navigator());
        CreatePetitionInjector.injectActionRunner(instance, appComponent.actionRunner());
        CreatePetitionInjector.injectAppLauncher(instance, appLauncher());
        CreatePetitionInjector.injectSectionBinder(instance, sectionRowBinder());
        CreatePetitionInjector.injectPresenter(instance, petitionPresenter());
        CreatePetitionInjector.injectEnvironment(instance, androidEnvironment());
        CreatePetitionInjector.injectAuthFlow(instance, authFlowController());
    }

    @Override
    public void onInformedConsent(PetitionInformedConsentActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        PetitionInformedConsentActivityInjector.setNavigator(instance, syncCallbacks());
        PetitionInformedConsentActivityInjector.setDialogFactory(instance, dialogHelper());
        PetitionInformedConsentActivityInjector.setActivityLauncher(instance, uploadViewImpl());
        PetitionInformedConsentActivityInjector.setIntentParams(instance, navigator());
        PetitionInformedConsentActivityInjector.setBackHandler(instance, appComponent.actionRunner());
        PetitionInformedConsentActivityInjector.setScreenHelper(instance, appLauncher());
        PetitionInformedConsentActivityInjector.setConsentRenderer(instance, rowBinder());
        PetitionInformedConsentActivityInjector.setPresenter(instance, newPetitionPresenter());
        PetitionInformedConsentActivityInjector.setResourceHelper(instance, androidEnvironment());
        PetitionInformedConsentActivityInjector.setToolbarHelper(instance, authFlowController());
        PetitionInformedConsentActivityInjector.setSourceProvider(instance, textHelper());
        PetitionInformedConsentActivityInjector.setCopyHandler(instance, toastHelper());
        PetitionInformedConsentActivityInjector.setToolbarController(instance, toolbarController());
    }

    @Override
    public void onMultipleSelection(MultipleSelectionPetitionQuestionActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        MultipleSelectionPetitionQuestionActivityInjector.injectPetitionSession(instance, uploadViewImpl());
        MultipleSelectionPetitionQuestionActivityInjector.injectNavigator(instance, multipleSelectionIntentHelper());
        MultipleSelectionPetitionQuestionActivityInjector.injectBinder(instance, appComponent.actionRunner());
        MultipleSelectionPetitionQuestionActivityInjector.injectRepository(instance, appLauncher());
        MultipleSelectionPetitionQuestionActivityInjector.injectAnswerStore(instance, interconsultationModel());
        MultipleSelectionPetitionQuestionActivityInjector.injectListener(instance, resourceProvider());
        MultipleSelectionPetitionQuestionActivityInjector.injectFormatter(instance, authFlowController());
        MultipleSelectionPetitionQuestionActivityInjector.injectValidator(instance, searchInputController());
    }

    @Override
    public void onSelectedElements(SelectedPetitionElementsActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        SelectedPetitionElementsInjector.setPetitionElementSelection(instance, activityNavigatorImpl());
        SelectedPetitionElementsInjector.setChoiceDialogFactory(instance, dialogFactory());
        SelectedPetitionElementsInjector.setSignatureStore(instance, confirmDialogFactory());
        SelectedPetitionElementsInjector.setDialogFactory(instance, dialogHelper());
        SelectedPetitionElementsInjector.setSummaryPresenter(instance, uploadViewImpl());
        SelectedPetitionElementsInjector.setPetitionNavigator(instance, navigator());
        SelectedPetitionElementsInjector.setConfirmationGate(instance, appComponent.actionRunner());
        SelectedPetitionElementsInjector.setThemeConfig(instance, appLauncher());
        SelectedPetitionElementsInjector.setPetitionPresenter(instance, interconsultationPresenter());
        SelectedPetitionElementsInjector.setStringResolver(instance, androidEnvironment());
        SelectedPetitionElementsInjector.setSharingPolicy(instance, authFlowController());
        SelectedPetitionElementsInjector.setPetitionListState(instance, toolbarController());
    }

    @Override
    public void inject(EditPrescriptionActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectInteractor(instance, activityNavigatorImpl());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectNavigator(instance, dialogFactory());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectAllergyRouter(instance, allergiesScreen());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectDialogs(instance, dialogHelper());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectSessionManager(instance, uploadViewImpl());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectIntentReader(instance, navigator());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectBackHandler(instance, appComponent.actionRunner());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectCacheStore(instance, appLauncher());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectLayoutHelper(instance, rowBinder());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectPresenter(instance, itemListPresenter());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectResources(instance, androidEnvironment());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectPollingRunner(instance, pinFlowController());
        com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionInjector.injectToolbarHelper(instance, toolbarController());
    }

    @Override
    public void inject(NewAmbulantPrescriptionActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        AmbulantPrescriptionActivityInjector.setSessionStore(instance, syncCallbacks());
        AmbulantPrescriptionActivityInjector.setDraftRepository(instance, dialogFactory());
        AmbulantPrescriptionActivityInjector.setPatientProvider(instance, prescriptionExtras());
        AmbulantPrescriptionActivityInjector.setAllergyRepository(instance, allergiesScreen());
        AmbulantPrescriptionActivityInjector.setDialogFactory(instance, dialogHelper());
        AmbulantPrescriptionActivityInjector.setMedicationCatalog(instance, uploadViewImpl());
        AmbulantPrescriptionActivityInjector.setDosageRules(instance, appComponent.actionRunner());
        AmbulantPrescriptionActivityInjector.setUnitFormatter(instance, appLauncher());
        AmbulantPrescriptionActivityInjector.setPrescriptionStore(instance, patientRowView());
        AmbulantPrescriptionActivityInjector.setPresenter(instance, submitPresenter());
        AmbulantPrescriptionActivityInjector.setImageLoader(instance, androidEnvironment());
        AmbulantPrescriptionActivityInjector.setSettingsStore(instance, authFlowController());
        AmbulantPrescriptionActivityInjector.setPrescriptionMapper(instance, toolbarController());
    }

    @Override
    public void inject(NewPrescriptionActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        PrescriptionActivityInjector.setRouteStore(instance, choiceDialogFactory());
        PrescriptionActivityInjector.setResourceLoader(instance, activityNavigatorImpl());
        PrescriptionActivityInjector.setDraftRepository(instance, dialogFactory());
        PrescriptionActivityInjector.setAllergyRepository(instance, allergiesScreen());
        PrescriptionActivityInjector.setDialogFactory(instance, dialogHelper());
        PrescriptionActivityInjector.setMedicationCatalog(instance, uploadViewImpl());
        PrescriptionActivityInjector.setPrescriptionStore(instance, navigator());
        PrescriptionActivityInjector.setDosageRules(instance, appComponent.actionRunner());
        PrescriptionActivityInjector.setUnitFormatter(instance, appLauncher());
        PrescriptionActivityInjector.setSignatureStore(instance, sectionRowBinder());
        PrescriptionActivityInjector.setPatientStore(instance, prescription2ImputationPresenter());
        PrescriptionActivityInjector.setImageLoader(instance, androidEnvironment());
        PrescriptionActivityInjector.setVisitMapper(instance, searchBarController());
        PrescriptionActivityInjector.setSettingsStore(instance, authFlowController());
    }

    @Override
    public void inject(PrescriptionConfirmationActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        PrescriptionConfirmationActivityInjector.setPrescriptionInteractor(instance, activityNavigatorImpl());
        PrescriptionConfirmationActivityInjector.setNavigator(instance, dialogFactory());
        PrescriptionConfirmationActivityInjector.setAllergyRouter(instance, allergiesScreen());
        PrescriptionConfirmationActivityInjector.setDialogs(instance, dialogHelper());
        PrescriptionConfirmationActivityInjector.setBackHandler(instance, pinFlowController());
        PrescriptionConfirmationActivityInjector.setExecutor(instance, appComponent.mainThreadExecutor());
        PrescriptionConfirmationActivityInjector.setSessionManager(instance, uploadViewImpl());
        PrescriptionConfirmationActivityInjector.setIntentReader(instance, navigator());
        PrescriptionConfirmationActivityInjector.setBackNavigator(instance, appComponent.actionRunner());
        PrescriptionConfirmationActivityInjector.setExecutorFactory(instance, appComponent.threadExecutor());
        PrescriptionConfirmationActivityInjector.setAppLauncher(instance, appLauncher());
        PrescriptionConfirmationActivityInjector.setHeaderInflater(instance, rowBinder());
        PrescriptionConfirmationActivityInjector.setPresenterBuilder(instance, builder());
        PrescriptionConfirmationActivityInjector.setResources(instance, androidEnvironment());
        PrescriptionConfirmationActivityInjector.setSharedPrefs(instance, saveDeleteDialog());
        PrescriptionConfirmationActivityInjector.setIgnoredHelper(instance, formNavigator());
        PrescriptionConfirmationActivityInjector.setPollingRunner(instance, authFlowController());
        PrescriptionConfirmationActivityInjector.setToastPresenter(instance, toastHelper());
        PrescriptionConfirmationActivityInjector.setToolbarHelper(instance, toolbarController());
    }

    @Override
    public void inject(SelectPrescriptionAdministrationHoursActivity instance) {
        com.zenvemex.iycp.presentation.new_prescription.view.SelectAdministrationHoursInjector.injectUploadView(instance, uploadViewImpl());
        com.zenvemex.iycp.presentation.new_prescription.view.SelectAdministrationHoursInjector.injectActionRunner(instance, appComponent.actionRunner());
        com.zenvemex.iycp.presentation.new_prescription.view.SelectAdministrationHoursInjector.injectEnvironment(instance, androidEnvironment());
        com.zenvemex.iycp.presentation.new_prescription.view.SelectAdministrationHoursInjector.injectToolbarController(instance, toolbarController());
    }

    @Override
    public void inject(SelectMixtureAdditivesActivity instance) {
        SelectMixtureAdditivesActivityInjector.setDialogs(instance, dialogHelper());
        SelectMixtureAdditivesActivityInjector.setUploadView(instance, uploadViewImpl());
        SelectMixtureAdditivesActivityInjector.setActionRunner(instance, appComponent.actionRunner());
        SelectMixtureAdditivesActivityInjector.setPresenter(instance, appComponent.itemSelectionPresenter());
        SelectMixtureAdditivesActivityInjector.setConfiguration(instance, androidEnvironment());
        SelectMixtureAdditivesActivityInjector.setToolbarController(instance, toolbarController());
    }

    @Override
    public void inject(MedicalProgressListActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        MedicalProgressListInjector.injectDialogFactory(instance, dialogFactory());
        MedicalProgressListInjector.injectTracker(instance, uploadViewImpl());
        MedicalProgressListInjector.injectIntentParser(instance, navigator());
        MedicalProgressListInjector.injectDispatcher(instance, appComponent.actionRunner());
        MedicalProgressListInjector.injectViewHelper(instance, appLauncher());
        MedicalProgressListInjector.injectPresenter(instance, medicalProgressListPresenter());
        MedicalProgressListInjector.injectResources(instance, resourceProvider());
        MedicalProgressListInjector.injectNavigator(instance, authFlowController());
        MedicalProgressListInjector.injectLoadingHelper(instance, toolbarController());
    }

    @Override
    public void onConsentSigningReady(ConsentSigningActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        ConsentSigningActivityInjector.setSessionFlow(instance, signatureDialogView());
        ConsentSigningActivityInjector.setViewModel(instance, companionListNavigator());
        ConsentSigningActivityInjector.setSigningDialogs(instance, dialogHelper());
        ConsentSigningActivityInjector.setSignatureHelper(instance, uploadViewImpl());
        ConsentSigningActivityInjector.setToolbarHelper(instance, navigator());
        ConsentSigningActivityInjector.setBackPressHandler(instance, appComponent.actionRunner());
        ConsentSigningActivityInjector.setImageLoader(instance, appLauncher());
        ConsentSigningActivityInjector.setSnackbarHelper(instance, viewHelper());
        ConsentSigningActivityInjector.setPresenter(instance, consentsigningConsentSigningPresenter());
        ConsentSigningActivityInjector.setResources(instance, androidEnvironment());
        ConsentSigningActivityInjector.setNavigator(instance, authFlowController());
        ConsentSigningActivityInjector.setDialogs(instance, documentSigner());
        ConsentSigningActivityInjector.setSnackbar(instance, toolbarController());
    }

    @Override
    public void attachActivity(ConversationFilterActivity instance) {
        ConversationFilterActivityInjector.setNavigator(instance, uploadViewImpl());
        ConversationFilterActivityInjector.setBackHandler(instance, appComponent.actionRunner());
        ConversationFilterActivityInjector.setPresenter(instance, conversationFilterPresenter());
        ConversationFilterActivityInjector.setResourceHelper(instance, resourceProvider());
        ConversationFilterActivityInjector.setViewHelper(instance, toolbarController());
    }

    @Override
    public void injectPatientsConversation(PatientsConversation instance) {
        PatientsConversationInjector.injectDependency1(instance, uploadViewImpl());
        PatientsConversationInjector.injectDependency2(instance, resourceProvider());
        PatientsConversationInjector.injectDependency3(instance, toolbarController());
    }

    @Override
    public void onEpisodeTypeSelected(FilterEpisodeTypeActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        FilterEpisodeTypeActivityInjector.injectPresenter6(instance, selectionPresenter());
        FilterEpisodeTypeActivityInjector.injectToolbarController(instance, toolbarController());
        FilterEpisodeTypeActivityInjector.injectScreenRouter(instance, uploadViewImpl());
        FilterEpisodeTypeActivityInjector.injectBackHandler(instance, appComponent.actionRunner());
        FilterEpisodeTypeActivityInjector.injectFilterDataSource(instance, progressView());
        FilterEpisodeTypeActivityInjector.injectResourceProvider(instance, androidEnvironment());
        FilterEpisodeTypeActivityInjector.injectStyleProvider(instance, authFlowController());
        FilterEpisodeTypeActivityInjector.injectThemeProvider(instance, appLauncher());
    }

    @Override
    public void injectFilterMedicalObject(FilterMedicalObjectByTypeActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        FilterMedicalObjectByTypeActivityInjector.injectPresenter7(instance, codePresenter());
        FilterMedicalObjectByTypeActivityInjector.injectToolbarController(instance, toolbarController());
        FilterMedicalObjectByTypeActivityInjector.injectBackHandler(instance, appComponent.actionRunner());
        FilterMedicalObjectByTypeActivityInjector.injectScreenRouter(instance, uploadViewImpl());
        FilterMedicalObjectByTypeActivityInjector.injectFilterDataSource(instance, progressView());
        FilterMedicalObjectByTypeActivityInjector.injectResourceProvider(instance, androidEnvironment());
        FilterMedicalObjectByTypeActivityInjector.injectStyleProvider(instance, authFlowController());
        FilterMedicalObjectByTypeActivityInjector.injectThemeProvider(instance, appLauncher());
    }

    @Override
    public void injectFilterPetition(FilterPetitionByStatusActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        FilterPetitionByStatusActivityInjector.injectPresenter8(instance, optionPresenter());
        FilterPetitionByStatusActivityInjector.injectTextProvider(instance, activityNavigatorImpl());
        FilterPetitionByStatusActivityInjector.injectToolbarController(instance, toolbarController());
        FilterPetitionByStatusActivityInjector.injectBackHandler(instance, appComponent.actionRunner());
        FilterPetitionByStatusActivityInjector.injectScreenRouter(instance, uploadViewImpl());
        FilterPetitionByStatusActivityInjector.injectFilterDataSource(instance, progressView());
        FilterPetitionByStatusActivityInjector.injectResourceProvider(instance, androidEnvironment());
        FilterPetitionByStatusActivityInjector.injectStyleProvider(instance, authFlowController());
        FilterPetitionByStatusActivityInjector.injectThemeProvider(instance, appLauncher());
    }

    @Override
    public void onTemplateChosen(SnpFormTemplatesActivity instance) {
        SnpFormTemplatesInjector.injectFormTemplateService(instance, dialogHelper());
        SnpFormTemplatesInjector.injectFormTemplateStore(instance, snpFormTemplatesNavigator());
        SnpFormTemplatesInjector.injectFormTemplateMapper(instance, appComponent.actionRunner());
        SnpFormTemplatesInjector.injectFormTemplateRouter(instance, patientSearchPresenter());
        SnpFormTemplatesInjector.injectFormTemplateValidator(instance, resourceProvider());
        SnpFormTemplatesInjector.injectFormTemplateCache(instance, snpFormDetailNavigator());
        SnpFormTemplatesInjector.injectFormTemplateLogger(instance, toolbarController());
    }

    @Override
    public void injectOtherPatientTasks(OtherPatientTasksActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        OtherPatientTasksActivityInjector.injectDependency1(instance, syncCallbacks());
        OtherPatientTasksActivityInjector.injectDependency2(instance, dialogFactory());
        OtherPatientTasksActivityInjector.injectDependency3(instance, uploadViewImpl());
        OtherPatientTasksActivityInjector.injectDependency4(instance, appComponent.actionRunner());
        OtherPatientTasksActivityInjector.injectDependency5(instance, patientRowView());
        OtherPatientTasksActivityInjector.injectDependency6(instance, documentPresenter());
        OtherPatientTasksActivityInjector.injectDependency7(instance, androidEnvironment());
        OtherPatientTasksActivityInjector.injectDependency8(instance, dateSpanFactory());
        OtherPatientTasksActivityInjector.injectDependency9(instance, toolbarController());
    }

    @Override
    public void onPatientChosen(SnpPatientActivity instance) {
        SnpPatientInjector.injectPatientSessionTracker(instance, uploadViewImpl());
        SnpPatientInjector.injectPatientSummaryController(instance, appLauncher());
        SnpPatientInjector.injectPatientIntentParser(instance, patientRowView());
        SnpPatientInjector.injectPatientNavigator(instance, chartLauncher());
        SnpPatientInjector.injectPatientResources(instance, androidEnvironment());
        SnpPatientInjector.injectPatientRepository(instance, snpPatientArgs());
        SnpPatientInjector.injectPatientLogger(instance, toolbarController());
    }

    @Override
    public void handlePatient(PatientActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        PatientActivityInjector.injectDependency1(instance, ui2DialogFactory());
        PatientActivityInjector.injectDependency2(instance, appComponent.itemListPresenter());
        PatientActivityInjector.injectDependency3(instance, activityNavigatorImpl());
        PatientActivityInjector.injectDependency4(instance, dialogFactory());
        PatientActivityInjector.injectDependency5(instance, confirmDialogFactory());
        PatientActivityInjector.injectDependency6(instance, dialogHelper());
        PatientActivityInjector.injectDependency7(instance, uploadViewImpl());
        PatientActivityInjector.injectDependency8(instance, appComponent.actionRunner());
        PatientActivityInjector.injectDependency9(instance, appLauncher());
        PatientActivityInjector.injectDependency10(instance, patientNavigator());
        PatientActivityInjector.injectDependency11(instance, formViewImpl());
        PatientActivityInjector.injectDependency12(instance, patientRowView());
        PatientActivityInjector.injectDependency13(instance, eventBus());
        PatientActivityInjector.injectDependency14(instance, appComponent.permissionHelper());
        PatientActivityInjector.injectDependency15(instance, consultationPresenter());
        PatientActivityInjector.injectDependency16(instance, appComponent.directoryCleaner());
        PatientActivityInjector.injectDependency17(instance, androidEnvironment());
        PatientActivityInjector.injectDependency18(instance, appComponent.actionSubmitter());
        PatientActivityInjector.injectDependency19(instance, saveDeleteDialog());
        PatientActivityInjector.injectDependency20(instance, formNavigator());
        PatientActivityInjector.injectDependency21(instance, authFlowController());
        PatientActivityInjector.injectDependency22(instance, toolbarController());
    }

    @Override
    public void onRehabilitationPatientSelected(RehabilitationPatientActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        RehabilitationPatientActivityInjector.injectDependency1(instance, uploadViewImpl());
        RehabilitationPatientActivityInjector.injectDependency2(instance, patientRowView());
        RehabilitationPatientActivityInjector.injectDependency3(instance, resultPresenter());
        RehabilitationPatientActivityInjector.injectDependency4(instance, rehabilitationNavigator());
        RehabilitationPatientActivityInjector.injectDependency5(instance, androidEnvironment());
        RehabilitationPatientActivityInjector.injectDependency6(instance, toolbarController());
    }

    @Override
    public void onSurgeryPatientSelected(SurgeryPatientActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        SurgeryPatientInjector.injectSurgeryResources(instance, activityNavigatorImpl());
        SurgeryPatientInjector.injectSurgeryStore(instance, dialogFactory());
        SurgeryPatientInjector.injectSurgeryAllergies(instance, allergiesScreen());
        SurgeryPatientInjector.injectSurgeryService(instance, dialogHelper());
        SurgeryPatientInjector.injectSurgerySessionTracker(instance, uploadViewImpl());
        SurgeryPatientInjector.injectSurgeryIntentParser(instance, navigator());
        SurgeryPatientInjector.injectSurgeryController(instance, appLauncher());
        SurgeryPatientInjector.injectSurgeryDialog(instance, patientRowView());
        SurgeryPatientInjector.injectSurgeryNavigator(instance, surgeryPresenter());
        SurgeryPatientInjector.injectSurgeryPresenterResources(instance, androidEnvironment());
        SurgeryPatientInjector.injectSurgeryLogger(instance, toolbarController());
    }

    @Override
    public void onTaskOpened(HospAttTaskActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        HospAttTaskActivityInjector.injectDependency1(instance, syncCallbacks());
        HospAttTaskActivityInjector.injectDependency2(instance, episodeActionMenu());
        HospAttTaskActivityInjector.injectDependency3(instance, procedurePresenter());
        HospAttTaskActivityInjector.injectDependency4(instance, uploadViewImpl());
        HospAttTaskActivityInjector.injectDependency5(instance, appComponent.actionRunner());
        HospAttTaskActivityInjector.injectDependency6(instance, patientRowView());
        HospAttTaskActivityInjector.injectDependency7(instance, androidEnvironment());
        HospAttTaskActivityInjector.injectDependency8(instance, dateSpanFactory());
        HospAttTaskActivityInjector.injectDependency9(instance, toolbarController());
    }

    @Override
    public void onFilterChanged(PatientFilterActivity instance) {
        PatientFilterActivityBinder.injectPresenter(instance, activityNavigatorImpl());
        PatientFilterActivityBinder.injectRouter(instance, uploadViewImpl());
        PatientFilterActivityBinder.injectDataSource(instance, appComponent.actionRunner());
        PatientFilterActivityBinder.injectUseCase(instance, episodeFilterPresenter());
        PatientFilterActivityBinder.injectTracker(instance, androidEnvironment());
        PatientFilterActivityBinder.injectNavigator(instance, dateTimePicker());
        PatientFilterActivityBinder.injectSession(instance, toolbarController());
    }

    @Override
    public void onElementsSeparated(SeparateListOfPatientFilterByElementsActivity instance) {
        SeparateListOfPatientFilterByElementsActivityBinder.injectPresenter(instance, activityNavigatorImpl());
        SeparateListOfPatientFilterByElementsActivityBinder.injectRouter(instance, uploadViewImpl());
        SeparateListOfPatientFilterByElementsActivityBinder.injectDataSource(instance, navigator());
        SeparateListOfPatientFilterByElementsActivityBinder.injectUseCase(instance, appComponent.actionRunner());
        SeparateListOfPatientFilterByElementsActivityBinder.injectPreferences(instance, elementsFilterPresenter());
        SeparateListOfPatientFilterByElementsActivityBinder.injectTracker(instance, androidEnvironment());
        SeparateListOfPatientFilterByElementsActivityBinder.injectSession(instance, toolbarController());
        SeparateListOfPatientFilterByElementsActivityBinder.injectNavigator(instance, searchInputController());
    }

    @Override
    public void inject(NursingWorkplanTaskPanelActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        NursingWorkplanInjector.setNavigator(instance, syncCallbacks());
        NursingWorkplanInjector.setDialogFactory(instance, dialogHelper());
        NursingWorkplanInjector.setSummaryBinder(instance, uploadViewImpl());
        NursingWorkplanInjector.setIntentParser(instance, navigator());
        NursingWorkplanInjector.setLoader(instance, appComponent.actionRunner());
        NursingWorkplanInjector.setWorkplanState(instance, appLauncher());
        NursingWorkplanInjector.setEvolutionOpener(instance, patientNavigator());
        NursingWorkplanInjector.setDetailPanel(instance, formViewImpl());
        NursingWorkplanInjector.setEmptyPanel(instance, patientRowView());
        NursingWorkplanInjector.setPresenter(instance, prescriptionListPresenter());
        NursingWorkplanInjector.setResourceHelper(instance, androidEnvironment());
        NursingWorkplanInjector.setMenuController(instance, authFlowController());
        NursingWorkplanInjector.setToolbarController(instance, toolbarController());
    }

    @Override
    public void inject(InterconsultationDetailActivity instance) {
        InterconsultationDetailMembersInjector.injectLoader(instance, appComponent.partialResultLoader());
        InterconsultationDetailMembersInjector.injectNavigator(instance, activityNavigatorImpl());
    }

    @Override
    public void onAutoTextActivity(AutoTextActivity instance) {
        AutoTextActivityInjector.setPresenter(instance, autoTextActivityLauncher());
        AutoTextActivityInjector.setNavigator(instance, uploadViewImpl());
        AutoTextActivityInjector.setRouter(instance, appointmentSearchPresenter());
        AutoTextActivityInjector.setResourceHelper(instance, resourceProvider());
        AutoTextActivityInjector.setHandler(instance, searchInputController());
    }

    @Override
    public void onActivityReady(ConversationActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        ConversationActivityInjector.setComposer(instance, ui2DialogFactory());
        ConversationActivityInjector.setInputController(instance, activityNavigatorImpl());
        ConversationActivityInjector.setMessageStore(instance, appComponent.messageStore());
        ConversationActivityInjector.setDraftManager(instance, conversationLauncher());
        ConversationActivityInjector.setAttachmentHelper(instance, dialogHelper());
        ConversationActivityInjector.setNavigator(instance, uploadViewImpl());
        ConversationActivityInjector.setEventBus(instance, navigator());
        ConversationActivityInjector.setPermissionChecker(instance, appComponent.actionRunner());
        ConversationActivityInjector.setTracker(instance, appLauncher());
        ConversationActivityInjector.setRecorder(instance, patientNavigator());
        ConversationActivityInjector.setAudioPlayer(instance, appointmentsConsultationPresenter());
        ConversationActivityInjector.setDialogHelper(instance, resourceProvider());
        ConversationActivityInjector.setPhotoPicker(instance, authFlowController());
        ConversationActivityInjector.setPresenter(instance, textHelper());
        ConversationActivityInjector.setLocationHelper(instance, toolbarController());
    }

    @Override
    public void inject(PatientListLegendActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        LegendActivityInjector.injectLifecycleHandler(instance, uploadViewImpl());
        LegendActivityInjector.injectBackPressDispatcher(instance, appComponent.actionRunner());
        LegendActivityInjector.injectStatusBarHelper(instance, appLauncher());
        LegendActivityInjector.injectIntentReader(instance, eventBus());
        LegendActivityInjector.injectPresenter(instance, patientListLegendPresenter());
        LegendActivityInjector.injectResources(instance, androidEnvironment());
        LegendActivityInjector.injectMenuHelper(instance, authFlowController());
        LegendActivityInjector.injectScreenChrome(instance, toolbarController());
        LegendActivityInjector.injectAppSettings(instance, progressView());
    }

    @Override
    public void inject(WorkPlanTaskConfirmationActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        WorkPlanTaskConfirmationActivityInjector.injectSessionRepository(instance, syncCallbacks());
        WorkPlanTaskConfirmationActivityInjector.injectSettingsStore(instance, dialogFactory());
        WorkPlanTaskConfirmationActivityInjector.injectFormRepository(instance, dialogHelper());
        WorkPlanTaskConfirmationActivityInjector.injectQuestionnaireRepository(instance, uploadViewImpl());
        WorkPlanTaskConfirmationActivityInjector.injectAnswerStore(instance, navigator());
        WorkPlanTaskConfirmationActivityInjector.injectTaskRepository(instance, appComponent.actionRunner());
        WorkPlanTaskConfirmationActivityInjector.injectConfigService(instance, formViewImpl());
        WorkPlanTaskConfirmationActivityInjector.injectUserProfile(instance, patientRowView());
        WorkPlanTaskConfirmationActivityInjector.injectLocalizationStore(instance, nursingWorkplanConfirmationPresenter());
        WorkPlanTaskConfirmationActivityInjector.injectDispatcher(instance, resourceProvider());
        WorkPlanTaskConfirmationActivityInjector.injectFormNavigator(instance, spinnerHelper());
        WorkPlanTaskConfirmationActivityInjector.injectValidator(instance, dateTimePicker());
        WorkPlanTaskConfirmationActivityInjector.injectLogger(instance, toolbarController());
        WorkPlanTaskConfirmationActivityInjector.injectNetworkClient(instance, viewHelper());
    }

    @Override
    public void inject(QisOCRView instance) {
        QisOCRViewInjector.injectOcrManager(instance, uploadPresenter());
        QisOCRViewInjector.injectStringProvider(instance, resourceProvider());
        QisOCRViewInjector.injectPresenter(instance, authFlow());
        QisOCRViewInjector.injectToolbarPresenter(instance, toolbarController());
    }

    @Override
    public void inject(QisOCRSelectedItem instance) {
        QisOCRSelectedItemInjector.injectDetailsPresenter(instance, patientRowView());
        QisOCRSelectedItemInjector.injectOcrManager(instance, uploadPresenter());
        QisOCRSelectedItemInjector.injectToolbarPresenter(instance, toolbarController());
    }

    @Override
    public void inject(EpisodeListActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectNavigator(instance, appComponent.presenterHolder());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectSessionTracker(instance, uploadViewImpl());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectIntentParser(instance, navigator());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectConfirmationDialog(instance, appComponent.actionRunner());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectBottomBarController(instance, appLauncher());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectEpisodeActionHandler(instance, patientNavigator());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectPresenter(instance, itemlistItemListPresenter());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectResources(instance, androidEnvironment());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectMessageHandler(instance, authFlowController());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectSnackbarHelper(instance, authFlowController());
        com.zenvemex.iycp.presentation.episode_list.view.EpisodeListInjector.injectLoadingController(instance, toolbarController());
    }

    @Override
    public void injectQisImputationsActivity(QisImputationsActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        QisImputationsActivityInjector.injectActivityNavigator(instance, activityNavigatorImpl());
        QisImputationsActivityInjector.injectImputationNavigator(instance, imputationNavigator());
        QisImputationsActivityInjector.injectAppLauncher(instance, appLauncher());
        QisImputationsActivityInjector.injectPatientRowView(instance, patientRowView());
        QisImputationsActivityInjector.injectPermissionHelper(instance, appComponent.permissionHelper());
        QisImputationsActivityInjector.injectCartPresenter(instance, cartPresenter());
        QisImputationsActivityInjector.injectIntentReader(instance, imputationIntentReader());
        QisImputationsActivityInjector.injectAndroidEnvironment(instance, androidEnvironment());
        QisImputationsActivityInjector.injectSurgeryPresenter(instance, surgeryPresenter());
        QisImputationsActivityInjector.injectToolbarController(instance, toolbarController());
    }

    @Override
    public void injectQisImputationsAddImageActivity(QisImputationsAddImageActivity instance) {
        QisImputationsAddImageActivityInjector.injectPatientRowView(instance, patientRowView());
        QisImputationsAddImageActivityInjector.injectPresenter(instance, fileSigningPresenter());
        QisImputationsAddImageActivityInjector.injectResourceProvider(instance, resourceProvider());
        QisImputationsAddImageActivityInjector.injectAuthFlow(instance, authFlow());
        QisImputationsAddImageActivityInjector.injectToolbarController(instance, toolbarController());
    }

    @Override
    public void injectQisImputationsAddItemActivity(QisImputationsAddItemActivity instance) {
        QisImputationsAddItemActivityInjector.injectPatientRowView(instance, patientRowView());
        QisImputationsAddItemActivityInjector.injectPresenter(instance, cart2DocumentPresenter());
        QisImputationsAddItemActivityInjector.injectIntentReader(instance, imputationIntentReader());
        QisImputationsAddItemActivityInjector.injectResourceProvider(instance, resourceProvider());
        QisImputationsAddItemActivityInjector.injectAuthFlow(instance, authFlow());
        QisImputationsAddItemActivityInjector.injectToolbarController(instance, toolbarController());
    }

    @Override
    public void injectQisImputationsFindItemActivity(QisImputationsFindItemActivity instance) {
        QisImputationsFindItemActivityInjector.injectScreenHelper(instance, patientRowView());
        QisImputationsFindItemActivityInjector.injectPresenter(instance, documentListPresenter());
        QisImputationsFindItemActivityInjector.injectRepository(instance, cartPresenter());
        QisImputationsFindItemActivityInjector.injectNavigator(instance, imputationIntentReader());
        QisImputationsFindItemActivityInjector.injectImageLoader(instance, androidEnvironment());
        QisImputationsFindItemActivityInjector.injectToolbarController(instance, toolbarController());
    }

    @Override
    public void inject(HomeActivity instance) {
        SheetActivityInjector.injectPresenter(instance, recordingScreen());
        HomeActivityMembersInjector.injectHomePresenter(instance, homePresenter());
    }

    @Override
    public void onBarcodeScanned(BarcodeScannerActivity instance) {
        ScannerActivityBinder.injectResources(instance, androidEnvironment());
        ScannerActivityBinder.injectScannerPresenter(instance, scannerPresenter());
        ScannerActivityBinder.injectPermissionHelper(instance, appComponent.permissionHelper());
        ScannerActivityBinder.injectPermissionRequester(instance, appComponent.actionRunner());
        ScannerActivityBinder.injectCameraController(instance, uploadViewImpl());
        ScannerActivityBinder.injectBackgroundExecutor(instance, appComponent.mainThreadExecutor());
        ScannerActivityBinder.injectDialogFactory(instance, dialogHelper());
        ScannerActivityBinder.injectManualEntryDialog(instance, manualEntryDialog());
        ScannerActivityBinder.injectSnackbarFactory(instance, conditionalDialogBuilder());
        ScannerActivityBinder.injectToolbarHelper(instance, toolbarController());
    }

    @Override
    public void inject(AskForRegistrationInWhiteListActivity instance) {
        AskForRegistrationMembersInjector.injectNavigator(instance, activityNavigatorImpl());
        AskForRegistrationMembersInjector.injectActionRunner(instance, appComponent.actionRunner());
        AskForRegistrationMembersInjector.injectPresenter(instance, askForRegistrationPresenter());
        AskForRegistrationMembersInjector.injectView(instance, progressView());
    }

    @Override
    public void inject(ConfirmRegistrationInWhiteListActivity instance) {
        ConfirmRegistrationMembersInjector.injectNavigator(instance, activityNavigatorImpl());
        ConfirmRegistrationMembersInjector.injectActionRunner(instance, appComponent.actionRunner());
        ConfirmRegistrationMembersInjector.injectPresenter(instance, confirmRegistrationPresenter());
        ConfirmRegistrationMembersInjector.injectView(instance, progressView());
    }

    AllergiesScreen allergiesScreen() {
        return single(AllergiesScreen.class, () -> AllergiesModule.createAllergiesScreen(activity, allergiesPresenter(), resourceProvider(), dialogHelper(), launcherListener()));
    }

    AllergiesPresenter allergiesPresenter() {
        return single(AllergiesPresenter.class, () -> AllergyDetailPresenterFactory.create(appComponent.pageLoader(), appComponent.documentUpdater(), resourceProvider(), pinFlowController(), progressView()));
    }

    ResourceProvider resourceProvider() {
        return androidEnvironment();
    }

    AndroidEnvironment androidEnvironment() {
        return single(AndroidEnvironment.class, () -> new AndroidEnvironment(activity));
    }

    PinFlowController pinFlowController() {
        return single(PinFlowController.class, () -> new PinFlowController(pinScreenSelector(), appComponent.resultRouter(), appComponent.syncTrigger(), dialogHelper(), resourceProvider(), authFlowController(), appComponent.settingsRepository(), appComponent.localStore(), appComponent.modeSwitcher()));
    }

    PinScreenSelector pinScreenSelector() {
        return single(PinScreenSelector.class, () -> new PinScreenSelector(activity, androidEnvironment(), appComponent.biometricAuthenticator(), verifierDialog(), pinScreen(), dialogHelper()));
    }

    VerifierDialog verifierDialog() {
        return single(VerifierDialog.class, () -> VerifierDialogFactory.create(pinVerifier(), androidEnvironment(), dialogHelper(), bindingFactory()));
    }

    PinVerifier pinVerifier() {
        return single(PinVerifier.class, () -> PinVerifierFactory.create(resourceProvider(), appComponent.recordSaver(), appComponent.loginRecorder()));
    }

    DialogHelper dialogHelper() {
        return single(DialogHelper.class, () -> new DialogHelper(activity, androidEnvironment(), bindingFactory()));
    }

    BindingFactory bindingFactory() {
        return single(BindingFactory.class, () -> new BindingFactory(activity));
    }

    PinScreen pinScreen() {
        return single(PinScreen.class, () -> PinScreenFactory.create(activity, pinPresenter(), androidEnvironment(), verifierDialog(), dialogHelper(), bindingFactory()));
    }

    PinPresenter pinPresenter() {
        return single(PinPresenter.class, () -> PinPresenterFactory.create(resourceProvider(), appComponent.configUpdater(), appComponent.objectDeleter(), appComponent.confirmationService(), appComponent.loginRecorder()));
    }

    AuthFlowController authFlowController() {
        return single(AuthFlowController.class, () -> new AuthFlowController(activity, progressView(), androidEnvironment(), appComponent.sessionStateChecker(), appComponent.biometricAuthenticator(), dialogHelper()));
    }

    ProgressView progressView() {
        return activityProgressView();
    }

    ActivityProgressView activityProgressView() {
        return single(ActivityProgressView.class, () -> new ActivityProgressView(activity, loginPresenter(), activityNavigatorImpl()));
    }

    app.login.LoginPresenter loginPresenter() {
        return single(app.login.LoginPresenter.class, () -> new app.login.LoginPresenter(loginService(), appComponent.localDataClearer(), syncCallbacks(), appComponent.sessionRefresher(), resourceProvider()));
    }

    LoginService loginService() {
        return errorMessageService();
    }

    ErrorMessageService errorMessageService() {
        return single(ErrorMessageService.class, () -> new ErrorMessageService(resourceProvider()));
    }

    SyncCallbacks syncCallbacks() {
        return activityNavigatorImpl();
    }

    ActivityNavigatorImpl activityNavigatorImpl() {
        return single(ActivityNavigatorImpl.class, () -> new ActivityNavigatorImpl(activity, navigator()));
    }

    Navigator navigator() {
        return single(Navigator.class, () -> new Navigator(activity));
    }

    LauncherListener launcherListener() {
        return voiceRecognizer();
    }

    VoiceRecognizer voiceRecognizer() {
        return single(VoiceRecognizer.class, () -> new VoiceRecognizer(activity, resourceProvider()));
    }

    UploadViewImpl uploadViewImpl() {
        return single(UploadViewImpl.class, () -> new UploadViewImpl(activity, photoUploadPresenter(), resourceProvider(), uploadDialogController()));
    }

    PhotoUploadPresenter photoUploadPresenter() {
        return single(PhotoUploadPresenter.class, () -> new PhotoUploadPresenter(resourceProvider(), mediaUploadQueue()));
    }

    MediaUploadQueue mediaUploadQueue() {
        return single(MediaUploadQueue.class, () -> MediaUploadQueueFactory.create(appComponent.mainThreadExecutor(), appComponent.threadExecutor(), appComponent.taskExecutor(), appComponent.syncDelegate(), appComponent.remoteClient(), appComponent.localStore(), errorReporter(), appComponent.settingsRepository()));
    }

    ErrorReporter errorReporter() {
        return single(ErrorReporter.class, () -> new ErrorReporter(appComponent.syncDelegate(), appComponent.taskExecutor(), cryptoHelper(), resourceProvider()));
    }

    crypto.CryptoHelper cryptoHelper() {
        return single(crypto.CryptoHelper.class, () -> CryptoFactory.create(activity, appComponent.textCodec()));
    }

    UploadDialogController uploadDialogController() {
        return single(UploadDialogController.class, () -> new UploadDialogController(mediaUploadQueue(), dialogHelper(), bindingFactory(), resourceProvider()));
    }

    AllergyListPresenter allergiesPresenter2() {
        return single(AllergyListPresenter.class, () -> new AllergyListPresenter(activity, authFlow(), appComponent.searchService(), appComponent.documentSaver(), appComponent.itemLoader(), appComponent.listLoader(), resourceProvider(), pinFlowController()));
    }

    AuthFlow authFlow() {
        return authFlowController();
    }

    ToolbarController toolbarController() {
        return single(ToolbarController.class, () -> new ToolbarController(activity, androidEnvironment()));
    }

    AppLauncher appLauncher() {
        return single(AppLauncher.class, () -> new AppLauncher(activity));
    }

    FormViewImpl formViewImpl() {
        return single(FormViewImpl.class, () -> new FormViewImpl(patientRowView(), phoneNumberPresenter(), detailsBinder()));
    }

    PatientRowView patientRowView() {
        return single(PatientRowView.class, () -> new PatientRowView(androidEnvironment(), dateSpanFactory(), phoneNumberPresenter(), textHelper(), appComponent.itemVisibilityController(), appComponent.taskLauncher(), appComponent.listingLoader(), authFlowController(), syncCallbacks(), dialogHelper()));
    }

    DateSpanFactory dateSpanFactory() {
        return versionedDateSpanFactory();
    }

    VersionedDateSpanFactory versionedDateSpanFactory() {
        return single(VersionedDateSpanFactory.class, () -> DateSpanFactoryProvider.create(androidEnvironment()));
    }

    PhoneNumberPresenter phoneNumberPresenter() {
        return single(PhoneNumberPresenter.class, () -> new PhoneNumberPresenter(androidEnvironment(), appComponent.phoneCallPresenter(), dialogFactory()));
    }

    ui.dialog.DialogFactory dialogFactory() {
        return single(ui.dialog.DialogFactory.class, () -> new ui.dialog.DialogFactory(activity, dialogHelper(), androidEnvironment(), bindingFactory(), spinnerHelper()));
    }

    SpinnerHelper spinnerHelper() {
        return single(SpinnerHelper.class, () -> new SpinnerHelper(activity, resourceProvider()));
    }

    TextHelper textHelper() {
        return single(TextHelper.class, () -> new TextHelper(resourceProvider()));
    }

    DetailsBinder detailsBinder() {
        return single(DetailsBinder.class, () -> new DetailsBinder(dateSpanFactory()));
    }

    AnalyticsDetailPresenter analyticsDetailPresenter() {
        return single(AnalyticsDetailPresenter.class, () -> AnalyticsDetailPresenterFactory.create(activity, androidEnvironment(), appComponent.lookupService(), appComponent.reportCreator(), appComponent.recordUpdater2(), appComponent.validityChecker(), authFlow(), imputationPresenter(), pinFlowController(), appComponent.petitionVoider()));
    }

    app.ui2.ImputationPresenter imputationPresenter() {
        return single(app.ui2.ImputationPresenter.class, () -> new app.ui2.ImputationPresenter(resourceProvider(), authFlow()));
    }

    AssignRouter assignRouter() {
        return single(AssignRouter.class, () -> new AssignRouter(navigator(), resourceProvider()));
    }

    com.zenvemex.iycp.presentation.episode_detail.assignation.AssignPresenter assignPresenter() {
        return single(com.zenvemex.iycp.presentation.episode_detail.assignation.AssignPresenter.class, () -> new com.zenvemex.iycp.presentation.episode_detail.assignation.AssignPresenter(authFlowController(), appComponent.detailLoader(), appComponent.loader3ListLoader(), authFlowController(), resourceProvider()));
    }

    SearchInputController searchInputController() {
        return single(SearchInputController.class, () -> new SearchInputController(activity, launcherListener(), androidEnvironment()));
    }

    app.ui2.DialogFactory ui2DialogFactory() {
        return single(app.ui2.DialogFactory.class, () -> new app.ui2.DialogFactory(activity));
    }

    ActivityExtrasHelper activityExtrasHelper() {
        return single(ActivityExtrasHelper.class, () -> new ActivityExtrasHelper(activity));
    }

    RowBinder rowBinder() {
        return single(RowBinder.class, () -> new RowBinder(formViewImpl(), patientRowView()));
    }

    ImageCreatePresenter imageCreatePresenter() {
        return single(ImageCreatePresenter.class, () -> new ImageCreatePresenter(syncCallbacks(), authFlowController(), resourceProvider(), appComponent.valueLoader2(), appComponent.flagChecker(), appComponent.notesLoader()));
    }

    HematuriaCameraPresenter cameraPresenter2() {
        return single(HematuriaCameraPresenter.class, () -> new HematuriaCameraPresenter(resourceProvider(), authFlowController(), appComponent.uploadRepository(), appComponent.nameAvailabilityChecker(), appComponent.settingWriter()));
    }

    CameraPresenter cameraPresenter() {
        return single(CameraPresenter.class, () -> new CameraPresenter(authFlowController(), resourceProvider()));
    }

    ImageCropController imageCropController() {
        return single(ImageCropController.class, () -> new ImageCropController(resourceProvider(), progressView(), cropHitTester()));
    }

    CropHitTester cropHitTester() {
        return single(CropHitTester.class, () -> new CropHitTester(resourceProvider()));
    }

    VideoController videoController() {
        return single(VideoController.class, () -> new VideoController(resourceProvider(), progressView()));
    }

    app.camera.RecordingPresenter recordingPresenter() {
        return single(app.camera.RecordingPresenter.class, () -> new app.camera.RecordingPresenter(authFlowController(), resourceProvider(), syncCallbacks(), pinFlowController(), mediaUploadQueue(), uploadProgressDialog(), appComponent.enabledChecker(), appComponent.directoryCleaner(), appComponent.documentLoader()));
    }

    UploadProgressDialog uploadProgressDialog() {
        return single(UploadProgressDialog.class, () -> new UploadProgressDialog(resourceProvider(), dialogHelper(), bindingFactory(), mediaUploadQueue(), appComponent.acknowledgeAction()));
    }

    ScanPresenter scanPresenter() {
        return single(ScanPresenter.class, () -> new ScanPresenter(authFlowController(), resourceProvider(), appComponent.expirationChecker(), appComponent.studyRequester()));
    }

    ImageListPresenter imageListPresenter() {
        return single(ImageListPresenter.class, () -> new ImageListPresenter(authFlowController(), resourceProvider(), appComponent.enabledChecker(), encryptor(), appComponent.attachmentValidator(), appComponent.textExporter(), pinFlowController(), mediaUploadQueue(), uploadProgressDialog(), errorReporter(), appComponent.directoryCleaner(), appComponent.documentLoader()));
    }

    Encryptor encryptor() {
        return single(Encryptor.class, () -> new Encryptor(appComponent.syncDelegate(), appComponent.taskExecutor(), cryptoHelper()));
    }

    com.zenvemex.iycp.presentation.login.LoginPresenter loginLoginPresenter() {
        return single(com.zenvemex.iycp.presentation.login.LoginPresenter.class, () -> new com.zenvemex.iycp.presentation.login.LoginPresenter(appComponent.authRetrySubmitter(), appComponent.notifier(), appComponent.holderLoader(), appComponent.settingsSaver(), appComponent.dataSource(), resourceProvider(), appComponent.loginUseCase(), appComponent.stateSaver(), appComponent.notifyAction(), appComponent.biometricLoader(), pinFlowController(), appComponent.valueWriter(), appComponent.existenceQuery(), appComponent.itemDeleter()));
    }

    app.notification.NotificationDispatcher notificationDispatcher() {
        return single(app.notification.NotificationDispatcher.class, () -> new app.notification.NotificationDispatcher(navigator(), conversationLauncher(), patientNavigator()));
    }

    NotificationController notificationController() {
        return single(NotificationController.class, () -> new NotificationController(appComponent.notificationDataLoader(), appComponent.settingsSaver(), appComponent.recordUpdater(), authFlow()));
    }

    ConversationLauncher conversationLauncher() {
        return single(ConversationLauncher.class, () -> new ConversationLauncher(navigator()));
    }

    PatientNavigator patientNavigator() {
        return single(PatientNavigator.class, () -> new PatientNavigator(navigator()));
    }

    LoginSession loginSession() {
        return single(LoginSession.class, () -> LoginSessionFactory.create(activity, appComponent.valueLoader2()));
    }

    SignatureDialogView signatureDialogView() {
        return single(SignatureDialogView.class, () -> new SignatureDialogView(signaturePresenter(), activity, dialogHelper(), resourceProvider()));
    }

    SignaturePresenter signaturePresenter() {
        return single(SignaturePresenter.class, () -> new SignaturePresenter(authFlowController(), resourceProvider()));
    }

    CompanionListNavigator companionListNavigator() {
        return single(CompanionListNavigator.class, () -> new CompanionListNavigator(navigator()));
    }

    CompanionPresenter companionPresenter() {
        return single(CompanionPresenter.class, () -> new CompanionPresenter(authFlowController(), pinFlowController(), appComponent.valueLoader2(), appComponent.recordLoader3(), appComponent.remoteCaller()));
    }

    ViewHelper viewHelper() {
        return single(ViewHelper.class, () -> new ViewHelper(resourceProvider()));
    }

    consent.ConsentSigningPresenter consentSigningPresenter() {
        return single(consent.ConsentSigningPresenter.class, () -> {
            consent.ConsentSigningPresenter instance = ConsentSigningPresenterFactory.createPresenter();
            ConsentSigningPresenterInjector.setDialogs(instance, dialogHelper());
            ConsentSigningPresenterInjector.setConsentRepository(instance, appComponent.consentRepository());
            ConsentSigningPresenterInjector.setResources(instance, resourceProvider());
            ConsentSigningPresenterInjector.setLoader(instance, authFlow());
            ConsentSigningPresenterInjector.setConsentView(instance, documentSigner());
            return instance;
        });
    }

    DocumentSigner documentSigner() {
        return single(DocumentSigner.class, () -> new DocumentSigner(activity));
    }

    LoanPresenter loanPresenter() {
        return single(LoanPresenter.class, () -> LoanPresenterFactory.create(resourceProvider(), appComponent.eventListener(), appComponent.noteSaver(), appComponent.stringFetcher(), appComponent.listLoader3(), pinFlowController(), appComponent.detailLoader3(), appComponent.flagSetter(), appComponent.flagLoader()));
    }

    DischargePresenter dischargePresenter() {
        return single(DischargePresenter.class, () -> new DischargePresenter(appComponent.recordsLoader(), appComponent.filteredListLoader(), appComponent.listLoader2(), authFlow(), appComponent.listLoader5()));
    }

    DateTimePicker dateTimePicker() {
        return single(DateTimePicker.class, () -> new DateTimePicker(activity));
    }

    MedicalDischargePresenter medicalDischargePresenter() {
        return single(MedicalDischargePresenter.class, () -> new MedicalDischargePresenter(appComponent.reservationDetailsLoader(), authFlow(), appComponent.orderSubmitter(), pinFlowController(), resourceProvider()));
    }

    app.discharge.ListPresenter listPresenter() {
        return single(app.discharge.ListPresenter.class, () -> new app.discharge.ListPresenter(authFlow(), resourceProvider(), appComponent.listFetcher(), appComponent.preferenceWriter(), appComponent.preferenceLoader(), appComponent.namedListLoader(), appComponent.documentDataLoader(), appComponent.itemListLoader(), appComponent.recordListLoader(), appComponent.reportLoader2(), appComponent.submitService(), appComponent.actionDispatcher(), appComponent.itemLoader3()));
    }

    app.discharge.ReportPresenter reportPresenter() {
        return single(app.discharge.ReportPresenter.class, () -> new app.discharge.ReportPresenter(authFlow(), appComponent.detailLoader2(), appComponent.submitCommand(), appComponent.progressTracker(), taskDialogHelper()));
    }

    TaskDialogHelper taskDialogHelper() {
        return single(TaskDialogHelper.class, () -> new TaskDialogHelper(resourceProvider(), authFlow()));
    }

    SnpEvaluationNavigator snpEvaluationNavigator() {
        return single(SnpEvaluationNavigator.class, () -> new SnpEvaluationNavigator(navigator()));
    }

    MedicalDischargeFormPresenter medicalDischargeFormPresenter() {
        return single(MedicalDischargeFormPresenter.class, () -> new MedicalDischargeFormPresenter(appComponent.valueLoader2(), authFlow(), resourceProvider(), pinFlowController(), appComponent.eventPublisher(), appComponent.formItemLoader()));
    }

    PdfViewerNavigator pdfViewerNavigator() {
        return single(PdfViewerNavigator.class, () -> {
            PdfViewerNavigator instance = PdfViewerNavigatorFactory.create(navigator());
            PdfViewerNavigatorInjector.injectTracker(instance, resourceProvider());
            return instance;
        });
    }

    PdfViewerPresenter pdfViewerPresenter() {
        return single(PdfViewerPresenter.class, () -> {
            PdfViewerPresenter instance = new PdfViewerPresenter(authFlowController(), appComponent.serviceRouter(), resourceProvider());
            PdfPresenterInjector.setDocumentRepository(instance, appComponent.serviceRouter());
            PdfPresenterInjector.setLoader(instance, resourceProvider());
            PdfPresenterInjector.setEventTracker(instance, authFlowController());
            return instance;
        });
    }

    MedicalObjectAsUrlPresenter medicalObjectAsUrlPresenter() {
        return single(MedicalObjectAsUrlPresenter.class, () -> MedicalObjectAsUrlPresenterFactory.create(resourceProvider(), appComponent.byteSink(), appComponent.recordCreator(), appComponent.documentCreator2(), appComponent.settingsRepository(), appComponent.stateSaver()));
    }

    app.presenter.ListPresenter presenterListPresenter() {
        return single(app.presenter.ListPresenter.class, () -> new app.presenter.ListPresenter(appComponent.searchRunner(), authFlow(), resourceProvider(), appComponent.formLoader(), appComponent.simpleRemoteRunner(), appComponent.identifierLoader()));
    }

    EpisodeIntentReader episodeIntentReader() {
        return single(EpisodeIntentReader.class, () -> new EpisodeIntentReader(navigator()));
    }

    CertificateSigningPresenter certificateSigningPresenter() {
        return single(CertificateSigningPresenter.class, () -> new CertificateSigningPresenter(resourceProvider(), authFlow(), appComponent.syncCoordinator(), authFlow(), appComponent.checklistLoader()));
    }

    ImputationIntentReader imputationIntentReader() {
        return single(ImputationIntentReader.class, () -> new ImputationIntentReader(navigator()));
    }

    ImputationNavigator imputationNavigator() {
        return single(ImputationNavigator.class, () -> new ImputationNavigator(navigator()));
    }

    UploadPresenter uploadPresenter() {
        return single(UploadPresenter.class, () -> new UploadPresenter(fileManager(), appComponent.attachmentUploader(), appComponent.urlResolver(), authFlow(), appComponent.checklistLoader(), appComponent.valueLoader2()));
    }

    FileManager fileManager() {
        return contentFileManager();
    }

    ContentFileManager contentFileManager() {
        return single(ContentFileManager.class, () -> new ContentFileManager(activity, resourceProvider()));
    }

    app.records.DirectoryCleaner directoryCleaner() {
        return single(app.records.DirectoryCleaner.class, () -> app.records.DirectoryCleanerFactory.create(appComponent.taskExecutor(), resourceProvider()));
    }

    ConversionScheduler conversionScheduler() {
        return single(ConversionScheduler.class, () -> new ConversionScheduler(resourceProvider(), appComponent.taskExecutor(), appComponent.repositoryFacade()));
    }

    BasePresenter basePresenter() {
        return single(BasePresenter.class, () -> app.checklist.PresenterFactory.create(androidEnvironment(), appComponent.extendedFetcher(), appComponent.itemFetcher(), imputationPresenter(), appComponent.objectLoader2()));
    }

    DetailLoader detailLoader() {
        return single(DetailLoader.class, () -> new DetailLoader(authFlowController(), appComponent.formDataLoader2(), resourceProvider()));
    }

    AssociatedProcessLauncher associatedProcessLauncher() {
        return single(AssociatedProcessLauncher.class, () -> new AssociatedProcessLauncher(navigator()));
    }

    DetailFormPresenter medicalFormPresenter2() {
        return single(DetailFormPresenter.class, () -> {
            DetailFormPresenter instance = DetailFormPresenterFactory.create();
            MedicalFormInjector.injectResources(instance, resourceProvider());
            MedicalFormInjector.injectDispatcher(instance, pinFlowController());
            MedicalFormInjector.injectProgressController(instance, authFlowController());
            MedicalFormInjector.injectFormLoader(instance, formLoader());
            MedicalFormInjector.injectSectionLoader(instance, appComponent.recordFetcher());
            MedicalFormInjector.injectSaveInteractor(instance, appComponent.formDataLoader());
            MedicalFormInjector.injectActionExecutor(instance, formSubmitter());
            MedicalFormInjector.injectDataSource(instance, appComponent.fetchScheduler());
            MedicalFormInjector.injectAttachmentLoader(instance, appComponent.formListLoader());
            MedicalFormInjector.injectReportGenerator(instance, conversionScheduler());
            MedicalFormInjector.injectPreferences(instance, pdfViewerNavigator());
            MedicalFormInjector.injectFileResolver(instance, fileManager());
            MedicalFormInjector.injectStorageManager(instance, directoryCleaner());
            MedicalFormInjector.injectFileExporter(instance, appComponent.directoryCleaner());
            MedicalFormInjector.injectPrinter(instance, appComponent.dataSourceBatchRunner());
            MedicalFormInjector.injectRecordSaver(instance, appComponent.confirmTask());
            MedicalFormInjector.injectAntecedentsSaver(instance, appComponent.profileUpdater());
            MedicalFormInjector.injectErrorHandler(instance, taskDialogHelper());
            MedicalFormInjector.injectSectionHandler(instance, appComponent.noteSaveTask());
            MedicalFormInjector.injectVisitNavigator(instance, appComponent.statusUpdater());
            return instance;
        });
    }

    app.form.FormLoader formLoader() {
        return single(app.form.FormLoader.class, () -> {
            app.form.FormLoader instance = app.form.FormLoaderFactory.create();
            FormLoaderInjector.setFormSource(instance, appComponent.itemListRepository());
            FormLoaderInjector.setFormCache(instance, appComponent.caseLookup());
            FormLoaderInjector.setLoader(instance, appComponent.formDataCache());
            FormLoaderInjector.setValidator(instance, appComponent.validator());
            FormLoaderInjector.setLocalSource(instance, appComponent.remoteGatewayFacade());
            FormLoaderInjector.setRemote(instance, appComponent.repositoryFacade());
            FormLoaderInjector.setPaths(instance, resourceProvider());
            FormLoaderInjector.setPhotoSource(instance, appComponent.clinicalDataRepository2());
            FormLoaderInjector.setExecutor(instance, appComponent.taskExecutor());
            return instance;
        });
    }

    FormSubmitter formSubmitter() {
        return single(FormSubmitter.class, () -> {
            FormSubmitter instance = FormSubmitterFactory.create(appComponent.repositoryFacade(), appComponent.localStore(), appComponent.combinedItemRepository(), appComponent.recordCoordinator(), appComponent.taskExecutor(), appComponent.dataFetcher(), fileManager(), resourceProvider(), formPhotoSender(), appComponent.clinicalDataRepository2());
            FormSubmitterInjector.setValidator(instance, indicatorValidator());
            FormSubmitterInjector.setDataSource(instance, appComponent.noteSyncRepository());
            return instance;
        });
    }

    FormPhotoSender formPhotoSender() {
        return single(FormPhotoSender.class, () -> new FormPhotoSender(appComponent.repositoryFacade(), appComponent.taskExecutor(), fileManager(), resourceProvider()));
    }

    IndicatorValidator indicatorValidator() {
        return single(IndicatorValidator.class, () -> {
            IndicatorValidator instance = IndicatorValidatorFactory.create();
            IndicatorValidatorInjector.setResources(instance, resourceProvider());
            IndicatorValidatorInjector.setView(instance, authFlowController());
            return instance;
        });
    }

    ToastHelper toastHelper() {
        return single(ToastHelper.class, () -> new ToastHelper(activity));
    }

    MedicalFormPresenter medicalFormPresenter() {
        return single(MedicalFormPresenter.class, () -> new MedicalFormPresenter(androidEnvironment(), authFlowController(), appComponent.formItemLoader(), pinFlowController(), profileLoader(), appComponent.dataSourceActionRunner(), appComponent.visitDetailsSubmitter()));
    }

    ProfileLoader profileLoader() {
        return single(ProfileLoader.class, () -> ProfileLoaderFactory.create(appComponent.taskExecutor(), resourceProvider(), appComponent.noteSyncRepository()));
    }

    app.checklist.ReportSubmitter reportSubmitter() {
        return single(app.checklist.ReportSubmitter.class, () -> {
            app.checklist.ReportSubmitter instance = ReportSubmitterProvider.create();
            FormBinder.setSurgeryInfo(instance, appComponent.profileUpdater());
            FormBinder.setPatient(instance, taskDialogHelper());
            FormBinder.setUser(instance, appComponent.valueLoader2());
            FormBinder.setRoom(instance, resourceProvider());
            FormBinder.setProcedure(instance, authFlowController());
            FormBinder.setSignatures(instance, appComponent.statusUpdater());
            FormBinder.setAttachments(instance, appComponent.noteSaveTask());
            return instance;
        });
    }

    FormNavigator formNavigator() {
        return single(FormNavigator.class, () -> {
            FormNavigator instance = FormNavigatorFactory.create();
            FormNavigatorInjector.injectClinicalService(instance, syncCallbacks());
            FormNavigatorInjector.injectMedicalFormService(instance, activityNavigatorImpl());
            FormNavigatorInjector.injectActivityLauncher(instance, navigator());
            FormNavigatorInjector.injectIndexService(instance, patientNavigator());
            FormNavigatorInjector.injectPatientService(instance, medicalReportNavigator());
            return instance;
        });
    }

    MedicalReportNavigator medicalReportNavigator() {
        return single(MedicalReportNavigator.class, () -> new MedicalReportNavigator(navigator()));
    }

    app.checklist.ListPresenter checklistListPresenter() {
        return single(app.checklist.ListPresenter.class, () -> {
            app.checklist.ListPresenter instance = ListPresenterFactory.create();
            app.checklist.PresenterInjector.injectCache(instance, appComponent.reportSender());
            app.checklist.PresenterInjector.injectSettings(instance, taskDialogHelper());
            app.checklist.PresenterInjector.injectNavigator(instance, groupedListLoader());
            app.checklist.PresenterInjector.injectTracker(instance, appComponent.formDataCache());
            app.checklist.PresenterInjector.injectDialogs(instance, resourceProvider());
            app.checklist.PresenterInjector.injectStorage(instance, appComponent.submitTask());
            app.checklist.PresenterInjector.injectFetcher(instance, appComponent.templateSaveTask());
            return instance;
        });
    }

    GroupedListLoader groupedListLoader() {
        return single(GroupedListLoader.class, () -> new GroupedListLoader(appComponent.repositoryFacade(), appComponent.taskExecutor(), appComponent.localStore(), resourceProvider()));
    }

    MedicalFormTemplatePresenter medicalFormTemplatePresenter() {
        return single(MedicalFormTemplatePresenter.class, () -> new MedicalFormTemplatePresenter(appComponent.valueLoader2(), appComponent.statusUpdater(), authFlowController(), resourceProvider()));
    }

    RecordingScreen recordingScreen() {
        return single(RecordingScreen.class, () -> {
            RecordingScreen instance = RecordingScreenFactory.create();
            RecordingScreenInjector.injectContext(instance, activity);
            RecordingScreenInjector.injectDialogHandler(instance, confirmDialogFactory());
            RecordingScreenInjector.injectChatView(instance, documentUploadTask());
            RecordingScreenInjector.injectFeatureFlags(instance, appComponent.dataSource());
            RecordingScreenInjector.injectStrings(instance, dialogHelper());
            RecordingScreenInjector.injectRouter(instance, fileManager());
            RecordingScreenInjector.injectCallback(instance, appLauncher());
            RecordingScreenInjector.injectPresenter(instance, recordingRecordingPresenter());
            RecordingScreenInjector.injectController(instance, resourceProvider());
            RecordingScreenInjector.injectTimerView(instance, appComponent.recordAnalyzer());
            RecordingScreenInjector.injectCallView(instance, formNavigator());
            RecordingScreenInjector.injectBinding(instance, authFlowController());
            return instance;
        });
    }

    ConfirmDialogFactory confirmDialogFactory() {
        return single(ConfirmDialogFactory.class, () -> new ConfirmDialogFactory(dialogHelper(), androidEnvironment(), bindingFactory()));
    }

    DocumentUploadTask documentUploadTask() {
        return single(DocumentUploadTask.class, () -> {
            DocumentUploadTask instance = DocumentUploadTaskFactory.create();
            DocumentUploadTaskBinder.bindTempFileStore(instance, fileManager());
            DocumentUploadTaskBinder.bindSessionStore(instance, resourceProvider());
            DocumentUploadTaskBinder.bindRepository(instance, appComponent.clinicalDataRepository2());
            DocumentUploadTaskBinder.bindScheduler(instance, appComponent.taskExecutor());
            return instance;
        });
    }

    app.recording.RecordingPresenter recordingRecordingPresenter() {
        return single(app.recording.RecordingPresenter.class, () -> {
            app.recording.RecordingPresenter instance = RecordingFactory.create();
            RecorderInjector.injectMonitor(instance, appComponent.sectionRepository());
            RecorderInjector.injectContext(instance, activity);
            RecorderInjector.injectRepository(instance, appComponent.stateSaver());
            RecorderInjector.injectFileCleaner(instance, appComponent.saveTask());
            RecorderInjector.injectUploader(instance, appComponent.remoteFetcher());
            RecorderInjector.injectExecutor(instance, appComponent.mainThreadExecutor());
            RecorderInjector.injectNotifier(instance, appComponent.repositoryFacade());
            RecorderInjector.injectMainExecutor(instance, appComponent.threadExecutor());
            RecorderInjector.injectLimits(instance, appComponent.petitionListRepository());
            RecorderInjector.injectClock(instance, appComponent.clinicalDataRepository());
            RecorderInjector.injectReporter(instance, appComponent.directoryCleaner());
            RecorderInjector.injectStore(instance, resourceProvider());
            RecorderInjector.injectScheduler(instance, appComponent.clinicalRecordSaver());
            RecorderInjector.injectSyncer(instance, appComponent.clinicalDataRepository2());
            RecorderInjector.injectEventLogger(instance, appComponent.templateSaveTask());
            return instance;
        });
    }

    ChecklistDataLoader checklistDataLoader() {
        return single(ChecklistDataLoader.class, () -> new ChecklistDataLoader(appComponent.valueLoader2(), appComponent.objectLoader2(), authFlowController()));
    }

    IntentExtras intentExtras() {
        return snpFormDetailNavigator();
    }

    SnpFormDetailNavigator snpFormDetailNavigator() {
        return single(SnpFormDetailNavigator.class, () -> new SnpFormDetailNavigator(navigator()));
    }

    MedicalFormCreationPresenter medicalFormCreationPresenter() {
        return single(MedicalFormCreationPresenter.class, () -> new MedicalFormCreationPresenter(appComponent.valueLoader2(), authFlow(), appComponent.documentLoader(), resourceProvider()));
    }

    ConditionalDialog.ConditionalDialogBuilder conditionalDialogBuilder() {
        return single(ConditionalDialog.ConditionalDialogBuilder.class, () -> BuilderFactory.conditionalDialogBuilder(conditionalDialog()));
    }

    ConditionalDialog conditionalDialog() {
        return single(ConditionalDialog.class, () -> ConditionalDialogFactory.conditionalDialog(appComponent.dialogController(), dialogHelper()));
    }

    ConsentDialogView consentDialogView() {
        return single(ConsentDialogView.class, () -> ConsentDialogFactory.create(activity, appComponent.consentPresenter(), dialogHelper()));
    }

    ChecklistPresenter checklistPresenter() {
        return single(ChecklistPresenter.class, () -> new ChecklistPresenter(authFlowController(), appComponent.currentUserLoader(), formSubmitter(), appComponent.surgeryChecklistLoader(), resourceProvider(), pdfViewerNavigator(), appComponent.recordFetcher(), appComponent.lookupLoader(), appComponent.formDataLoader(), pinFlowController(), appComponent.fetchScheduler(), conversionScheduler(), fileManager(), directoryCleaner()));
    }

    CatalogSearchPresenter catalogSearchPresenter() {
        return single(CatalogSearchPresenter.class, () -> CatalogSearchPresenterFactory.create(syncCallbacks(), androidEnvironment(), appComponent.requestLoader(), appComponent.profileSaver(), appComponent.itemSelector(), appComponent.entityLoader(), authFlow(), appComponent.preferenceSaver(), patientNavigator(), entranceExitRouter(), appComponent.consentSaver(), appComponent.offlineSaver(), appComponent.remoteRecordFetcher(), appComponent.dailyLogWriter(), appComponent.dateListLoader()));
    }

    EntranceExitRouter entranceExitRouter() {
        return single(EntranceExitRouter.class, () -> new EntranceExitRouter(navigator()));
    }

    /** A new one for each episode list: a list stops its presenter (and drops its view) when it goes. */
    QueuePresenter queuePresenter() {
        return new QueuePresenter(appComponent.sessionRequestRunner(), appComponent.firstTask(), appComponent.updateTask(), appComponent.deleteTask(), authFlow(), appComponent.tokenFetcher(), resourceProvider(), pinFlowController(), appComponent.cameraHandler(), appComponent.sessionManager2(), appComponent.reportSubmitter(), appComponent.requestLoader(), appComponent.batchUpdater(), appComponent.batchSaver(), appComponent.usecaseRecordFetcher(), appComponent.preferenceRefresher(), snpPatientNavigator());
    }

    SnpPatientNavigator snpPatientNavigator() {
        return single(SnpPatientNavigator.class, () -> new SnpPatientNavigator(navigator()));
    }

    RehabilitationNavigator rehabilitationNavigator() {
        return single(RehabilitationNavigator.class, () -> new RehabilitationNavigator(navigator()));
    }

    SnackbarHelper snackbarHelper() {
        return single(SnackbarHelper.class, () -> new SnackbarHelper(activity, resourceProvider()));
    }

    app.patient.ListPresenter patientListPresenter() {
        return single(app.patient.ListPresenter.class, () -> new app.patient.ListPresenter(authFlow(), resourceProvider(), appComponent.usecaseItemLoader(), appComponent.profileSaver(), appComponent.preferenceUpdater(), appComponent.flagFetcher(), appComponent.taskListLoader()));
    }

    /** A new one for each patient list: a list clears its presenter's view when it goes, so they cannot share one. */
    ScheduleListPresenter scheduleListPresenter() {
        return new ScheduleListPresenter(androidEnvironment(), appComponent.sessionRequestRunner(), appComponent.batchUpdater(), appComponent.batchSaver(), appComponent.preferenceRefresher(), authFlow(), appComponent.valueLoader());
    }

    app.patient.ItemListFragment itemListFragment() {
        return single(app.patient.ItemListFragment.class, () -> new app.patient.ItemListFragment(androidEnvironment(), appComponent.listLoader6(), authFlow(), appComponent.valueLoader(), patientNavigator()));
    }

    SummaryFragment summaryFragment() {
        return single(SummaryFragment.class, () -> new SummaryFragment(androidEnvironment(), appComponent.surgeryRoomLoader(), authFlow(), appComponent.valueLoader()));
    }

    app.consultation.ConsultationPresenter consultationPresenter() {
        return single(app.consultation.ConsultationPresenter.class, () -> {
            app.consultation.ConsultationPresenter instance = ConsultationPresenterFactory.create(resourceProvider(), appComponent.serviceRouter(), authFlowController(), appComponent.entityLoader(), appComponent.actionDispatcher2(), appComponent.sessionCloser(), appComponent.serviceHolder());
            ConsultationInjector.setVideoCallService(instance, appComponent.saveTask());
            ConsultationInjector.setStatusService(instance, appComponent.actionDispatcher2());
            ConsultationInjector.setDataProvider(instance, appComponent.valueLoader2());
            ConsultationInjector.setConsultationService(instance, appComponent.serviceRouter());
            ConsultationInjector.setAccessChecker(instance, appComponent.statusChecker());
            ConsultationInjector.setNameProvider(instance, appComponent.pinSaver());
            ConsultationInjector.setSummaryLoader(instance, appComponent.submitTask());
            ConsultationInjector.setStatusLoader(instance, appComponent.userFetcher());
            ConsultationInjector.setFeedbackService(instance, appComponent.sessionCloser());
            ConsultationInjector.setContext(instance, resourceProvider());
            ConsultationInjector.setMuteController(instance, appComponent.flagSaver2());
            ConsultationInjector.setRouter(instance, appComponent.screenController());
            ConsultationInjector.setPrescriptionService(instance, formNavigator());
            ConsultationInjector.setRecordLoader(instance, appComponent.entityLoader());
            ConsultationInjector.setNavigator(instance, authFlowController());
            ConsultationInjector.setEventService(instance, appComponent.serviceHolder());
            return instance;
        });
    }

    DocumentSendPresenter documentSendPresenter() {
        return single(DocumentSendPresenter.class, () -> new DocumentSendPresenter(appComponent.documentListLoader(), dialogHelper(), resourceProvider(), authFlow(), appComponent.syncCoordinator(), appComponent.uploadManager(), appComponent.checklistLoader(), appComponent.valueLoader2()));
    }

    app.cart2.CartPresenter cartPresenter() {
        return single(app.cart2.CartPresenter.class, () -> new app.cart2.CartPresenter(appComponent.syncListLoader(), appComponent.itemRemover(), authFlow(), androidEnvironment(), dialogHelper(), appComponent.syncBatchSaver(), appComponent.pairQueryRunner(), appComponent.itemSaver(), appComponent.presenterCallbacks(), appComponent.queryLoader(), appComponent.idLoader(), appComponent.itemSyncRunner(), appComponent.loaderItemLoader(), appComponent.checklistLoader(), appComponent.remoteListLoader4(), appComponent.valueLoader2()));
    }

    InterconsultationResponsePresenter interconsultationResponsePresenter() {
        return single(InterconsultationResponsePresenter.class, () -> new InterconsultationResponsePresenter(authFlowController(), appComponent.validatedAction(), appComponent.partialResultLoader(), pinFlowController(), resourceProvider()));
    }

    LaunchPresenter launchPresenter() {
        return single(LaunchPresenter.class, () -> LaunchPresenterFactory.createLaunchPresenter(activity, appComponent.launchNavigator(), appComponent.settingsSaver()));
    }

    NotificationChannelCreator notificationChannelCreator() {
        return single(NotificationChannelCreator.class, () -> new NotificationChannelCreator(activity, androidEnvironment()));
    }

    MedicalNotePresenter medicalNotePresenter() {
        return single(MedicalNotePresenter.class, () -> MedicalNotePresenterFactory.create(androidEnvironment(), appComponent.documentCreator(), appComponent.studyRequestDispatcher(), appComponent.objectLoader2()));
    }

    app.prescription3.PrescriptionPresenter prescriptionPresenter() {
        return single(app.prescription3.PrescriptionPresenter.class, () -> new app.prescription3.PrescriptionPresenter(androidEnvironment(), appComponent.scheduledTaskService(), appComponent.valueLoader2(), appComponent.recordStore(), dateSpanFactory(), appComponent.sessionLoader(), appComponent.loadTaskRunner(), appComponent.uiHandler(), appComponent.objectLoader2()));
    }

    MedicalReportPresenter medicalReportPresenter() {
        return single(MedicalReportPresenter.class, () -> MedicalReportPresenterFactory.create(androidEnvironment(), appComponent.reportDispatcher(), imputationPresenter()));
    }

    app.loader2.ListLoader listLoader() {
        return single(app.loader2.ListLoader.class, () -> new app.loader2.ListLoader(appComponent.blogFeedReader(), authFlow()));
    }

    MedicalFlowPresenter medicalFlowPresenter() {
        return single(MedicalFlowPresenter.class, () -> {
            MedicalFlowPresenter instance = app.medical.check.PresenterFactory.createPresenter();
            app.medical.check.PresenterInjector.setClinicalLogger(instance, appComponent.visitDetailsSubmitter());
            app.medical.check.PresenterInjector.setStatusTracker(instance, appComponent.saveTask());
            app.medical.check.PresenterInjector.setFormCheck(instance, appComponent.parallelFormLoader());
            app.medical.check.PresenterInjector.setBackgroundCheck(instance, appComponent.parallelFormLoader());
            app.medical.check.PresenterInjector.setPetitionChecker(instance, appComponent.actionDispatcher2());
            app.medical.check.PresenterInjector.setSessionRepository(instance, appComponent.valueLoader2());
            app.medical.check.PresenterInjector.setMedicalBackgroundChecker(instance, appComponent.cachedListLoader());
            app.medical.check.PresenterInjector.setPrescriptionChecker(instance, appComponent.dataCachedListLoader());
            app.medical.check.PresenterInjector.setLoader(instance, appComponent.submitTask());
            app.medical.check.PresenterInjector.setResources(instance, resourceProvider());
            app.medical.check.PresenterInjector.setReportChecker(instance, appComponent.profileFetcher());
            app.medical.check.PresenterInjector.setHostContext(instance, authFlow());
            app.medical.check.PresenterInjector.setStatusStore(instance, appComponent.statusUpdater());
            return instance;
        });
    }

    TemplatePresenter templatePresenter() {
        return single(TemplatePresenter.class, () -> new TemplatePresenter(authFlowController(), appComponent.dataLoadTask(), appComponent.routeDispatcher(), appComponent.valueLoader2()));
    }

    ScribeMedicalReportPresenter scribeMedicalReportPresenter() {
        return single(ScribeMedicalReportPresenter.class, () -> {
            ScribeMedicalReportPresenter instance = ScribeMedicalReportModule.createMedicalReportPresenter();
            ScribeMedicalReportPresenterInjector.setCompletionChecker(instance, appComponent.formItemLoader());
            ScribeMedicalReportPresenterInjector.setRepository(instance, appComponent.valueLoader2());
            ScribeMedicalReportPresenterInjector.setSessionFlow(instance, pinFlowController());
            ScribeMedicalReportPresenterInjector.setResources(instance, resourceProvider());
            ScribeMedicalReportPresenterInjector.setLoadingController(instance, authFlowController());
            ScribeMedicalReportPresenterInjector.setReportSubmitter(instance, appComponent.eventPublisher());
            ScribeMedicalReportPresenterInjector.setEventLogger(instance, appComponent.statusUpdater());
            return instance;
        });
    }

    ScribeFormTemplatePresenter scribeFormTemplatePresenter() {
        return single(ScribeFormTemplatePresenter.class, () -> {
            ScribeFormTemplatePresenter instance = ScribeProvider.create();
            ScribeFormTemplatePresenterInjector.setRepository(instance, appComponent.valueLoader2());
            ScribeFormTemplatePresenterInjector.setResources(instance, resourceProvider());
            ScribeFormTemplatePresenterInjector.setSessionStore(instance, appComponent.profileFetcher());
            ScribeFormTemplatePresenterInjector.setLoadingController(instance, authFlowController());
            return instance;
        });
    }

    SaveDeleteDialog saveDeleteDialog() {
        return single(SaveDeleteDialog.class, () -> new SaveDeleteDialog(confirmDialogFactory(), appComponent.profileFetcher()));
    }

    EntranceExitPresenter entranceExitPresenter() {
        return single(EntranceExitPresenter.class, () -> new EntranceExitPresenter(resourceProvider(), authFlowController(), appComponent.repository(), appComponent.dateChooser(), appComponent.submitter(), appComponent.resultCoordinator()));
    }

    SearchLoader searchLoader() {
        return single(SearchLoader.class, () -> SearchLoaderFactory.create(appComponent.loadCaseCommand(), resourceProvider(), imputationPresenter()));
    }

    MultipleSelectionIntentHelper multipleSelectionIntentHelper() {
        return single(MultipleSelectionIntentHelper.class, () -> MultipleSelectionIntentFactory.create(navigator()));
    }

    MultiSelectDialogController multiSelectDialogController() {
        return single(MultiSelectDialogController.class, () -> new MultiSelectDialogController(dialogHelper(), bindingFactory(), switchHelper()));
    }

    SwitchHelper switchHelper() {
        return single(SwitchHelper.class, () -> new SwitchHelper(resourceProvider()));
    }

    ToggleSwitchPresenter toggleSwitchPresenter() {
        return single(ToggleSwitchPresenter.class, () -> new ToggleSwitchPresenter(resourceProvider(), multiSelectDialogController(), cartNotificationDispatcher()));
    }

    app.cart.NotificationDispatcher cartNotificationDispatcher() {
        return single(app.cart.NotificationDispatcher.class, () -> new app.cart.NotificationDispatcher(resourceProvider()));
    }

    PetitionCartPresenter petitionCartPresenter() {
        return single(PetitionCartPresenter.class, () -> {
            PetitionCartPresenter instance = PetitionCartPresenterFactory.create(taskDialogHelper());
            PetitionFieldSetters.setSession(instance, pinFlowController());
            PetitionFieldSetters.setBilling(instance, navigator());
            PetitionFieldSetters.setPresenter(instance, cartSelectionController());
            PetitionFieldSetters.setRoute(instance, appComponent.nodeRemover());
            PetitionFieldSetters.setContext(instance, resourceProvider());
            PetitionFieldSetters.setTask(instance, appComponent.flagSetter());
            PetitionFieldSetters.setStatus(instance, formNavigator());
            PetitionFieldSetters.setNavigator(instance, appComponent.batchUpdater());
            PetitionFieldSetters.setStore(instance, appComponent.batchSaver());
            PetitionFieldSetters.setProgress(instance, appComponent.statusUpdater());
            PetitionFieldSetters.setFilter(instance, appComponent.sectionLoader());
            PetitionFieldSetters.setLoader(instance, appComponent.eventListener());
            PetitionFieldSetters.setQueue(instance, appComponent.listConverter());
            PetitionFieldSetters.setDraft(instance, appComponent.validationRunner());
            PetitionFieldSetters.setWindow(instance, appComponent.childrenFetcher2());
            PetitionFieldSetters.setGroup(instance, appComponent.appointmentFormLoader());
            PetitionFieldSetters.setKind(instance, appComponent.slotLookupService());
            PetitionFieldSetters.setLimit(instance, appComponent.filteredSlotLookupService());
            PetitionFieldSetters.setDetail(instance, appComponent.slotsLoader());
            PetitionFieldSetters.setZone(instance, appComponent.detailsLoader());
            PetitionFieldSetters.setReport(instance, petitionCreatorImpl());
            PetitionFieldSetters.setHandler(instance, appComponent.documentLoader());
            PetitionFieldSetters.setOwner(instance, petitionEditor());
            PetitionFieldSetters.setVersion(instance, appComponent.childrenFetcher());
            PetitionFieldSetters.setLabel(instance, appComponent.loader3ListLoader());
            PetitionFieldSetters.setMeta(instance, appComponent.fetchScheduler());
            PetitionFieldSetters.setSource(instance, appComponent.pageSourceProvider());
            PetitionFieldSetters.setRecord(instance, appComponent.filteredSlotLoader());
            PetitionFieldSetters.setScope(instance, appComponent.sectionsLoader());
            PetitionFieldSetters.setToken(instance, appComponent.flagLoader());
            PetitionFieldSetters.setIndex(instance, appComponent.countLoader());
            PetitionFieldSetters.setResult(instance, appComponent.appointmentItemListLoader());
            PetitionFieldSetters.setHost(instance, appComponent.stringFetcher());
            PetitionFieldSetters.setSink(instance, appComponent.itemLoader2());
            PetitionFieldSetters.setOptions(instance, appComponent.appointmentFilteredListLoader());
            PetitionFieldSetters.setPort(instance, appComponent.notifyFlagStore());
            return instance;
        });
    }

    CartSelectionController cartSelectionController() {
        return single(CartSelectionController.class, () -> {
            CartSelectionController instance = CartSelectionControllerFactory.newInstance();
            CartSelectionInjector.injectAuthFlow(instance, authFlow());
            CartSelectionInjector.injectMapLoader(instance, appComponent.mapLoader());
            CartSelectionInjector.injectMapSaver(instance, appComponent.mapSaver());
            CartSelectionInjector.injectCallbackDispatcher(instance, appComponent.callbackDispatcher());
            CartSelectionInjector.injectFolderFetcher(instance, appComponent.categoryPageLoader());
            CartSelectionInjector.injectPageSourceProvider(instance, appComponent.pageSourceProvider());
            CartSelectionInjector.injectCountAdapter(instance, appComponent.countAdapter());
            CartSelectionInjector.injectTreeUpdater(instance, appComponent.treeUpdater());
            return instance;
        });
    }

    PetitionCreatorImpl petitionCreatorImpl() {
        return single(PetitionCreatorImpl.class, () -> {
            PetitionCreatorImpl instance = PetitionCreatorFactory.create();
            PetitionCreatorInjector.injectEventLogger(instance, appComponent.stateSaver());
            PetitionCreatorInjector.injectUserInfo(instance, appComponent.dataSource());
            PetitionCreatorInjector.injectDataService(instance, appComponent.petitionListRepository());
            PetitionCreatorInjector.injectPetitionRepository(instance, appComponent.itemService());
            PetitionCreatorInjector.injectPetitionService(instance, appComponent.cachedRepository2());
            PetitionCreatorInjector.injectSettings(instance, resourceProvider());
            PetitionCreatorInjector.injectExecutor(instance, appComponent.taskExecutor());
            return instance;
        });
    }

    PetitionEditor petitionEditor() {
        return single(PetitionEditor.class, () -> {
            PetitionEditor instance = PetitionEditFactory.create();
            PetitionEditInjector.setSession(instance, appComponent.stateSaver());
            PetitionEditInjector.setExecutor(instance, appComponent.dataSource());
            PetitionEditInjector.setRepository(instance, appComponent.petitionListRepository());
            PetitionEditInjector.setFileService(instance, appComponent.itemService());
            PetitionEditInjector.setRepositoryAlias(instance, appComponent.cachedRepository2());
            PetitionEditInjector.setSettings(instance, resourceProvider());
            PetitionEditInjector.setBus(instance, appComponent.taskExecutor());
            return instance;
        });
    }

    SectionRowBinder sectionRowBinder() {
        return single(SectionRowBinder.class, () -> new SectionRowBinder(formViewImpl(), patientRowView(), androidEnvironment()));
    }

    PetitionPresenter petitionPresenter() {
        return single(PetitionPresenter.class, () -> {
            PetitionPresenter instance = PetitionPresenterFactory.create();
            PresenterFieldSetters.setFilter(instance, appComponent.sectionLoader());
            PresenterFieldSetters.setLoader(instance, appComponent.listReplacer());
            PresenterFieldSetters.setRepository(instance, syncCallbacks());
            PresenterFieldSetters.setChecker(instance, appComponent.entryUpdater());
            PresenterFieldSetters.setMapper(instance, appComponent.childrenFetcher2());
            PresenterFieldSetters.setViewStrategy(instance, appComponent.petitionSyncer());
            PresenterFieldSetters.setCreateStrategy(instance, appComponent.petitionDetailLoader());
            PresenterFieldSetters.setEditStrategy(instance, appComponent.externalQueryLoader());
            PresenterFieldSetters.setListener(instance, appComponent.childrenFetcher());
            PresenterFieldSetters.setDispatcher(instance, appComponent.countLoader());
            PresenterFieldSetters.setStore(instance, appComponent.appointmentItemListLoader());
            PresenterFieldSetters.setNavigator(instance, cartSelectionController());
            PresenterFieldSetters.setRouter(instance, appComponent.nodeRemover());
            PresenterFieldSetters.setContext(instance, resourceProvider());
            return instance;
        });
    }

    NewPetitionPresenter newPetitionPresenter() {
        return single(NewPetitionPresenter.class, () -> {
            NewPetitionPresenter instance = app.cart.NewPetitionPresenterFactory.create();
            NewPetitionPresenterInjector.setEntity(instance, petitionCreatorImpl());
            NewPetitionPresenterInjector.setFormat(instance, appComponent.documentLoader());
            NewPetitionPresenterInjector.setDefinition(instance, requestBuilder());
            NewPetitionPresenterInjector.setSessionConfig(instance, pinFlowController());
            NewPetitionPresenterInjector.setContext(instance, resourceProvider());
            NewPetitionPresenterInjector.setPolicy(instance, authFlowController());
            NewPetitionPresenterInjector.setProgress(instance, appComponent.statusUpdater());
            return instance;
        });
    }

    RequestBuilder requestBuilder() {
        return single(RequestBuilder.class, () -> {
            RequestBuilder instance = RequestBuilderFactory.create();
            RequestBuilderInjector.injectRepository(instance, appComponent.caseLookup());
            RequestBuilderInjector.injectService(instance, appComponent.cachedRepository2());
            RequestBuilderInjector.injectHelper(instance, resourceProvider());
            RequestBuilderInjector.injectExecutor(instance, appComponent.taskExecutor());
            return instance;
        });
    }

    InterconsultationModel interconsultationModel() {
        return single(InterconsultationModel.class, () -> {
            InterconsultationModel instance = InterconsultationModelFactory.create();
            InterconsultationModelInjector.injectService(instance, appComponent.valueLoader2());
            InterconsultationModelInjector.injectView(instance, authFlow());
            return instance;
        });
    }

    app.cart.CartPresenter cartCartPresenter() {
        return single(app.cart.CartPresenter.class, () -> CartPresenterFactory.newInstance(androidEnvironment(), appComponent.pageSourceProvider(), appComponent.textSearcher(), appComponent.petitionRemover(), appComponent.batchUpdater(), appComponent.batchSaver(), appComponent.objectLoader2()));
    }

    RequestPresenter requestPresenter() {
        return single(RequestPresenter.class, () -> RequestPresenterFactory.create(androidEnvironment(), appComponent.categoryFilter(), appComponent.pageSourceProvider()));
    }

    InterconsultationPresenter interconsultationPresenter() {
        return single(InterconsultationPresenter.class, () -> {
            InterconsultationPresenter instance = InterconsultationPresenterFactory.create();
            InterconsultationPresenterInjector.injectRepository(instance, appComponent.sectionLoader());
            InterconsultationPresenterInjector.injectDataSource(instance, appComponent.childrenFetcher2());
            InterconsultationPresenterInjector.injectSearch(instance, appComponent.childrenFetcher());
            InterconsultationPresenterInjector.injectCategory(instance, appComponent.bookingLoader());
            InterconsultationPresenterInjector.injectRules(instance, appComponent.appointmentItemListLoader());
            InterconsultationPresenterInjector.injectSession(instance, cartSelectionController());
            InterconsultationPresenterInjector.injectSaveUseCase(instance, appComponent.nodeRemover());
            InterconsultationPresenterInjector.injectContext(instance, androidEnvironment());
            return instance;
        });
    }

    PrescriptionSelectionPresenter itemListPresenter2() {
        return single(PrescriptionSelectionPresenter.class, () -> new PrescriptionSelectionPresenter(appComponent.protocolLoader(), resourceProvider(), authFlowController()));
    }

    app.prescription2.ItemListPresenter itemListPresenter() {
        return single(app.prescription2.ItemListPresenter.class, () -> new app.prescription2.ItemListPresenter(appComponent.valueLoader2(), appComponent.recordFetcher(), appComponent.uiHandler(), appComponent.prescriptionSaver(), authFlowController(), resourceProvider()));
    }

    PrescriptionExtras prescriptionExtras() {
        return single(PrescriptionExtras.class, () -> new PrescriptionExtras(navigator()));
    }

    SubmitPresenter submitPresenter() {
        return single(SubmitPresenter.class, () -> {
            SubmitPresenter instance = app.prescription2.PresenterFactory.create();
            app.prescription2.FieldInjector.injectRepository(instance, appComponent.recordFetcher());
            app.prescription2.FieldInjector.injectNavigator(instance, appComponent.objectLoader2());
            app.prescription2.FieldInjector.injectLoader(instance, appComponent.valueLoader2());
            app.prescription2.FieldInjector.injectListLoader(instance, appComponent.protocolFetchApi());
            app.prescription2.FieldInjector.injectBatchSender(instance, appComponent.protocolSubmitter());
            app.prescription2.FieldInjector.injectGateway(instance, appComponent.stringLoader());
            app.prescription2.FieldInjector.injectSaver(instance, appComponent.sessionClearer());
            app.prescription2.FieldInjector.injectContext(instance, resourceProvider());
            app.prescription2.FieldInjector.injectUploader(instance, appComponent.listSaver());
            app.prescription2.FieldInjector.injectView(instance, authFlowController());
            return instance;
        });
    }

    ChoiceDialogFactory choiceDialogFactory() {
        return single(ChoiceDialogFactory.class, () -> new ChoiceDialogFactory(dialogHelper(), bindingFactory()));
    }

    app.prescription2.ImputationPresenter prescription2ImputationPresenter() {
        return single(app.prescription2.ImputationPresenter.class, () -> new app.prescription2.ImputationPresenter(androidEnvironment(), appComponent.stringLoader(), appComponent.sessionClearer(), appComponent.listSaver(), appComponent.recordFetcher(), appComponent.valueLoader2(), appComponent.protocolFetchApi(), appComponent.typedLoader(), authFlowController(), appComponent.protocolSubmitter(), appComponent.queryRunner(), appComponent.actionDispatcher2(), appComponent.objectLoader2()));
    }

    SearchBarController searchBarController() {
        return single(SearchBarController.class, () -> new SearchBarController(activity, androidEnvironment(), launcherListener()));
    }

    PrescriptionCreatePresenter.Builder builder() {
        return single(PrescriptionCreatePresenter.Builder.class, () -> new PrescriptionCreatePresenter.Builder(appComponent.valueLoader2(), appComponent.protocolFetchApi(), appComponent.recordFetcher(), appComponent.listSaveService(), appComponent.protocolSubmitter(), appComponent.prescriptionSubmitter(), appComponent.actionDispatcher2(), appComponent.batchUpdater(), appComponent.batchSaver(), authFlowController(), resourceProvider()));
    }

    SchedulePresenter schedulePresenter() {
        return single(SchedulePresenter.class, () -> new SchedulePresenter(appComponent.typedLoader(), appComponent.itemQueryService(), authFlowController(), resourceProvider(), appComponent.dataRecordLoader(), appComponent.dataItemLoader(), appComponent.dataListLoader(), appComponent.catalogLoader(), appComponent.optionLoader()));
    }

    PrescriptionFormPresenter prescriptionFormPresenter() {
        return single(PrescriptionFormPresenter.class, () -> PrescriptionFormFactory.create(appComponent.dataDetailLoader(), appComponent.listSaveService(), resourceProvider()));
    }

    MedicalProgressListPresenter medicalProgressListPresenter() {
        return single(MedicalProgressListPresenter.class, () -> new MedicalProgressListPresenter(authFlowController(), appComponent.shiftReportBuilder(), resourceProvider()));
    }

    com.zenvemex.iycp.presentation.consent_signing.ConsentSigningPresenter consentsigningConsentSigningPresenter() {
        return single(com.zenvemex.iycp.presentation.consent_signing.ConsentSigningPresenter.class, () -> new com.zenvemex.iycp.presentation.consent_signing.ConsentSigningPresenter(appComponent.profileSessionLoader(), appComponent.objectUpdater(), appComponent.usecaseDocumentSaver(), appComponent.signatureStore(), documentSigner(), authFlow(), appComponent.recordSaver(), pinFlowController(), appComponent.entrySubmitter(), resourceProvider(), appComponent.recordLoader3(), appComponent.valuesLoader()));
    }

    ConversationFilterPresenter conversationFilterPresenter() {
        return single(ConversationFilterPresenter.class, () -> new ConversationFilterPresenter(appComponent.formLoader(), appComponent.remoteCallRunner(), resourceProvider(), authFlowController()));
    }

    app.consultation.ListPresenter consultationListPresenter() {
        return single(app.consultation.ListPresenter.class, () -> new app.consultation.ListPresenter(androidEnvironment(), appComponent.recordFetcher(), appComponent.routeDispatcher()));
    }

    HistoryPresenter historyPresenter() {
        return single(HistoryPresenter.class, () -> {
            HistoryPresenter instance = HistoryPresenterFactory.create(appComponent.listLoader4(), appComponent.itemPersister(), appComponent.itemsLoader(), resourceProvider());
            HistoryPresenterAccessor.setHistoryField(instance, appComponent.batchUpdater());
            HistoryPresenterAccessor.setHistoryRepository(instance, appComponent.batchSaver());
            return instance;
        });
    }

    OrderListPresenter orderListPresenter() {
        return single(OrderListPresenter.class, () -> new OrderListPresenter(androidEnvironment(), appComponent.appointmentSaver(), appComponent.petitionVoider(), pinFlowController(), authFlowController(), appComponent.visibilityChecker(), appComponent.doctorSlotLoader(), appComponent.enumListProvider()));
    }

    EpisodePresenter episodePresenter() {
        return single(EpisodePresenter.class, () -> new EpisodePresenter(pinFlowController(), authFlowController(), resourceProvider(), appComponent.listingLoader(), appComponent.taskLauncher(), appComponent.entityLoader(), appComponent.assignmentLoader(), appComponent.searchRunner(), appComponent.reminderScheduler(), appComponent.tokenFetcher(), appComponent.actionDispatcher2(), appComponent.batchUpdater(), appComponent.batchSaver(), appComponent.loader3RecordLoader(), assignDialogView(), assignSimpleDialogView(), conversationLauncher(), appComponent.episodeFlow(), appComponent.cameraHandler(), appComponent.sessionManager2(), appComponent.usecaseRecordFetcher(), appComponent.visitDetailsSubmitter(), appComponent.saveTask(), appComponent.preferencesGateway(), appComponent.syncCoordinator(), authFlow()));
    }

    AssignDialogView assignDialogView() {
        return single(AssignDialogView.class, () -> new AssignDialogView(activity, assignationAssignPresenter(), dialogHelper(), spinnerHelper(), resourceProvider()));
    }

    app.assignation.AssignPresenter assignationAssignPresenter() {
        return single(app.assignation.AssignPresenter.class, () -> new app.assignation.AssignPresenter(authFlowController(), appComponent.loader3RecordLoader(), pinFlowController(), resourceProvider()));
    }

    AssignSimpleDialogView assignSimpleDialogView() {
        return single(AssignSimpleDialogView.class, () -> new AssignSimpleDialogView(activity, assignSimplePresenter(), dialogHelper(), spinnerHelper()));
    }

    AssignSimplePresenter assignSimplePresenter() {
        return single(AssignSimplePresenter.class, () -> new AssignSimplePresenter(authFlowController(), appComponent.loader3SectionLoader(), pinFlowController(), appComponent.detailLoader(), appComponent.contentLoader()));
    }

    app.consultation.PrescriptionPresenter consultationPrescriptionPresenter() {
        return single(app.consultation.PrescriptionPresenter.class, () -> PrescriptionPresenterFactory.create(androidEnvironment(), appComponent.listFilter(), appComponent.stringLoader(), appComponent.itemSource(), itemLabelFormatter(), appComponent.loadTaskRunner(), appComponent.dataListFetcher(), pinFlowController(), appComponent.batchUpdater(), appComponent.batchSaver()));
    }

    ItemLabelFormatter itemLabelFormatter() {
        return single(ItemLabelFormatter.class, () -> new ItemLabelFormatter(resourceProvider()));
    }

    SelectionPresenter selectionPresenter() {
        return single(SelectionPresenter.class, () -> new SelectionPresenter(authFlow(), appComponent.itemPreviewLoader(), appComponent.valueLoader2()));
    }

    CodePresenter codePresenter() {
        return single(CodePresenter.class, () -> new CodePresenter(androidEnvironment(), appComponent.listProvider(), appComponent.valueLoader2(), authFlowController()));
    }

    OptionPresenter optionPresenter() {
        return single(OptionPresenter.class, () -> OptionPresenterModule.create(androidEnvironment(), appComponent.appointmentCatalogLoader(), appComponent.valueLoader2(), authFlowController()));
    }

    SnpFormTemplatesNavigator snpFormTemplatesNavigator() {
        return single(SnpFormTemplatesNavigator.class, () -> new SnpFormTemplatesNavigator(navigator()));
    }

    PatientSearchPresenter patientSearchPresenter() {
        return single(PatientSearchPresenter.class, () -> new PatientSearchPresenter(appComponent.petitionListLoader(), authFlow(), appComponent.valueLoader2()));
    }

    app.consultation.DocumentPresenter documentPresenter() {
        return single(app.consultation.DocumentPresenter.class, () -> new app.consultation.DocumentPresenter(appComponent.detailRequester(), authFlowController()));
    }

    ChartLauncher chartLauncher() {
        return single(ChartLauncher.class, () -> new ChartLauncher(eventBus(), resourceProvider(), snpPatientNavigator(), appComponent.valueLoader2(), authFlow()));
    }

    EventBus eventBus() {
        return single(EventBus.class, () -> new EventBus(navigator()));
    }

    SnpPatientArgs snpPatientArgs() {
        return snpPatientNavigator();
    }

    ResultPresenter resultPresenter() {
        return single(ResultPresenter.class, () -> new ResultPresenter(authFlowController(), appComponent.valueLoader2(), resourceProvider(), eventBus()));
    }

    app.consultation.ReportPresenter consultationReportPresenter() {
        return single(app.consultation.ReportPresenter.class, () -> new app.consultation.ReportPresenter(appComponent.appointmentDetailLoader(), authFlow(), resourceProvider(), syncCallbacks()));
    }

    FormTemplatesNavigator formTemplatesNavigator() {
        return snpFormTemplatesNavigator();
    }

    SurgeryPresenter surgeryPresenter() {
        return single(SurgeryPresenter.class, () -> app.consultation.PresenterFactory.create(androidEnvironment(), appComponent.checklistLoader(), appComponent.recordFetcher(), appComponent.patientDataLoader(), authFlowController(), appComponent.actionDispatcher2(), eventBus(), appComponent.preferencesGateway(), appComponent.syncCoordinator()));
    }

    EpisodeActionMenu episodeActionMenu() {
        return single(EpisodeActionMenu.class, () -> new EpisodeActionMenu(dialogFactory(), androidEnvironment(), authFlowController(), appComponent.objectRemover(), appComponent.deleteCommand(), appComponent.updateCommand(), appComponent.configWriter(), appComponent.keyProcessor(), appComponent.recordDeleter()));
    }

    ProcedurePresenter procedurePresenter() {
        return single(ProcedurePresenter.class, () -> new ProcedurePresenter(authFlowController(), appComponent.objectLoader()));
    }

    EpisodeFilterPresenter episodeFilterPresenter() {
        return single(EpisodeFilterPresenter.class, () -> new EpisodeFilterPresenter(appComponent.episodeFilterHandler(), episodeFilterOptions(), appComponent.patientReportLoader(), appComponent.profileSaver(), resourceProvider(), authFlowController()));
    }

    EpisodeFilterOptions episodeFilterOptions() {
        return single(EpisodeFilterOptions.class, () -> EpisodeFilterOptionsFactory.create(resourceProvider()));
    }

    ElementsFilterPresenter elementsFilterPresenter() {
        return single(ElementsFilterPresenter.class, () -> new ElementsFilterPresenter(appComponent.settingsLoader(), appComponent.procedureSubmitter(), appComponent.profileSaver(), appComponent.episodeFilterHandler(), episodeFilterOptions(), authFlowController()));
    }

    PrescriptionListPresenter prescriptionListPresenter() {
        return single(PrescriptionListPresenter.class, () -> new PrescriptionListPresenter(appComponent.patientTypeLoader(), appComponent.recordNavigator(), authFlowController(), appComponent.loadTaskDetailsUseCase(), appComponent.valueLoader2(), appComponent.saveFilterUseCase(), appComponent.taskFilterUseCase(), appComponent.recordService(), authFlow(), pinFlowController(), appComponent.changeBroadcaster(), appComponent.flagSaver(), appComponent.taskCountUseCase(), resourceProvider(), dialogFactory()));
    }

    AutoTextActivityLauncher autoTextActivityLauncher() {
        return single(AutoTextActivityLauncher.class, () -> new AutoTextActivityLauncher(navigator()));
    }

    AppointmentSearchPresenter appointmentSearchPresenter() {
        return single(AppointmentSearchPresenter.class, () -> new AppointmentSearchPresenter(resourceProvider(), authFlowController(), appComponent.recordsFilteredListLoader()));
    }

    app.appointments.ConsultationPresenter appointmentsConsultationPresenter() {
        return single(app.appointments.ConsultationPresenter.class, () -> new app.appointments.ConsultationPresenter(resourceProvider(), authFlowController(), appComponent.recordsListFetcher(), appComponent.retrySearch(), appComponent.uploadRunner(), appComponent.recordSubmitter(), appComponent.patientFinder(), appComponent.actionPoster(), appComponent.entityLoader(), appComponent.actionDispatcher2(), directoryCleaner(), appComponent.recordsFilteredListLoader()));
    }

    PatientListLegendPresenter patientListLegendPresenter() {
        return single(PatientListLegendPresenter.class, () -> new PatientListLegendPresenter(androidEnvironment(), appComponent.bundleLoader(), appComponent.valueLoader2(), appComponent.currentUserLoader()));
    }

    NursingWorkplanConfirmationPresenter nursingWorkplanConfirmationPresenter() {
        return single(NursingWorkplanConfirmationPresenter.class, () -> new NursingWorkplanConfirmationPresenter(appComponent.loadTasksUseCase(), authFlowController(), saveTaskUseCase(), resourceProvider(), pinFlowController()));
    }

    SaveTaskUseCase saveTaskUseCase() {
        return single(SaveTaskUseCase.class, () -> {
            SaveTaskUseCase instance = SaveTaskUseCaseFactory.create(appComponent.combinedItemRepository(), appComponent.delegatingRepository(), appComponent.settingsRepository(), appComponent.taskExecutor());
            SaveTaskUseCaseInjector.injectSession(instance, indicatorValidator());
            return instance;
        });
    }

    WorkPlanConfirmationView workPlanConfirmationView() {
        return single(WorkPlanConfirmationView.class, () -> {
            WorkPlanConfirmationView instance = new WorkPlanConfirmationView();
            WorkPlanConfirmationViewInjector.injectSessionStore(instance, activityNavigatorImpl());
            WorkPlanConfirmationViewInjector.injectTaskRepository(instance, appComponent.delegatingRepository());
            WorkPlanConfirmationViewInjector.injectSettingsStore(instance, dialogFactory());
            WorkPlanConfirmationViewInjector.injectAllergiesFeature(instance, allergiesScreen());
            WorkPlanConfirmationViewInjector.injectFormStore(instance, dialogHelper());
            WorkPlanConfirmationViewInjector.injectNavigator(instance, appComponent.flagLoader());
            WorkPlanConfirmationViewInjector.injectWorkPlanRepository(instance, appComponent.sessionStateChecker());
            WorkPlanConfirmationViewInjector.injectPresenter(instance, confirmationPresenter());
            WorkPlanConfirmationViewInjector.injectAnswerRepository(instance, loginPresenter());
            WorkPlanConfirmationViewInjector.injectDispatcher(instance, appComponent.flagSetter());
            WorkPlanConfirmationViewInjector.injectValidator(instance, textHelper());
            WorkPlanConfirmationViewInjector.injectLocalizationStore(instance, dateTimePicker());
            return instance;
        });
    }

    ConfirmationPresenter confirmationPresenter() {
        return single(ConfirmationPresenter.class, () -> new ConfirmationPresenter(formLoader(), appComponent.recordFetcher(), authFlowController(), resourceProvider(), pdfViewerNavigator(), appComponent.formDataLoader(), appComponent.fetchScheduler(), conversionScheduler(), fileManager(), directoryCleaner()));
    }

    itemlist.ItemListPresenter itemlistItemListPresenter() {
        return single(itemlist.ItemListPresenter.class, () -> ItemListPresenterFactory.create(androidEnvironment(), appComponent.valueLoader2(), appComponent.externalListFetcher(), appComponent.usecaseItemSaver(), appComponent.usecaseListSaver()));
    }

    FileSigningPresenter fileSigningPresenter() {
        return single(FileSigningPresenter.class, () -> new FileSigningPresenter(appComponent.checklistLoader(), resourceProvider(), authFlow(), fileManager(), appComponent.fileDownloader(), appComponent.valueLoader2()));
    }

    app.cart2.DocumentPresenter cart2DocumentPresenter() {
        return single(app.cart2.DocumentPresenter.class, () -> new app.cart2.DocumentPresenter(appComponent.queryLoader(), authFlow(), appComponent.idLoader(), fileManager(), androidEnvironment(), appComponent.urlResolver(), appComponent.checklistLoader(), appComponent.valueLoader2()));
    }

    DocumentListPresenter documentListPresenter() {
        return single(DocumentListPresenter.class, () -> new DocumentListPresenter(appComponent.queryLoader(), appComponent.keyLoader(), authFlow(), appComponent.checklistLoader(), resourceProvider(), appComponent.valueLoader2()));
    }

    MainPresenter mainPresenter() {
        return single(MainPresenter.class, () -> new MainPresenter(syncCallbacks(), appComponent.localDataClearer(), authFlow(), appLauncher(), androidEnvironment(), appComponent.existsQuery(), appComponent.flagWriter()));
    }

    HomePresenter homePresenter() {
        return single(HomePresenter.class, () -> new HomePresenter(authFlow(), appComponent.reportLoader(), appComponent.selectionRestorer(), resourceProvider(), appComponent.oldRecordsCleaner(), appComponent.preferenceSaver(), appComponent.valueUpdater(), appComponent.valueLoader(), appComponent.booleanQuery(), dialogFactory(), appComponent.itemDeleter()));
    }

    ScannerPresenter scannerPresenter() {
        return single(ScannerPresenter.class, () -> ScannerPresenterFactory.create(activity, androidEnvironment(), appComponent.currentUserLoader(), appComponent.mainThreadExecutor(), progressView()));
    }

    ManualEntryDialog manualEntryDialog() {
        return single(ManualEntryDialog.class, () -> ManualEntryDialogFactory.create(activity, appComponent.manualEntryPresenter(), dialogHelper()));
    }

    WelrotoPresenter welrotoPresenter() {
        return single(WelrotoPresenter.class, () -> new WelrotoPresenter(appComponent.usecaseListLoader(), appComponent.patientReportLoader(), resourceProvider()));
    }

    AskForRegistrationPresenter askForRegistrationPresenter() {
        return single(AskForRegistrationPresenter.class, () -> AskForPresenterFactory.create(appComponent.authenticator(), appComponent.settingSaver(), loginPresenter(), resourceProvider()));
    }

    ConfirmRegistrationPresenter confirmRegistrationPresenter() {
        return single(ConfirmRegistrationPresenter.class, () -> ConfirmPresenterFactory.create(appComponent.smsCodeVerifier(), loginPresenter(), resourceProvider()));
    }

}
