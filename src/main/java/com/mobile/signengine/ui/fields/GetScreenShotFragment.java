package com.mobile.signengine.ui.fields;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mobile.signengine.utilities.GraphicsUtilities;

/**
 * Takes a picture of the activity's window with the signature drawn on it and hands its bytes to
 * the signature panel: as an internal signature, or as an outsider's one.
 */
public class GetScreenShotFragment {

    public interface SignaturePanelScreenshotCallback {
        void onScreenshotOkInternal(byte[] imageBytes);

        void onScreenshotOkExternal(byte[] imageBytes);

        void onScreenshotError(String error);
    }

    private final Activity activity;
    private final SignaturePanelScreenshotCallback callback;
    private final boolean outsider;

    public GetScreenShotFragment(Activity activity, SignaturePanelScreenshotCallback callback, boolean outsider) {
        this.activity = activity;
        this.callback = callback;
        this.outsider = outsider;
    }

    public void getScreenShoot() {
        View view = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        byte[] shot = GraphicsUtilities.getJpgBitmapArray(bitmap);
        if (outsider)
            callback.onScreenshotOkExternal(shot);
        else
            callback.onScreenshotOkInternal(shot);
    }
}
