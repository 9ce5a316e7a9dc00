/*
 * Displays the discharge report in a WebView and acts as ReportPresenter's view. onCreateView
 * takes the shared DischargeScreen from the host, configures the WebView with JavaScript, then
 * attaches to the presenter and starts its load. A static report loads a bundled HTML page and
 * injects its content through refreshContent once that page finishes, while an HTML report loads
 * the content directly. Content read back through getContent() is unquoted and stripped of the
 * separator marker before it reaches the presenter. The status icon switches between the two
 * displays depending on state.isComplete().
 */
package app.discharge;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.ReportBinding;
import app.events.ResourceProvider;
import app.usecase.ResultCallback;
import app.util2.StringUtils;
import app.util3.StringUnescapeUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportActivity;

import javax.inject.Inject;

import org.json.JSONObject;

import ui.dialog.DialogHelper;

public class ReportFragment extends HiltBaseFragment implements ReportPresenter.ReportView {

    @Inject
    ReportPresenter presenter;

    @Inject
    DialogHelper dialogHelper;

    @Inject
    ResourceProvider resources;

    private ReportBinding binding;
    private Dialog loadingDialog;
    /**
     * Shared screen state from the host, read by the WebView client and the icon handler and given
     * the loading flag.
     */
    private DischargeScreen state;
    /**
     * Kept as a field so showStaticReport can hand it the content to inject.
     */
    private ReportWebViewClient webViewClient;

    public ReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        state = ((DischargeHost)requireActivity()).getDischargeView();
        binding = ReportBinding.inflate(getLayoutInflater());
        webViewClient = new ReportWebViewClient();
        binding.webView.setWebViewClient(webViewClient);
        // JavaScript is required for the refreshContent and getContent calls; the zoom and
        // wide-viewport settings let the page scale to the screen.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        // View and state must be set on the presenter before load(), which reads both.
        presenter.attachView(this);
        presenter.setState(state);
        presenter.load();
        binding.statusIcon.setOnClickListener(this::onIconClicked);
        binding.progressBar.setProgress(0, true);
        return binding.getRoot();
    }

    /**
     * evaluateJavascript delivers a JSON-quoted string; unescapeQuoted undoes the quoting, and the
     * separator marker is removed before the callback receives the HTML.
     */
    private static void deliverContent(ResultCallback callback, String html) {
        html = StringUnescapeUtils.unescapeQuoted(html);
        html = html.replace("{^SEPARADOR^}", "");
        callback.onSuccess(html);
    }

    private class ReportWebViewClient extends WebViewClient {
        /**
         * Report content waiting to be injected when the static page finishes loading.
         */
        private String content;

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returning false lets the WebView load each navigation itself instead of handing it
         * elsewhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only the bundled static page receives content, and only when the state is complete.
            // JSONObject.quote makes the content a quoted JavaScript string literal with quotes
            // and newlines escaped, so it passes as one argument.
            if (state.isComplete() && url.contains("static_report.html")) {
                view.evaluateJavascript(String.format("javascript:refreshContent(%s)", JSONObject.quote(content)), null);
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        // loadingDialog is assigned in showLoadingDialog, so that must have run first.
        loadingDialog.dismiss();
    }

    @Override
    public boolean isScribeActivity() {
        return requireActivity() instanceof ScribeMedicalReportActivity;
    }

    /**
     * The bar updates on every call, but the percentage text only up to 100; e.g. 40 shows the
     * formatted 40, while 120 leaves the previous text.
     */
    @Override
    public void showProgress(int progress) {
        binding.progressBar.setProgress(progress, true);
        binding.progressBar.setVisibility(View.VISIBLE);
        if (progress <= 100) {
            binding.statusText.setText(resources.getFormattedString(R.string.format_report_progress, progress));
        }
    }

    @Override
    public void onProgressComplete() {
        // Hides the bar one second after completion.
        binding.progressBar.postDelayed(this::hideProgress, 1000);
    }

    @Override
    public void showLoadingDialog() {
        // The close button and cancelling both call presenter.close(), which dismisses this dialog
        // through hideLoadingDialog and closes the screen.
        loadingDialog = dialogHelper.showWithTwoActions(resources.getString(R.string.teleconsult_was_not_sent),
                resources.getString(R.string.button_close), new DialogHelper.TwoActionListener() {
                    @Override
                    public void onPositive() {
                        presenter.close();
                    }

                    @Override
                    public void onCancel() {
                        onPositive();
                    }
                });
        loadingDialog.show();
    }

    private void onIconClicked(View view) {
        // When complete, reads the page's current content and passes it on, so
        // presenter.onContentReady stores it and shows the editable HTML view; otherwise the
        // stored static report is shown again.
        if (state.isComplete()) {
            // Fetch the current page content
            binding.webView.evaluateJavascript("javascript:getContent();", this::onContentFetched);
        } else {
            presenter.showStored();
        }
    }

    @Override
    public void showHtmlReport(String id, String content) {
        // Edit icon; the text shows the id when present, else the updating message, and the
        // content is wrapped in a basic html/body shell loaded without a base URL.
        binding.statusIcon.setImageResource(R.drawable.ic_edit);
        binding.statusText.setText(StringUtils.isEmpty(id) ? resources.getString(R.string.updating_report) :
                getString(R.string.format_report_edit, id));
        state.setLoading(false);
        binding.webView.loadDataWithBaseURL(null, String.format("<html><body>%s</html></body>", content), "text/html", null, null);
    }

    @Override
    public void showStaticReport(String id, String content) {
        // Wait icon and loading flag set, then the bundled page loads; the content stored
        // afterward is injected by onPageFinished.
        binding.statusIcon.setImageResource(R.drawable.ic_wait);
        binding.statusText.setText(StringUtils.isEmpty(id) ? resources.getString(R.string.generating_report) :
                getString(R.string.format_report_saved, id));
        state.setLoading(true);
        binding.webView.loadUrl("file:///android_asset/static_report.html");
        webViewClient.setContent(content);
    }

    /**
     * Lets the host read the page's current content: the cleaned HTML goes to the callback's
     * onSuccess.
     */
    public void requestContent(ResultCallback callback) {
        binding.webView.evaluateJavascript("javascript:getContent();", (html) -> {
            // The result is a JSON string wrapped in double quotes
            deliverContent(callback, html);
        });
    }

    /**
     * Reads the page content, stores it in the presenter's cached result, then calls onAction.
     */
    public void requestAndFinish(ActionListener callback) {
        binding.webView.evaluateJavascript("javascript:getContent();", (html) -> {
            // The result is a JSON string wrapped in double quotes
            finishWithContent(callback, html);
        });
    }

    private void finishWithContent(ActionListener callback, String html) {
        html = StringUnescapeUtils.unescapeQuoted(html);
        html = html.replace("{^SEPARADOR^}", "");
        presenter.storeContent(html);
        callback.onAction();
    }

    /**
     * Same cleanup as deliverContent, then the HTML goes to the presenter for storage and display.
     */
    private void onContentFetched(String html) {
        html = StringUnescapeUtils.unescapeQuoted(html);
        html = html.replace("{^SEPARADOR^}", "");
        presenter.onContentReady(html);
    }

    private void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }
}
