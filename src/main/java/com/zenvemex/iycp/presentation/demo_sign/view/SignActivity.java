/*
 * Hosts a document-signing screen driven by ConsentSigningPresenter. onCreate inflates the layout,
 * styles the toolbar, routes back navigation to finish(), then hands itself to the presenter and
 * starts signing. The presenter calls back through the ConsentView methods to show or hide the
 * signature panel, hide the PDF view, run the signing step, or close the screen. Dependencies
 * arrive in the package-visible fields through SignActivityInjector during the injection
 * SignActivityBase triggers, before super.onCreate returns.
 */
package com.zenvemex.iycp.presentation.demo_sign.view;

import app.login.ActionRunner;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding.DocumentSignBinding;
import com.zenvemex.iycp.R;
import consent.ConsentSigningPresenter;
import app.events.ResourceProvider;
import app.ui.widgets.ViewHelper;
import app.text.StringTable;
import app.ui3.ToolbarController;

import com.zenvemex.iycp.presentation.consent_signing.DocumentSigner;

import app.model3.Dimensions;

public class SignActivity extends SignActivityBase implements ConsentSigningPresenter.ConsentView {

    ToolbarController toolbarController;
    ResourceProvider resources;
    ConsentSigningPresenter presenter;
    DocumentSigner signDialogs;
    ViewHelper signaturePad;
    ActionRunner lifecycleBinder;

    public static final String LABEL_1 = StringTable.decodeString(-199460275265872L);
    public static final String LABEL_2 = StringTable.decodeString(-199503224938832L);
    public static final String LABEL_3 = StringTable.decodeString(-199550469579088L);
    private DocumentSignBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar, which reads footerSection from it.
        binding = DocumentSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        registerBackAction();
        // The view is registered before startSigning so the presenter's callbacks have a target.
        presenter.setParentView(this);
        presenter.startSigning();
    }

    private void registerBackAction() {
        // Back presses delivered through lifecycleBinder finish the activity, the same as the
        // toolbar home button.
        lifecycleBinder.bind(this, () -> closeScreen());
    }

    private void setupToolbar() {
        toolbarController.attachToolbar(binding.footerSection.getRoot());
        // The colour resolved from R.color.color_filter paired with white is reused by
        // showProgress for the Dimensions passed to hashAndSign.
        toolbarController.applyColors(resources.dimenToPx(R.color.color_filter), Color.WHITE, true);
        toolbarController.setTitle(resources.getString(R.string.toolbar_controller_7));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        boolean result;
        // Only the toolbar home item is handled here; any other item falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void closeScreen() {
        finish();
    }

    @Override
    public void showProgress() {
        // Same colour pair as the toolbar, so the signing step is styled to match the screen.
        Dimensions dimensions = new Dimensions(resources.dimenToPx(R.color.color_filter), Color.WHITE);
        // Failure reports an error. Success (the signed document synced) and cancel both return
        // through presenter.goBack.
        signDialogs.hashAndSign(binding.signaturePanel, dimensions, new DocumentSigner.BiometricSignCallback() {
            @Override
            public void onError() {
                presenter.showSigningError();
            }

            @Override
            public void onSuccess() {
                presenter.goBack();
            }

            @Override
            public void cancel() {
                presenter.goBack();
            }
        });
    }

    @Override
    public void dismissView() {
        finish();
    }

    @Override
    public void onSigningCompleted() {
        // Shown when signing completes and hidden again by returnToPrevious; the two calls toggle
        // the same panel.
        binding.signaturePanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSigningSaved() {
        // Delegates to the ViewHelper to hide the PDF view once the signature has been saved.
        signaturePad.hide(binding.pdfView);
    }

    @Override
    public void returnToPrevious() {
        binding.signaturePanel.setVisibility(View.GONE);
    }

}
