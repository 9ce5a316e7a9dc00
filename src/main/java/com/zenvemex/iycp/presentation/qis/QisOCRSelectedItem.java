/*
 * Shows one article picked from an OCR scan, lets the user retake its photo, and returns the
 * article to the caller on Save. onCreate reads the article, the episode and an optional photo
 * file from the launching intent, and asks ocrManager to sign the patient document. initViews then
 * wires the buttons and the camera launcher and fills the text views. ocrManager calls back into
 * onSignatureReady to fill the patient row and toolbar, and after a new photo loadOcrData stores
 * the uploaded file's URL on the article. The three package-private presenters are filled by
 * injection (see QisOCRSelectedItemInjector) before onCreate runs.
 */
package com.zenvemex.iycp.presentation.qis;

import app.binding.QisOcrSelectedItemBinding;

import app.form.ui.PatientRowView;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.remote.UrlResolver;

import app.ui3.ToolbarController;

import app.ui4.VisibilityToggleListener;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import signing.flow.UploadPresenter;

import parcel2.ContactParcel;
import parcel2.ReportParcel;

import app.model.Article;
import app.model.QisEpisode;

import androidx.core.content.res.ResourcesCompat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.create_image.CameraActionsActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QisOCRSelectedItem extends SelectedItemActivityBase implements UploadPresenter.UploadResultListener {

    /**
     * Package-private so QisOCRSelectedItemInjector can assign it. It holds the temp photo file,
     * runs the loader and the sign calls, and reports back to this activity as its listener.
     */
    UploadPresenter ocrManager;

    ToolbarController toolbarPresenter;

    /**
     * Fills the patient row once onSignatureReady delivers the worker, form field and booking.
     */
    PatientRowView detailsPresenter;

    private QisEpisode qisEpisode;
    private QisOcrSelectedItemBinding binding;
    /**
     * Photo handed over by the caller. It is null when the intent has no imageFile extra, and a
     * placeholder drawable is shown instead.
     */
    private File imageFile;
    /**
     * Article being shown and returned. populateFields reads it without a null check, so the
     * launching intent must carry ITEMS_RESULT.
     */
    private Article selectedItem;

    private ActivityResultLauncher<Intent> cameraLauncher;

    /**
     * Returns the article, with any URL set by loadOcrData, under qisItemExtraOCRBR together with
     * closeActivity. QisOCRView.onOcrResult acts only when both extras are present.
     */
    private void returnResult() {
        Intent result = new Intent();
        result.putExtra("qisItemExtraOCRBR", new ContactParcel(selectedItem));
        result.putExtra("closeActivity", true);
        setResult(RESULT_OK, result);
        finish();
    }

    private void bindClickListeners() {
        binding.photoImage.setOnClickListener(this::onPhotoClicked);
    }

    private void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

    /**
     * Each call creates a fresh temp file and stores it in ocrManager, so onCameraResult reads
     * back the same file the camera wrote. If creating the file or resolving its path throws
     * IOException, the trace is printed and the camera does not start.
     */
    private void openCamera() {
        try {
            ocrManager.setFile(ocrManager.getSession().createTempFile());
            CameraActionsActivity.launchCamera(this, cameraLauncher, ocrManager.getFile().getCanonicalPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void populateFields() {

        // A type of 1 hides the optional section; any other type leaves it as laid out.
        if (selectedItem.getType() == 1) {
            binding.optionalLayout.setVisibility(View.GONE);
        }

        setTextOrHide(binding.nameText, selectedItem.getName());
        setTextOrHide(binding.referenceText, selectedItem.getReference());
        setTextOrHide(binding.descriptionText, selectedItem.getDescription());

        // When the company, brand or lot object is null, the matching view is left untouched
        // rather than hidden, because setTextOrHide is never called for it.
        if (selectedItem.getCompany() != null) {
            setTextOrHide(binding.companyText, selectedItem.getCompany().getName());
        }
        if (selectedItem.getBrand() != null) {
            setTextOrHide(binding.brandText, selectedItem.getBrand().getName());
        }
        if (selectedItem.getLot() != null) {
            setTextOrHide(binding.lotText, selectedItem.getLot().getCode());
        }
        // The lot date goes from Calendar to ZonedDateTime to Instant to Date and is formatted
        // with the typical European pattern. With no date, acquisitionDate stays null and the date
        // view is hidden.
        if (selectedItem.getLot() != null) {
            String acquisitionDate = null;
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            if (selectedItem.getLot().getDate() != null) {
                formatter.setCalendar(selectedItem.getLot().getDate());
                Date date = Date.from(selectedItem.getLot().getDate().toZonedDateTime().toInstant());
                acquisitionDate = CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, date);
            }

            setTextOrHide(binding.dateText, acquisitionDate);
            setTextOrHide(binding.serialText, selectedItem.getLot().getSerial());
        }
    }

    private void initViews() {

        // Registered here, inside onCreate, because result launchers have to be registered before
        // the activity is started.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);

        binding.headerView.setBackgroundResource(R.color.container);


        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);

        if (imageFile != null) {
            Uri uri = Uri.fromFile(imageFile);
            binding.photoImage.setImageURI(uri);
        }

        // Routes upload callbacks, including onSignatureReady, to this activity.
        ocrManager.setListener(this);

        populateFields();
    }

    /**
     * INVISIBLE keeps the view's space in the layout, so neighbouring rows do not shift when a
     * value is missing.
     */
    private void setTextOrHide(TextView v, String str) {
        if (str != null) {
            v.setText(str);
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives the intent extras, not saved state. When extras exist, the three ids are read from
     * the intent and the document is signed, and the outcome arrives later in onSignatureReady.
     * With no extras nothing is requested and the patient row stays empty.
     */
    private void readIntentExtras(Bundle savedInstance) {
        if (savedInstance != null) {
            Intent startIntent = getIntent();
            String patientId = startIntent.getStringExtra("patientId");
            String centerId = startIntent.getStringExtra("centerId");
            String episodeId = startIntent.getStringExtra("surgeryEpisodeId");
            ocrManager.signDocument(centerId, patientId, episodeId);
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onSaveClicked(View view) {
        returnResult();
    }

    private void onPhotoClicked(View view) {
        openCamera();
    }

    /**
     * A cancelled or failed capture closes the screen without calling setResult, so the caller
     * receives RESULT_CANCELED.
     */
    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Uri uri = Uri.fromFile(ocrManager.getFile());
            binding.photoImage.setImageURI(uri);
            loadOcrData();
        } else {
            finish();
        }
    }

    /**
     * Shows the loader and signs the file for the episode; the loader is hidden on both the
     * success and the error path. The new URL reaches the caller only if the user then presses
     * Save.
     */
    private void loadOcrData() {
        ocrManager.showLoader();
        ocrManager.signFile(qisEpisode, new UrlResolver.UrlCallback() {
            @Override
            public void onUrl(String url) {
                if (selectedItem != null) {
                    selectedItem.setUrl(url);
                }
                ocrManager.hideLoader();
            }

            @Override
            public void onError(ErrorInfo error2) {
                showToast(getResources().getString(R.string.cannot_get_url));
                ocrManager.hideLoader();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QisOcrSelectedItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before the article is parsed, so signDocument is requested as soon as the layout is
        // set.
        readIntentExtras(getIntent().getExtras());
        bindClickListeners();

        Parcelable artParcel = getIntent().getParcelableExtra("ITEMS_RESULT");
        if (artParcel != null) {
            selectedItem = ((ContactParcel) artParcel).getData();
        }
        Parcelable episodeParcel = getIntent().getParcelableExtra("QIS_EPISODE");
        if (episodeParcel != null) {
            qisEpisode = ((ReportParcel) episodeParcel).getData();
        }

        // The file arrives as a Serializable extra put there by QisOCRView.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("imageFile") != null) {
            imageFile = (File) getIntent().getExtras().get("imageFile");
        } else {
            binding.photoImage.setImageDrawable(ResourcesCompat.getDrawable(binding.getRoot().getResources(),
                    R.drawable.ic_no_image,
                    binding.getRoot().getContext().getTheme()));
            imageFile = null;
        }

        initViews();
    }

    /**
     * Called through ocrManager after signDocument. It colours the toolbar with the shift colour,
     * or white when the booking has no shift, and makes the end icon toggle the patient row's
     * visibility.
     */
    @Override
    public void onSignatureReady(Worker w, FormField program, Booking booking) {
        detailsPresenter.attachView(binding.patientRow.getRoot());
        detailsPresenter.showForm(w, program, booking, booking.getShift() != null ? booking.getShift() : null, false, -1, null);
        toolbarPresenter.attachToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbarPresenter.setTitle(booking.getFullName());
        toolbarPresenter.setColors(booking.getShift() != null ? booking.getShift().getColor() : getColor(R.color.white),
                getColor(R.color.green2));
        toolbarPresenter.setEndIconListener(new VisibilityToggleListener(binding.patientRow.getRoot()));
        binding.toolbarLayout.actionView.setVisibility(View.GONE);
    }

}
