/*
 * Shows one medical report as HTML in a WebView, next to an annotations panel and a bottom sheet,
 * and acts as the View2 of MedicalReportPresenter. onCreate inflates the binding first because
 * every later step reads it. It then wires the toolbar and the state panel, passes the intent
 * parameters to the presenter and starts it. The presenter answers through showHtml, setTitle and
 * onActionSelected, and keeps the loaded record, visit, summary and session. onResume and
 * configuration changes read those values back to rebuild the upload view, the sheet and the form.
 * MedicalReportInjector assigns the package-visible fields.
 */
package com.zenvemex.iycp.presentation.medical_report;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.AnnotationsPanelBinding;
import app.data.AppLauncher;
import app.form.ui.FormViewImpl;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;
import app.prescription.ContentFileManager;
import app.ui2.HtmlBuilder;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import app.ui4.VisibilityToggleListener;
import upload.UploadViewImpl;
import app.usecase.ReportDispatcher;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

import java.util.List;

public class MedicalReportActivity extends MedicalReportBaseActivity implements MedicalReportPresenter.View2 {
    private AnnotationsPanelBinding binding;
    ActivityNavigatorImpl router;
    AndroidEnvironment resources;
    MedicalReportPresenter presenter;
    Navigator intentParser;
    AuthFlowController dialogs;
    ItemListPresenter coverPresenter;
    AppLauncher titleFormatter;
    ToolbarController toolbarHelper;
    UploadViewImpl lifecycleHelper;
    FormViewImpl panelController;

    /**
     * Not injected: it is created in onCreate from the root view's context and read by
     * onActionSelected and onResume.
     */
    private ContentFileManager dataLoader;

    /**
     * The parameter list is positional: index 0 is the allowed flag, 1 to 3 are the study, patient
     * and report ids, 4 is the locale, 5 is the report URL and 9 is the report mode ordinal. Every
     * setter runs before setView and start, because start reads the view, reportUrl and
     * reportType.
     */
    private void readIntentExtras() {
        List reportParameters = intentParser.extractParams(getIntent());
        String studyId = (String) reportParameters.get(1);
        String patientId = (String) reportParameters.get(2);
        String reportId = (String) reportParameters.get(3);

        presenter.setIds(studyId, patientId, reportId);
        presenter.setLocale((String) reportParameters.get(4));
        presenter.setReportUrl((String) reportParameters.get(5));

        // A null at index 9 falls back to ordinal 0, the first ReportMode constant. A value of 2
        // selects values()[2], and a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        int reportTypeParam = reportParameters.get(9) != null ? ((Integer) reportParameters.get(9)).intValue() : 0;

        presenter.setReportType(ReportDispatcher.ReportMode.values()[reportTypeParam]);
        presenter.setDataSource(this.dialogs);
        // The Boolean is unboxed into setAllowed's boolean parameter, so index 0 must be non-null.
        presenter.setAllowed((Boolean) reportParameters.get(0));
        presenter.setView(this);

        presenter.start();
    }

    private void initStateView() {
        // The form panel lives in the toolbarInclude root, which is the same view that
        // hideEmptyState hides and the toolbar end icon toggles.
        panelController.attachView(binding.toolbarInclude.getRoot());
    }

    private void setupToolbar() {
        toolbarHelper.attachToolbar((Toolbar) findViewById(R.id.toolbar));
        // The title stays empty until onActionSelected sets the visit's full name.
        toolbarHelper.setTitle("");
        hideLoading();
    }

