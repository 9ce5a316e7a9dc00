package app.android;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A stand-in for the device's WebView provider in one thing: a WebView hands its frame to its
 * provider, which on a device sets it as any view's, while the tests' host has a provider that
 * does nothing, so a laid-out WebView kept no size. This shadow, installed for every test by
 * robolectric.properties, sets the frame the layout gives; the rest is Robolectric's own WebView.
 */
@Implements(WebView.class)
public class WebViewFrameStandIn extends ShadowWebView {

    @RealObject
    private WebView webView;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, webView).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
