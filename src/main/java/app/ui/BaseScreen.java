package app.ui;

import app.discharge.EvaluationFragmentInjector;
import app.discharge.MedicalDischargeFormInjector;
import app.discharge.ReportFragmentInjector;
import app.discharge.DischargeFragmentInjector;
import app.discharge.ItemListFragmentInjector;

import app.form.adapter.FormListener;
import app.form.adapter.FormVisitor;
import app.form.adapter.MedicalFormCallback;
import app.form.adapter.FormSelectionListener;

import app.form.ui.PatientListFragmentListener;
import app.form.ui.EpisodeSelectionListener;
import app.form.ui.EpisodeActionListener;
import app.form.ui.ItemSelectionListener;

import app.petition.PetitionRecipientFragmentListener;
import app.petition.PetitionFormListener;

import app.prescription.presenter.PrescriptionFragmentInjector;
import app.prescription.presenter.PrescriptionSelectionInjector;
import app.prescription.presenter.PrescriptionDetailInjector;
import app.prescription.presenter.PrescriptionFormInjector;

import app.notification.NotificationsFragmentCallback;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.camera.ViewInjector;
import app.camera.CaptureFragmentInjector;
import app.camera.FragmentBinder;
import app.camera.VideoFragmentListener;

import app.ui4.EpisodeDetailFragmentInjector;
import app.ui4.EpisodeListInjector;
import app.ui4.AllergyListInjector;
import app.ui4.RehabilitationInjector;
import app.ui4.FragmentReadyListener;
import app.ui4.EpisodePetitionsFragmentComponent;
import app.ui4.SnpPatientFragmentComponent;

/**
 * Abstract and empty, like BaseActivity: it gathers the fragment-side listener and injector
 * interfaces under one supertype. Every concrete subclass must implement all of their abstract
 * methods, so adding or dropping an interface here affects each of those subclasses.
 */
public abstract class BaseScreen implements
        ItemSelectionListener, PatientListFragmentListener,
        EpisodeSelectionListener, EpisodeActionListener,
        app.entries.EntryListFragmentComponent,
        app.camera.HematuriaCameraFragmentListener, CaptureFragmentInjector, VideoFragmentListener,
        ViewInjector, FragmentBinder,
        AllergyListInjector,
        EpisodePetitionsFragmentComponent,
        EpisodeDetailFragmentInjector, EpisodeListInjector, RehabilitationInjector, FragmentReadyListener,
        SnpPatientFragmentComponent, presentation.shell.FragmentInjector, welroto.ui.WelrotoFragmentInjector,
        DischargeFragmentInjector, MedicalDischargeFormInjector,
        ReportFragmentInjector,
        ItemListFragmentInjector, EvaluationFragmentInjector,
        FormListener, MedicalFormCallback, FormSelectionListener, FormVisitor,
        PetitionRecipientFragmentListener,
        PetitionFormListener,
        PrescriptionDetailInjector, PrescriptionFragmentInjector, PrescriptionFormInjector,
        PrescriptionSelectionInjector,
        NotificationsFragmentCallback,
        app.medical.check.ComponentInjector,
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {

}
