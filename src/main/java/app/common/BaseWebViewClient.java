package app.common;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.events.ResourceProvider;
import app.login.ProgressView;

import com.zenvemex.iycp.R;

/** A WebViewClient whose load errors show a message through the screen's ProgressView. */
public class BaseWebViewClient extends WebViewClient {

    private final ProgressView view;
    private final ResourceProvider resources;

    public BaseWebViewClient(ProgressView view, ResourceProvider resources) {
        this.view = view;
        this.resources = resources;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            view.showError(resources.getString(R.string.error_load_document), false);
        }
    }
}
