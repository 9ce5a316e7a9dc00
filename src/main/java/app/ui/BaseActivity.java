package app.ui;

import app.discharge.MedicalDischargeActivityInjector;
import app.discharge.SnpEvaluationInjector;

import app.form.adapter.ActivityBinder;
import app.form.adapter.RouteCallback;
import app.form.adapter.SelectTemplateCallback;
import app.form.adapter.SnpDetailCallback;
import app.form.adapter.SurgeryActivityListener;

import app.petition.CreatePetitionListener;
import app.petition.MultipleSelectionListener;
import app.petition.InformedConsentCallback;
import app.petition.ConfirmCreationCallback;
import app.petition.SelectedElementsCallback;

import app.prescription.presenter.NewAmbulantPrescriptionInjector;
import app.prescription.presenter.PrescriptionConfirmationInjector;
import app.prescription.presenter.SelectMixtureAdditivesInjector;
import app.prescription.presenter.SelectAdministrationHoursInjector;
import app.prescription.presenter.NewPrescriptionInjector;
import app.prescription.presenter.EditPrescriptionInjector;


import app.pathology.listeners.PathologicalAnatomyListCallback;

import app.view.SeparateListListener;

import conversation.adapters.ConversationListener;

import app.camera.VideoActivityBinder;
import app.camera.ImageViewInjector;


import app.ui4.TaskActivityCallback;
import app.ui4.FormTemplateCallback;
import app.ui4.SnpPatientActivityCallback;
import app.ui4.PatientHandler;
import app.ui4.RehabilitationPatientListener;
import app.ui4.SurgeryPatientListener;
import app.ui4.ConversationSelectListener;
import app.ui4.OtherPatientTasksListener;
import app.ui4.FilterPetitionListener;

import presentation.shell.HomeActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract with no members of its own: it only gathers the listener, callback and injector
 * interfaces that activities need under one supertype. A concrete subclass must implement every
 * abstract method from all of them, so adding an interface here forces changes in each such
 * subclass, and removing one breaks any code that passes an activity as that type. If two of these
 * interfaces declare the same signature with different return types, this will not compile.
 * Default methods with the same signature from two interfaces must be overridden here or in a
 * subclass. GeneratedComponent is also implemented by BaseInteractor, BaseScreen and BaseFragment,
 * so an object built on any of these four bases can be passed where GeneratedComponent is expected.
 */
public abstract class BaseActivity implements app.allergies.AllergiesView, app.analytics2.AnalyticsDetailListener,
        scanner.BarcodeScannerCallback, app.companion.CompanionListComponent, app.security.ConsentSigningCallback,
        conversation.adapters.AutoTextListener, ConversationListener, app.settings.items.ConversationFilterCallback,
        ImageViewInjector, VideoActivityBinder,
        app.presentation.EntranceExitView, app.ui4.FilterEpisodeTypeListener, app.ui4.FilterMedicalObjectListener, FilterPetitionListener,
        TaskActivityCallback, OtherPatientTasksListener, PatientHandler, ConversationSelectListener,
        RehabilitationPatientListener, FormTemplateCallback, SnpPatientActivityCallback, SurgeryPatientListener,
        HomeActivityInjector, MedicalDischargeActivityInjector, SnpEvaluationInjector,
        RouteCallback, SelectTemplateCallback,
        SnpDetailCallback, SurgeryActivityListener, ActivityBinder,
        ConfirmCreationCallback, CreatePetitionListener, MultipleSelectionListener, InformedConsentCallback,
        SelectedElementsCallback,
        EditPrescriptionInjector, NewAmbulantPrescriptionInjector, NewPrescriptionInjector,
        PrescriptionConfirmationInjector, SelectMixtureAdditivesInjector, SelectAdministrationHoursInjector,
        PathologicalAnatomyListCallback,
        app.view.PatientFilterListener, SeparateListListener,
        app.medical.check.TemplateActivityHandler, app.medical.check.MedicalReportVisitor,
        whitelist.AskForRegistrationInjector, whitelist.ConfirmRegistrationInjector,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
