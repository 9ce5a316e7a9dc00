/*
 * Screen that shows one PDF document together with its upload sheet and a collapsible footer.
 * After injection, onCreate builds the layout and attaches the toolbar. It then gives the intent's
 * label, file name, path and subtitle to PdfViewerPresenter, which calls back onDocumentLoaded and
 * applyColors on success, or showLoadError for a missing document. Separately, the intent's PDF id
 * goes to DocumentPresenter, which renders into pdfView. The document fields stored by
 * onDocumentLoaded are what onResume uses to show the upload sheet again after a pause.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import app.android.AndroidEnvironment;
import app.binding.ReaderPageBinding;
import app.data.AppLauncher;
import app.document.DocumentPresenter;
import app.events.FileManager;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;
import app.prescription.ContentFileManager;
import app.ui3.ToolbarController;
import app.ui4.PdfViewerNavigator;
import app.ui4.VisibilityToggleListener;
import upload.UploadViewImpl;
import app.util2.RowBinder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import ui.dialog.DialogHelper;

public class PdfViewerActivity extends PdfViewerInjectionBase implements
        PdfViewerPresenter.PdfViewerView {

    /**
     * Set only in onDocumentLoaded. While it is null, onResume skips showing the upload view and
     * sheet again.
     */
    private Booking documentMetadata;
    private Encounter documentExtras;
    private Worker documentOrigin;
    private FormField document;

    PdfViewerPresenter pdfPresenter;
    UploadViewImpl viewerLifecycle;
    PdfViewerNavigator intentExtractor;
    DocumentPresenter documentPresenter;
    RowBinder viewBinder;
    AndroidEnvironment resources;
    ToolbarController toolbarHelper;
    DialogHelper dialogFactory;
    AuthFlowController eventTracker;
    PdfViewerNavigator documentIdReader;
    AppLauncher bannerController;

    private ReaderPageBinding binding;

    private FileManager contentLoader;

    @Override
    public void showLoadError(Worker worker) {
        // The message depends on the worker's attendant role. Dismissing the dialog runs
        // closeViewer, which detaches the presenter and finishes the activity.
        Dialog dialog = dialogFactory.showWithDefaultTitle(
                worker.hasAttendantRole() ?
                        resources.getString(R.string.pdf_viewer_activity_2)
                        : resources.getString(R.string.pdf_viewer_activity),
                this::closeViewer);

        // Showing a dialog on a finishing or destroyed activity can throw a window error. In that
        // case the dialog is built but never shown.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Resets the shared progress view and finishes the activity.
     */
    private void closeViewer() {
        // Once detached, the presenter has no view, so a load result that arrives later is
        // dropped.
        pdfPresenter.detach();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReaderPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar is attached before the presenter starts because the presenter's callbacks
        // set the toolbar's title and colours.
        setupToolbar();
        startPresenter();
        contentLoader = new ContentFileManager(binding.getRoot().getContext(), resources);
        // This path is separate from the presenter: it renders by the intent's PDF id, while the
        // presenter's request uses the intent's path value.
        loadDocumentFromIntent();
    }

    private void loadDocumentFromIntent() {
        String documentId = documentIdReader.getPdfId(getIntent());
        // With no id, nothing is rendered. If load throws, attachView is skipped and the error is
        // only printed.
        if (documentId != null) {
            try {
                documentPresenter.load(documentId);
                documentPresenter.attachView(binding.pdfView);
            } catch (DataSourceException e) {
                e.printStackTrace();
            }
        }
    }

    private void startPresenter() {
        Intent intent = getIntent();
        // The path extra becomes the presenter's documentId and the subtitle becomes its sealDate.
        // attach shows the progress view and starts the request at once.
        pdfPresenter.attach(this, intentExtractor.getPdfLabel(intent),
                intentExtractor.getPdfFileName(intent), intentExtractor.getPdfPath(intent),
                intentExtractor.getPdfSubtitle(intent));
    }

    @Override
    public void applyColors(int width, int height) {
        toolbarHelper.setColors(width, height);
    }

    private void setupToolbar() {
        toolbarHelper.attachToolbar(findViewById(R.id.toolbar));
        toolbarHelper.setTitle("");
        viewBinder.setup(getLayoutInflater(), toolbarHelper);
    }

    private void applyWindowStyle() {
        // The sheet is built only when the inherited hasPendingUpload reports an upload, and
        // showSheetDefault runs before setupSheet.
        if (hasPendingUpload() ) {
            showSheetDefault(binding.includedPage, getWindow(),
                    documentExtras, bannerController, contentLoader,  eventTracker);
            setupSheet(binding.includedPage, getWindow(), document,
                    documentMetadata, documentExtras, documentOrigin,
                    contentLoader, bannerController);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The upload view is released on every pause, and onResume shows it again only after a
        // document has loaded.
        viewerLifecycle.release();
        bindView(binding.includedPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (documentMetadata != null) {
            viewerLifecycle.showUploadWithMedia(this, document, documentMetadata, documentExtras);
            setupSheet(binding.includedPage, getWindow(),
                    document, documentMetadata, documentExtras,
                    documentOrigin, contentLoader, bannerController);
        }
    }

    @Override
    public void onDocumentLoaded(FormField document, Booking documentInstanceInfo,
                                 Encounter presentaDocument, Worker doctor) {
        viewerLifecycle.showUploadWithMedia(this, document, documentInstanceInfo, presentaDocument);

        // Stored so that onResume and applyWindowStyle can rebuild the upload sheet later.
        this.document = document;
        this.documentMetadata = documentInstanceInfo;
        this.documentExtras = presentaDocument;
        this.documentOrigin = doctor;

        applyWindowStyle();

        toolbarHelper.setTitle(documentInstanceInfo.getFullName());

        // The footer is inflated without being attached, so it can be inserted at child position 1
        // of the root.
        View footer = getLayoutInflater().inflate(
                R.layout.pdf_viewer_activity, binding.getRoot(), false);

        binding.getRoot().addView(footer, 1);
        // A generated id is needed because the pdfView's top constraint below refers to the footer
        // by id.
        footer.setId(View.generateViewId());

        ConstraintLayout.LayoutParams layoutParamsIn = (ConstraintLayout.LayoutParams) footer.getLayoutParams();
        // The layout is chained as toolbar, then footer, then pdfView, so showing the footer
        // pushes the PDF down.
        layoutParamsIn.topToBottom = R.id.toolbar;
        ConstraintLayout.LayoutParams layoutParamsPdfView = (ConstraintLayout.LayoutParams) binding.pdfView.getLayoutParams();
        layoutParamsPdfView.topToBottom = footer.getId();

        binding.pdfView.requestLayout();
        footer.requestLayout();

        // The footer starts hidden, and the toolbar's end icon toggles it.
        footer.setVisibility(View.GONE);

        VisibilityToggleListener visibilityListener = new VisibilityToggleListener(footer);
        toolbarHelper.setEndIconListener(visibilityListener);

        // viewBinder receives the same four loaded objects plus the root view and pdfView.
        viewBinder.bind(document, documentInstanceInfo, presentaDocument, doctor,
                binding.getRoot(), binding.pdfView);
    }
}
