package app.common;

import com.zenvemex.iycp.presentation.login.WebViewActivity;

public interface WebViewActivityComponent {
    void injectWebViewActivity(WebViewActivity activity);
}
