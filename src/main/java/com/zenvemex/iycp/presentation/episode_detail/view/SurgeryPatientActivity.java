package com.zenvemex.iycp.presentation.episode_detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import java.util.ArrayList;
import java.util.List;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.checklist.FilingState;
import app.consent.SignatureState;
import app.consultation.ConsultationView;
import app.consultation.PatientFlag;
import app.consultation.SurgeryPresenter;
import app.data.AppLauncher;
import app.form.ui.PatientRowView;
import app.model.QisEpisode;
import app.model3.Booking;
import app.model3.Describable;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.Worker;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import app.ui4.VisibilityToggleListener;
import app.util2.ActivityParam;
import imputation.ui.ImputationIntentReader;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import upload.UploadViewImpl;

/**
 * Surgery episode of one patient: procedure, recovery, the three checklist steps and their
 * protocols, driven by SurgeryPresenter. The extras are the episode code (ACTIVITY_PARAM_1), the
 * patient (ACTIVITY_PARAM_2) and the centre (ACTIVITY_PARAM_3).
 */
public class SurgeryPatientActivity extends SurgeryPatientActivityBase implements ConsultationView {

    ActivityNavigatorImpl activityNavigator;
    DialogFactory dialogFactory;
    AllergiesScreen allergies;
    DialogHelper dialogHelper;
    UploadViewImpl sessionTracker;
    Navigator navigator;
    AppLauncher launcher;
    PatientRowView patientRowView;
    SurgeryPresenter presenter;
    AndroidEnvironment resources;
    ToolbarController toolbarController;

    private FormField session;