    /**
     * Only the URL is used. The download is handed to whatever activity handles ACTION_VIEW for
     * it.
     */
    private void openExternalUrl(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void bindPresenter() {
        binding.annotations.setPresenter(coverPresenter);
        binding.annotations.setViewToCover(binding.contentLayout);
        // Runs last in onCreate, once the layout exists, so the panel can cover contentLayout and
        // respond to the keyboard using the root and header views.
        binding.annotations.attachKeyboardViews(binding.getRoot(), null, binding.headerInclude.getRoot());
    }

    /**
     * Called from showHtml on every render, so the clients and settings are reapplied each time.
     * JavaScript stays off, and wide viewport plus overview mode fit the page to the screen width
     * while zoom controls allow enlarging.
     */
    private void setupWebView() {
        binding.webView.setWebViewClient(new ReportWebViewClient());
        binding.webView.setWebChromeClient(new ReportWebChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(false);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setScrollbarFadingEnabled(true);
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> openExternalUrl(url, userAgent, contentDisposition, mimeType, contentLength));
    }

    private void inflateLayout() {
        binding = AnnotationsPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void hideLoading() {
        toolbarHelper.updateVisibility();
    }

    @Override
    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    @Override
    public void hideEmptyState() {
        binding.toolbarInclude.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onActionSelected(FormField record, Booking visit, Encounter summary, Worker session) {
        // Reached through presenter.refreshView. The annotation is keyed by the record id and the
        // visit display key. The form and its toggle icon are set up only when the access policy
        // reports the summary as editable.
        binding.annotations.addAnnotation(record.getId(), visit.getDisplayKey());
        lifecycleHelper.showUploadWithMedia(this, record, visit, summary);
        toolbarHelper.setTitle(visit.getFullName());

        if (presenter.canAccess(summary)) {
            panelController.bindForm(session, record, visit, summary, -1, null);
            toolbarHelper.setEndIconListener(new VisibilityToggleListener(binding.toolbarInclude.getRoot()));
        }

        // The default sheet is shown first, and then setupSheet fills it with the full record,
        // visit, summary and session.
        showSheetDefault(binding.headerInclude, getWindow(), summary, titleFormatter, dataLoader, dialogs);
        setupSheet(binding.headerInclude, getWindow(), record, visit, summary, session, dataLoader, titleFormatter);
    }

    @Override
    public void showHtml(String html) {
        setupWebView();
        // An empty base URL is used because the markup is built locally by HtmlBuilder from the
        // fragment and decoded as UTF-8.
        binding.webView.loadDataWithBaseURL("", new HtmlBuilder().build(html), "text/html", "utf-8", null);
    }

    @Override
    public void applyColors(int iconRes, int bgRes) {
        toolbarHelper.setColors(iconRes, bgRes);
        // Forces the options menu to redraw so it picks up the new colors.
        invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the loaded report to the new configuration; does nothing while no visit has
        // been loaded.
        presenter.refreshView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateLayout();
        initStateView();
        setupToolbar();
        readIntentExtras();
        registerPicker();

        // Created after the presenter has started, so any use of dataLoader must come from a later
        // callback, onResume or refreshView.
        dataLoader = new ContentFileManager(binding.getRoot().getContext(), resources);
        bindPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the upload view on pause; onResume shows it again once a record is loaded.
        lifecycleHelper.release();

        bindView(binding.headerInclude);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // getRecord stays null until PresenterCallback.onResult runs, so a resume before the
        // report arrives skips the rebuild.
        if (presenter.getRecord() != null) {
            lifecycleHelper.showUploadWithMedia(this, presenter.getRecord(), presenter.getVisit(), presenter.getSummary());
            setupSheet(binding.headerInclude, getWindow(), presenter.getRecord(), presenter.getVisit(), presenter.getSummary(), presenter.getSession(), dataLoader, titleFormatter);
        }
    }

    private class ReportWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Only the start (0) and end (100) of loading toggle the indicator; values in between
            // are ignored.
            if (newProgress == 0) {
                dialogs.getView().showLoading();
            }

            if (newProgress == 100) {
                dialogs.getView().hideLoading();
            }
        }
    }

    private class ReportWebViewClient extends WebViewClient {
        // Pages with certificate errors are rejected
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The user sees the dialog before cancel() stops the page from loading.
            dialogs.getView().showErrorDialog(resources.getString(R.string.message_with_action), true);
            handler.cancel();
        }

        // Links inside the report are never followed
        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The older overload blocks navigation silently, while the request-based one also
            // shows a toast.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            dialogs.getView().showToast(resources.getString(R.string.medical_object_as_url_presenter_info));
            return true;
        }
    }
}
