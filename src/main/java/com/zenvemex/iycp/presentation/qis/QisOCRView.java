/*
 * Takes a photo, uploads it for OCR, lets the user pick the recognised article and returns it to
 * the caller as an Item. onCreate reads the ids and the required episode, registers both result
 * launchers and opens the camera at once. The scan button then runs runOcr on the latest photo.
 * One recognised article opens QisOCRSelectedItem and any other count opens QisOCRListArticles. A
 * result from either that carries qisItemExtraOCRBR and closeActivity is converted and returned
 * under qisItemU.
 */
package com.zenvemex.iycp.presentation.qis;

import app.binding.ButtonsImageBinding;

import app.events.ResourceProvider;

import app.login.AuthFlow;

import app.model3.ErrorInfo;

import app.remote.AttachmentUploader;

import app.sync.ItemUtils;

import app.ui3.ToolbarController;

import signing.flow.UploadPresenter;

import parcel2.ContactParcel;
import parcel2.ProductParcel;
import parcel2.ReportParcel;

import app.model.Article;
import app.model.Item;
import app.model.QisEpisode;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.create_image.CameraActionsActivity;
import com.zenvemex.iycp.presentation.qis.view.QisOCRListArticles;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class QisOCRView extends QisViewActivityBase {
    /**
     * Package-private, like the next three fields, so QisOCRViewInjector can assign them before
     * onCreate reads them.
     */
    UploadPresenter ocrManager;

    ResourceProvider stringProvider;

    ToolbarController toolbarPresenter;

    AuthFlow presenter;
    private ButtonsImageBinding binding;

    /**
     * Copied from the intent extras and forwarded unchanged to both follow-up activities; they
     * stay null when the intent has no extras.
     */
    private String patientId;
    private String centerId;
    private String surgeryEpisodeId;

    /**
     * Both launchers are registered during onCreate. cameraLauncher is assigned in initViews,
     * which therefore has to run before launchCamera.
     */
    private ActivityResultLauncher<Intent> cameraLauncher, resultLauncher;
    private QisEpisode qisEpisode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ButtonsImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras(getIntent().getExtras());
        readEpisode();
        registerResultLauncher();
        initViews();
        launchCamera();
    }

    private void readIntentExtras(Bundle savedInstance) {
        if (savedInstance != null) {
            Intent startIntent = getIntent();
            patientId = startIntent.getStringExtra("patientId");
            centerId = startIntent.getStringExtra("centerId");
            surgeryEpisodeId = startIntent.getStringExtra("surgeryEpisodeId");
        }
    }

    private void registerResultLauncher() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onOcrResult);
    }

    private void hideLoading() {
        presenter.getView().hideLoading();
    }

    private void setupToolbar() {
        toolbarPresenter.attachToolbar((Toolbar) findViewById(R.id.meta_section_view));
        toolbarPresenter.setTitle("");
    }

    /**
     * Non-OK results are ignored and this screen stays open. requireNonNull throws if
     * qisItemExtraOCRBR is present but holds null. The article becomes an Item tied to the episode
     * id before it is returned.
     */
    private void onOcrResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent resultItem = result.getData();

            if (resultItem != null && resultItem.hasExtra("closeActivity") && resultItem.hasExtra("qisItemExtraOCRBR")) {
                Parcelable artParcel = resultItem.getParcelableExtra("qisItemExtraOCRBR");
                Article selectedItem = ((ContactParcel) Objects.requireNonNull(artParcel)).getData();
                if (selectedItem != null) {
                    returnSelectedItem(ItemUtils.createItem(selectedItem, qisEpisode.getId()));
                }

            }
        }
    }

    private void onCameraClicked(View view) {
        startCamera();
    }

    private void onScanClicked(View view) {
        runOcr();
    }

    /**
     * Only shows the captured photo; nothing is uploaded until the scan button is pressed. Result
     * codes other than OK and CANCELED leave the screen as it is.
     */
    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Uri uri = Uri.fromFile(ocrManager.getFile());
            this.binding.imageView.setImageURI(uri);
        } else if (result.getResultCode() == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * QIS_EPISODE is mandatory: without it requireNonNull throws and onCreate fails.
     */
    private void readEpisode() {
        Parcelable episodeParcel = getIntent().getParcelableExtra("QIS_EPISODE");
        qisEpisode = ((ReportParcel) Objects.requireNonNull(episodeParcel)).getData();
    }

    private void showLoading() {
        presenter.getView().showLoading();
    }

    /**
     * A new temp file replaces the previous one in ocrManager on every launch, so runOcr always
     * uploads the most recent capture. An IOException is only printed, and the camera does not
     * open.
     */
    private void launchCamera() {
        try {
            ocrManager.setFile(ocrManager.getSession().createTempFile());
            CameraActionsActivity.launchCamera(this, this.cameraLauncher, ocrManager.getFile().getCanonicalPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
        // The second button retakes the photo and the first sends it for OCR.
        binding.secondButton.setOnClickListener(this::onCameraClicked);
        binding.firstButton.setOnClickListener(this::onScanClicked);



        setupToolbar()  ;
        toolbarPresenter.setColors(stringProvider.dimenToPx(R.color.prescription_presenter_indicator), Color.WHITE);
    }

    /**
     * Uploads the current file with the episode's reference and id. A null item list only hides
     * the loader. Exactly one item goes to QisOCRSelectedItem; any other size, including zero,
     * goes to QisOCRListArticles. For example, three items become a three-element ContactParcel
     * array.
     */
    private void runOcr() {
        showLoading();
        File imageFile = ocrManager.getFile();
        ocrManager.upload(qisEpisode.getReference(), qisEpisode.getId(), imageFile, new AttachmentUploader.UploadCallback() {
            @Override
            public void onLoaded(List items) {
                hideLoading();
                if (items != null) {
                    Intent intent = null;

                    if (items.size() == 1) {
                        intent = new Intent(QisOCRView.this, QisOCRSelectedItem.class);
                        intent.putExtra("ITEMS_RESULT", new ContactParcel((Article) items.get(0)));
                        intent.putExtra("patientId", patientId);
                        intent.putExtra("surgeryEpisodeId", surgeryEpisodeId);
                        intent.putExtra("centerId", centerId);
                    } else {
                        intent = new Intent(QisOCRView.this, QisOCRListArticles.class);
                        ContactParcel[] array = new ContactParcel[items.size()];

                        for (int i = 0; i < items.size(); i++) {
                            array[i] = new ContactParcel((Article) items.get(i));
                        }
                        intent.putExtra("ITEMS_RESULT", array);
                    }

                    // The File travels as a Serializable extra so the next screen can show the
                    // same photo.
                    intent.putExtra("imageFile", ocrManager.getFile());
                    intent.putExtra("QIS_EPISODE", new ReportParcel(qisEpisode));
                    intent.putExtra("patientId", patientId);
                    intent.putExtra("surgeryEpisodeId", surgeryEpisodeId);
                    intent.putExtra("centerId", centerId);
                    resultLauncher.launch(intent);
                }
            }

            @Override
            public void onError(ErrorInfo e) {
                hideLoading();
                // Hides the loader and reports the failure through the login presenter; the screen
                // stays open for a retake or a rescan.
                presenter.getLoginPresenter().showError(e, stringProvider.getString(R.string.failed_qis_upload), false);
            }
        });
    }

    private void startCamera() {
        launchCamera();
    }

    /**
     * Closes this screen with the chosen Item, so a single result reaches the original caller.
     */
    private void returnSelectedItem(Item item) {
        Intent result = new Intent();
        result.putExtra("qisItemU", new ProductParcel(item));
        result.putExtra("closeActivity", true);
        setResult(RESULT_OK, result);
        finish();
    }
}