    public static void start(Context context, String centre, String patient, String episode) {
        Intent intent = new Intent(context, SurgeryPatientActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), episode);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), patient);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), centre);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surgery_patient);
        toolbarController.attachToolbar((Toolbar) findViewById(R.id.surgery_toolbar));
        toolbarController.setTitle("");
        patientRowView.attachView(findViewById(R.id.surgery_patient_row));
        // The patient row starts gone and the toolbar toggles it, as on the other patient screens.
        toolbarController.setEndIconListener(new VisibilityToggleListener(findViewById(R.id.surgery_patient_row)));
        presenter.init(extra(ActivityParam.ACTIVITY_PARAM_3), extra(ActivityParam.ACTIVITY_PARAM_2),
                extra(ActivityParam.ACTIVITY_PARAM_1), activityNavigator, launcher, this);
    }

    private String extra(ActivityParam param) {
        return getIntent().getStringExtra(param.name());
    }

    private TextView text(int id) {
        return findViewById(id);
    }

    private void showText(int id, String value) {
        text(id).setText(value);
        text(id).setVisibility(View.VISIBLE);
    }

    private void hide(int id) {
        findViewById(id).setVisibility(View.GONE);
    }

    private void showStep(int id, boolean visible, boolean pending, String label, SignatureState state) {
        text(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        text(id).setEnabled(!pending);
        text(id).setText(state == null ? label : label + " - " + state);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_surgery_patient, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            presenter.showInfo();
        } else if (presenter.currentSource() == null) {
            return super.onOptionsItemSelected(item);
        } else if (id == R.id.surgery_action_checklist) {
            presenter.openCheckList();
        } else if (id == R.id.surgery_action_report) {
            presenter.openSurgeryReport();
        } else if (id == R.id.surgery_action_patient_report) {
            presenter.openPatientReport();
        } else if (id == R.id.surgery_action_imputations) {
            presenter.loadList();
        } else if (id == R.id.surgery_action_history) {
            presenter.openHistory();
        } else if (id == R.id.surgery_action_area) {
            presenter.openAreaView();
        } else if (id == R.id.surgery_action_allergies) {
            allergies.showDefault(presenter.currentSource(), presenter.getFormConfig(), session, presenter::reload);
        } else if (id == R.id.surgery_action_records) {
            presenter.refreshAll();
        } else if (id == R.id.surgery_action_submit) {
            presenter.submitForm();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Progress of the checklist may have changed on the screens opened from here.
        if (presenter.currentSource() != null) {
            sessionTracker.showUploadWithMedia(this, session, presenter.currentSource(), presenter.getFormConfig());
            presenter.refreshCase();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionTracker.release();
    }

    @Override
    public void applyColors(int color, int secondaryColor) {
        toolbarController.setColors(color, secondaryColor);
    }

    @Override
    public void showProfile(Worker doctor, FormField session, Booking booking) {
        this.session = session;
        sessionTracker.showUploadWithMedia(this, session, booking, booking.getAppointment());
        patientRowView.showForm(doctor, session, booking, booking.getAppointment(), false, -1, null);
    }

    @Override
    public void showCountryCode(String fullName) {
        toolbarController.setTitle(fullName);
    }

    @Override
    public void showAppointments(List flags) {
        String[] names = getResources().getStringArray(R.array.patient_flags);
        List<String> words = new ArrayList<>();
        for (Object flag : flags) {
            words.add(names[((PatientFlag) flag).ordinal()]);
        }
        showText(R.id.surgery_flags, TextUtils.join(", ", words));
    }

    @Override
    public void showDoctorName(String procedureCode) {
        showText(R.id.surgery_procedure_code, procedureCode);
    }

    @Override
    public void showStatus(String procedureName) {
        showText(R.id.surgery_procedure_name, procedureName);
    }

    @Override
    public void enableCall() {
        findViewById(R.id.surgery_checklist_state).setEnabled(true);
    }

    @Override
    public void showEmptyState() {
        findViewById(R.id.surgery_checklist_state).setEnabled(false);
    }

    @Override
    public void hideSummary() {
        hide(R.id.surgery_nurse);
    }

    @Override
    public void hideCall() {
        findViewById(R.id.surgery_nurse).setVisibility(View.VISIBLE);
    }

    @Override
    public void showSummary() {
        findViewById(R.id.surgery_content).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaiting() {
        hide(R.id.surgery_waiting);
    }

    @Override
    public void showPhoneNumber(String label, String code) {
        showText(R.id.surgery_recovery, label + " " + code);
    }

    @Override
    public void showReconnecting() {
        hide(R.id.surgery_recovery);
    }

    @Override
    public void showPrescription(boolean visible, boolean pending, String label, SignatureState state) {
        showStep(R.id.surgery_step_surgery, visible, pending, label, state);
    }

    @Override
    public void showVideoOptions(boolean visible, boolean pending, String label, SignatureState state) {
        showStep(R.id.surgery_step_anesthesia, visible, pending, label, state);
    }

    @Override
    public void showEndOptions(boolean visible, boolean pending, String label, SignatureState state) {
        showStep(R.id.surgery_step_hemo, visible, pending, label, state);
    }

    @Override
    public void setCameraOn(boolean surgeryDone) {
        text(R.id.surgery_step_surgery).setSelected(surgeryDone);
    }

    @Override
    public void setMicrophone(boolean hemoDone) {
        text(R.id.surgery_step_hemo).setSelected(hemoDone);
    }

    @Override
    public void showSpecialty(String protocol) {
        showText(R.id.surgery_protocol_start, protocol);
    }

    @Override
    public void showNoAccess() {
        hide(R.id.surgery_protocol_start);
    }

    @Override
    public void showDate(String protocol) {
        showText(R.id.surgery_protocol_anesthesia, protocol);
    }

    @Override
    public void showRetry() {
        hide(R.id.surgery_protocol_anesthesia);
    }

    @Override
    public void showReason(String protocol) {
        showText(R.id.surgery_protocol_end, protocol);
    }

    @Override
    public void showCallEnded() {
        hide(R.id.surgery_protocol_end);
    }

    @Override
    public void showLocked() {
        hide(R.id.surgery_protocol_start);
        hide(R.id.surgery_protocol_anesthesia);
        hide(R.id.surgery_protocol_end);
    }

    @Override
    public void showAlert(FilingState state) {
        ImageView icon = findViewById(R.id.surgery_checklist_state);
        icon.setImageResource(state.getIconRes());
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnecting() {
        hide(R.id.surgery_checklist_state);
    }

    @Override
    public void showHistory(List history) {
        LinearLayout list = findViewById(R.id.surgery_history);
        list.removeAllViews();
        for (Object item : history) {
            QisEpisode episode = (QisEpisode) item;
            TextView row = new TextView(this);
            row.setText(episode.getCode());
            row.setOnClickListener(view -> presenter.loadPatientDetail(episode));
            list.addView(row);
        }
    }

    @Override
    public void showDocument(QisEpisode record, boolean finalize) {
        new ImputationIntentReader(navigator).navigateTo(record, extra(ActivityParam.ACTIVITY_PARAM_2),
                extra(ActivityParam.ACTIVITY_PARAM_1), extra(ActivityParam.ACTIVITY_PARAM_3), finalize, null);
    }

    @Override
    public void showPatient(Booking booking, List records) {
        dialogHelper.showSimpleList(booking.getFullName(), records, new DialogHelper.ItemSelectListener() {
            @Override
            public void onItemSelected(Describable item) {
            }

            @Override
            public void onDismissed() {
            }
        }).show();
    }

    @Override
    public void showConsultation(String url, Dimensions dimensions, int mode, boolean exitConfirmation, boolean showHeader, boolean createPetition, EpisodeReference episode) {
        activityNavigator.onSettingsChanged(url, dimensions, mode, exitConfirmation, showHeader, createPetition, episode, true);
    }

    @Override
    public void showNotice() {
        presenter.sendMessage();
    }

    @Override
    public void closeScreen() {
        finish();
    }
}
