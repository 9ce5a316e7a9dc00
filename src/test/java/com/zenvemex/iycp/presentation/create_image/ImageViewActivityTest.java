package com.zenvemex.iycp.presentation.create_image;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import app.android.Launches;
import app.model3.FormField;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo preview, opened as the camera screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void thePreviewTakesTheCallersColour() {
        ComponentActivity camera = Launches.host();
        FormField section = new FormField();
        section.setMode("hce");

        ImageViewActivity.start(camera, "/photos/1.jpg", "/photos/1-small.jpg", 0xff2e7d32, section, Launches.launcher(camera));
        ImageViewActivity screen = Robolectric.buildActivity(ImageViewActivity.class, Launches.nextDelivered(camera)).create().get();

        assertEquals(0xff2e7d32, screen.getWindow().getStatusBarColor());
    }
}
