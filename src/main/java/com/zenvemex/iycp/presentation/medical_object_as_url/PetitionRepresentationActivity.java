/*
 * Screen that presents a medical object as a web page, as inline HTML in a WebView, or as a PDF,
 * under the control of MedicalObjectAsUrlPresenter through the View2 callbacks. onCreate inflates
 * the layout, derives the consent category from the intent and attaches the toolbar. It then hands
 * the intent parameters to the presenter, starts loading and configures the WebView. The presenter
 * answers through loadPage, loadUrl, onWriteComplete and bindData, while the two WebView clients
 * report navigation and progress back to it. A loading flag shared with the progress callback
 * blocks the primary button while a page loads.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import app.binding.ReaderScreenBinding;
import app.data.AppLauncher;
import app.document.DocumentPresenter;
import app.document.UrlPrefixPredicate;
import app.events.ResourceProvider;
import app.form.ui.FormViewImpl;
import app.login.AuthFlowController;
import app.login.ProgressView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.MediaCategory;
import app.model3.MedicalSection;
import app.model3.Worker;
import app.prescription.ContentFileManager;
import app.ui2.HtmlBuilder;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import app.ui4.VisibilityToggleListener;
import com.zenvemex.iycp.R;
import upload.UploadViewImpl;
import app.util2.CollectionUtils;
import app.common.BaseWebViewClient;

import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class PetitionRepresentationActivity extends PetitionInjectionBase
        implements
        MedicalObjectAsUrlPresenter.View2 {

    /**
     * Used for the whole life of the activity: onResume reads its stored session, object info,
     * group and context, and onDestroy detaches it.
     */
    MedicalObjectAsUrlPresenter petitionPresenter;
    Navigator intentExtras;
    AppLauncher menuController;
    DocumentPresenter viewAnimator;
    ResourceProvider pageLoader;
    ItemListPresenter annotationHandler;
    UploadViewImpl lifecycleTracker;
    ToolbarController toolbarHelper;
    FormViewImpl actionHandler;
    AuthFlowController loadingTracker;
    ProgressView navigator;

    private ReaderScreenBinding binding;
    private ContentFileManager contentLoader;

    /**
     * True from the first progress report above 0 until a report of 100. onPrimaryClicked ignores
     * clicks during that time.
     */
    private boolean loading;
    /**
     * Set in setupViews, and read by readIntentArguments, the annotation setup and bindData, so
     * setupViews must run first.
     */
    private MediaCategory consentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs both on a fresh start and when the activity is recreated with saved state.
        inflateBinding();
        // setupViews must come before readIntentArguments, which passes consentType to the
        // presenter.
        setupViews();
        setupToolbar();
        readIntentArguments();
        configureWebView();
        registerPicker();
        contentLoader = new ContentFileManager(binding.getRoot().getContext(), pageLoader);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached only here, not in onPause.
        petitionPresenter.detach();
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
        lifecycleTracker.release();
        bindView(binding.toolbar);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the presenter is asked to refresh. This method does not inflate the layout again.
        petitionPresenter.refreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks prevent null object info or a null group from reaching the upload view and
        // sheet before the presenter has loaded them.
        if (petitionPresenter.getObjectInfo() != null && petitionPresenter.getGroup() != null) {
            lifecycleTracker.showUploadWithMedia(
                    this, petitionPresenter.getSession(),
                    petitionPresenter.getObjectInfo(), petitionPresenter.getGroup());
            setupSheet(binding.toolbar, getWindow(),
                    petitionPresenter.getSession(), petitionPresenter.getObjectInfo(),
                    petitionPresenter.getGroup(), petitionPresenter.getObjectContext(),
                    contentLoader, menuController);
        }
    }

    private void readIntentArguments() {
        // extractParams must return at least 13 entries with these types, or onCreate throws.
        // Index 0 is the force-reload flag, 1 to 3 are the object names, 4 is the search key, 5 is
        // the object key and 12 is the fallback title.
        List<Object> params = intentExtras.extractParams(getIntent());

        petitionPresenter.setObjectNames((String) params.get(1), (String) params.get(2), (String) params.get(3));
        petitionPresenter.setSearchKey((String) params.get(4));
        petitionPresenter.setObjectKeyAndCategory((String) params.get(5), consentType);
        petitionPresenter.setForceReload((Boolean) params.get(0));
        petitionPresenter.setFallbackTitle((String) params.get(12));
        // The message source and view are set before startLoading, so the presenter can report
        // progress and call back at once.
        petitionPresenter.setMessages(loadingTracker);
        petitionPresenter.setView(this);

        petitionPresenter.startLoading();
    }

    private class PetitionWebViewClient extends BaseWebViewClient {

        public PetitionWebViewClient(ProgressView navigator, ResourceProvider pageLoader) {
            super(navigator, pageLoader);
        }

        /**
         * A target matches when at least one listed address passes UrlPrefixPredicate for it. A
         * null target throws from requireNonNull.
         */
        private boolean containsPrefix(List<String> allowedAddresses, String targetAddress) {
            List<String> matchs = CollectionUtils.filterList(allowedAddresses,
                    new UrlPrefixPredicate(Objects.requireNonNull(targetAddress)));
            return !CollectionUtils.isEmptyList(matchs);
        }

        private boolean isCarestreamUrl(String urlAddress) {
            List<String> urls = new ArrayList<>();
            urls.add("https://imaging.clinic-es.example/portal");
            urls.add("https://imaging.clinic-com.example/portal");
            urls.add("https://imaging-pre.clinic-es.example/portal");
            urls.add("https://imaging-pre.clinic-com.example/portal");
            urls.add("https://www.clinic-es.example/patient-client/");
            urls.add("https://pre.clinic-es.example/patient-client/");
            return containsPrefix(urls, urlAddress);
        }

        private boolean isIdcUrl(String urlAddress) {
            List<String> urls = new ArrayList<>();
            urls.add("https://www.clinic-es.example/patient-client/");
            urls.add("https://www.clinic-com.example/patient-client/");
            urls.add("https://pre.clinic-es.example/patient-client/");
            urls.add("https://pre.clinic-com.example/patient-client/");
            return containsPrefix(urls, urlAddress);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlAddress) {
            boolean allow = true;
            // view.getUrl() is checked against one list and urlAddress against the other. A null
            // current URL matches neither.
            if (view.getUrl() != null && isIdcUrl(view.getUrl()) && isCarestreamUrl(urlAddress)) {
                // Only this combination skips showNotice: the current page is on isIdcUrl's list
                // and the target is on the other list. Every other navigation calls showNotice.
                allow = false;
            } else {
                petitionPresenter.showNotice();
            }
            return allow;
        }
    }

    private class PetitionWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Example: a report of 100 passes both checks, so progress is shown and then hidden in
            // the same call, and loading ends false. A report of 0 matches neither check.
            if (newProgress > 0) {
                // Once the activity is finishing, progress reports no longer change the flag or
                // the progress view.
                if (isFinishing()) return;
                loading = true;
                loadingTracker.getView().showProgress();
            }
            if (newProgress == 100) {
                if (isFinishing()) return;
                loading = false;
                // At 100, the presenter receives the WebView's current URL rather than the one
                // originally requested.
                petitionPresenter.onWebViewLoading(view.getUrl());
                loadingTracker.getView().hideProgress();
            }
        }
    }

    private void inflateBinding() {
        binding = ReaderScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void setupToolbar() {
        toolbarHelper.attachToolbar(binding.loadingState.toolbar);
        toolbarHelper.setTitle("");
        // resetView only updates the toolbar's visibility, so the toolbar must be attached first.
        resetView();
    }

    private void configureWebView() {
        // navigator and pageLoader are injected fields and must be set before this runs.
        binding.webView.setWebViewClient(new PetitionWebViewClient(navigator, pageLoader));
        binding.webView.setWebChromeClient(new PetitionWebChromeClient());
        // JavaScript and DOM storage are enabled for loaded pages. Overview mode with a wide
        // viewport zooms the page out to fit the screen width.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setScrollbarFadingEnabled(true);
    }

    private void onPrimaryClicked(View e) {
        if (!loading) {
            // toggleSource is skipped while a page loads, but reload on the other button has no
            // such guard.
            petitionPresenter.toggleSource();
        }
    }

    private void onSecondaryClicked(View e) {
        petitionPresenter.reload();
    }

    private void setupViews() {
        List<Object> params = intentExtras.extractParams(getIntent());

        // When present, index 11 is a MediaCategory ordinal; for example, 2 picks
        // MediaCategory.values()[2]. Otherwise, index 8 is a MedicalSection ordinal mapped through
        // fromMediaType. An out-of-range ordinal throws, and a null at index 8 when index 11 is
        // also null fails on unboxing.
        consentType = params.get(11) != null ? MediaCategory.values()[(int) params.get(11)] :
                MediaCategory.fromMediaType(MedicalSection.values()[(int) params.get(8)]);

        binding.annotations.setPresenter(annotationHandler);
        binding.annotations.setViewToCover(binding.rightPanel);
        binding.annotations.attachKeyboardViews(binding.getRoot(), null, binding.toolbar.getRoot());
        // The same informed-consent check makes bindData skip addAnnotation.
        binding.annotations.setIgnoreConfig(consentType == MediaCategory.INFORMED_CONSENT);

        actionHandler.attachView(binding.footer.getRoot());

        binding.image.setOnClickListener(this::onPrimaryClicked);
        binding.title.setOnClickListener(this::onSecondaryClicked);
    }

    private void refreshChrome() {
        // Called from bindData once the presenter holds its group, session, object info and
        // context. Unlike onResume, this also runs showSheetDefault before setupSheet.
        showSheetDefault(binding.toolbar, getWindow(),
                petitionPresenter.getGroup(), menuController, contentLoader, loadingTracker);
        setupSheet(binding.toolbar, getWindow(),
                petitionPresenter.getSession(), petitionPresenter.getObjectInfo(),
                petitionPresenter.getGroup(), petitionPresenter.getObjectContext(),
                contentLoader, menuController);
    }

    private void updateMetadata(Booking metadata) {
        // The end icon toggles the footer only for the general group. Otherwise, no listener is
        // set here.
        if (toolbarHelper != null) {
            toolbarHelper.setTitle(metadata.getFullName());
            if (petitionPresenter.isGeneralGroup()) {
                toolbarHelper.setEndIconListener(new VisibilityToggleListener(
                        binding.footer.getRoot()));
            }
        }
    }

    //region View abstract methods
    @Override
    public void loadPage(String url, String userAgent) {
        binding.image.setImageResource(R.drawable.ic_form);
        binding.pdfView.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        // A null user agent keeps whatever string the WebView already has.
        if (userAgent != null) {
            binding.webView.getSettings().setUserAgentString(userAgent);
        }
        // markStart is called just before the request is issued.
        petitionPresenter.markStart();
        binding.webView.loadUrl(url);
    }

    @Override
    public void resetView() {
        toolbarHelper.updateVisibility();
    }

    @Override
    public void showContent() {
        binding.image.setVisibility(View.GONE);
    }

    @Override
    public void onWriteComplete() {
        // The WebView's visibility is left unchanged here. Only loadPage and loadUrl hide pdfView
        // and show the WebView.
        binding.pdfView.setVisibility(View.VISIBLE);
        viewAnimator.attachView(binding.pdfView);
    }

    @Override
    public void loadUrl(String html) {
        binding.image.setImageResource(R.drawable.ic_audio_visual_material);
        binding.pdfView.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        // The argument is markup, not an address. HtmlBuilder wraps it, and it is loaded as UTF-8
        // HTML with an empty base URL and no history URL.
        binding.webView.loadDataWithBaseURL("", new HtmlBuilder().build(html),
                "text/html", "utf-8", null);
    }

    @Override
    public void setTitle(String label) {
        binding.label.setText(label);
    }

    @Override
    public void showNoContent() {
        binding.image.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyDataChanged() {
        // Hides the same footer that updateMetadata's end icon toggles.
        binding.footer.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void bindData(FormField document, Booking documentInstanceInfo, Encounter documentExtraInfo, Worker doctor) {
        // Informed-consent documents get no annotation entry.
        if (consentType != MediaCategory.INFORMED_CONSENT) {
            binding.annotations.addAnnotation(document.getId(), documentInstanceInfo.getDisplayKey());
        }

        lifecycleTracker.showUploadWithMedia(this, document, documentInstanceInfo, documentExtraInfo);

        // Without extra info the form is not bound, but the upload view, title and sheet are still
        // updated.
        if (actionHandler != null && documentExtraInfo != null) {
            actionHandler.bindForm(doctor, document, documentInstanceInfo, documentExtraInfo, -1, null);
        }

        // refreshChrome reads the presenter's getters, not these arguments, so it relies on the
        // presenter's stored state matching them.
        updateMetadata(documentInstanceInfo);
        refreshChrome();
    }

    @Override
    public void applyColors(int width, int height) {
        // Skipped when toolbarHelper is null, as in updateMetadata.
        if (toolbarHelper != null) {
            toolbarHelper.setColors(width, height);
        }
    }

    @Override
    public void showHeader(String label, int icon) {
        binding.title.setVisibility(View.VISIBLE);
        binding.title.setText(label);
        // The icon resource goes in the top drawable slot, so it appears above the label text.
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0);
    }

    //endregion
}
