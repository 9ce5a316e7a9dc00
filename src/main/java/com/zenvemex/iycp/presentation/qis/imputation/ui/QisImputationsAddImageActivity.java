/*
 * Lets the user take a picture with the camera, shows it as a preview and uploads it, with the
 * text from the input field, through FileSigningPresenter. onCreate reads the episode and the
 * center, patient and surgery-episode ids from the intent extras and calls signDocument. It then
 * attaches this activity as the presenter's view and registers the camera launcher and the click
 * listeners. The presenter's file is shared state: launchCamera points it at a new temp file, the
 * camera writes into it, and onImageResult previews it. Presenter callbacks fill the patient row
 * and toolbar, return a result and close, or show error toasts.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import app.form.ui.PatientRowView;

import app.login.AuthFlow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.create_image.CameraActionsActivity;

import app.binding.DualCardFormBinding;

import java.io.IOException;

import app.model3.FormField;
import app.model3.Booking;
import app.model3.Worker;

import app.ui4.VisibilityToggleListener;

import app.ui3.ToolbarController;

import app.events.ResourceProvider;

import parcel2.ReportParcel;

import signing.flow.FileSigningPresenter;

import app.model.QisEpisode;

public class QisImputationsAddImageActivity extends QisImputationsAddImageActivityBase
        implements FileSigningPresenter.FileSigningView {

    ResourceProvider resources;
    AuthFlow authFlow;
    PatientRowView rowView;
    ToolbarController toolbarController;
    FileSigningPresenter presenter;
    private DualCardFormBinding binding;
    /**
     * Registered in onCreate; launchCamera uses it to start the camera and route the outcome to
     * onImageResult.
     */
    private ActivityResultLauncher resultLauncher;
    /**
     * saveImage reads the patient and episode ids from this, so it must have been set from the
     * QIS_EPISODE extra before a save.
     */
    private QisEpisode episode;
    /**
     * Comes from the "centerId" extra and goes to both signDocument and uploadFile.
     */
    private String centerId;

    private void closeScreen() {
        finish();
    }

    private void registerResults() {
        // AndroidX requires registerForActivityResult before the activity is started, which is why
        // this runs from onCreate.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onImageResult(result)
        );

        bindClicks();
    }

    private void loadIntentArgs(Bundle savedInstanceState) {
        // The argument is the intent's extras bundle passed by onCreate, not saved state, so
        // nothing is loaded and signDocument is not called when the intent has no extras.
        if (savedInstanceState != null) {
            Intent intent = getIntent();

            Parcelable episodeParcel = intent.getParcelableExtra("QIS_EPISODE");
            if (episodeParcel != null) {
                episode = ((ReportParcel) episodeParcel).getData();
            }

            String patientId = intent.getStringExtra("patientId");
            centerId = intent.getStringExtra("centerId");

            String intentSurgeryEpisodeId = intent.getStringExtra("surgeryEpisodeId");

            // The patient and surgery-episode ids for signing come from separate extras, not from
            // the parceled episode.
            presenter.signDocument(centerId, patientId, intentSurgeryEpisodeId);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCameraClick(View view) {
        launchCamera();
    }

    private void onSaveClick(View view) {
        saveImage();
    }

    private void onImageResult(ActivityResult result) {
        // Only a successful capture updates the preview. After a cancel, the presenter's file
        // still points at the temp file that launchCamera just created.
        if (result.getResultCode() == RESULT_OK) {
            Uri imageUri = Uri.fromFile(presenter.getFile());
            binding.secondIcon.setImageURI(imageUri);
            binding.secondIcon.setVisibility(View.VISIBLE);
        }
    }

    private void bindClicks() {
        // The second card goes back, the first icon opens the camera and the first card saves.
        binding.secondCard.setOnClickListener(this::onBackClick);
        binding.firstIcon.setOnClickListener(this::onCameraClick);
        binding.firstCard.setOnClickListener(this::onSaveClick);
    }

    private void attachPresenter() {
        presenter.setView(this);
    }

    private void launchCamera() {
        try {
            // The camera writes its picture into the file prepared by the presenter
            presenter.setFile(presenter.getSession().createTempFile());
            CameraActionsActivity.launchCamera(
                    this,
                    resultLauncher,
                    presenter.getFile().getCanonicalPath()
            );
        } catch (IOException e) {
            // If the temp file cannot be created, the camera is not opened and only the stack
            // trace is printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadError() {
        // Reports to the caller under RESULT_OK with the closeActivity and ImageSave flags set,
        // then closes.
        Intent result = new Intent();
        result.putExtra("closeActivity", true);
        result.putExtra("ImageSave", true);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onUploadFailed() {
        Toast.makeText(this, resources.getString(R.string.save_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSignatureReady(Worker worker, FormField formField, Booking booking) {
        rowView.attachView(binding.filter.getRoot());
        rowView.showForm(
                worker,
                formField,
                booking,
                booking.getAppointment() != null ? booking.getAppointment() : null,
                false,
                -1,
                null
        );

        toolbarController.attachToolbar(findViewById(R.id.toolbar));
        toolbarController.setTitle(booking.getFullName());
        // The toolbar takes the appointment's status colour and falls back to the primary-light
        // colour when the booking has no appointment.
        toolbarController.setColors(
                booking.getAppointment() != null
                        ? booking.getAppointment().getStatusColor()
                        : getColor(R.color.quenash_primary_light),
                getColor(R.color.quenash_text_light)
        );
        // The end icon toggles the visibility of the patient-row area.
        toolbarController.setEndIconListener(
                new VisibilityToggleListener(binding.filter.getRoot())
        );
        binding.searchBar.actionIcon.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // No result is set here, so the caller receives RESULT_CANCELED.
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before loadIntentArgs and registerResults, because the click
        // bindings and callbacks use its views.
        binding = DualCardFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadIntentArgs(getIntent().getExtras());
        attachPresenter();
        registerResults();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu selection is consumed, but only the home item acts.
        return true;
    }

    public void saveImage() {
        // String.valueOf turns null text into the string "null", which is then sent as the
        // caption.
        presenter.uploadFile(
                centerId,
                episode.getPatientId(),
                episode.getEpisodeId(),
                String.valueOf(binding.input.getText())
        );
    }

    @Override
    public void onFileMissing() {
        Toast.makeText(this, resources.getString(R.string.no_file), Toast.LENGTH_LONG).show();
    }
}
