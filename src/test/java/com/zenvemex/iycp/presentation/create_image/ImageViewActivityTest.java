package com.zenvemex.iycp.presentation.create_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import app.android.Launches;
import app.model3.FormField;
import app.usecase.AppObjects;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;

import java.io.File;
import java.io.FileOutputStream;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo preview, opened as the camera screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** A photo taken by the camera, cropped to the frame and handed back with its caption. */
    @Test
    public void theFramedPartReplacesThePhotoAndGoesBackWithItsCaption() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "herida.png");
        Bitmap taken = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            taken.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ComponentActivity camera = Launches.host();
        FormField section = new FormField();
        section.setCode("2");
        section.setMode("hce");

        ImageViewActivity.start(camera, "file://" + photo.getAbsolutePath(), "Herida", 0xff2e7d32, section, Launches.launcher(camera));
        ImageViewActivity screen = Robolectric.buildActivity(ImageViewActivity.class, Launches.nextDelivered(camera)).setup().get();
        ImageView preview = screen.findViewById(R.id.photo_image);
        AppObjects.idleUntil(() -> preview.getDrawable() != null);
        View crop = screen.findViewById(R.id.container_list);
        crop.performClick();
        crop.performClick();
        screen.getOnBackPressedDispatcher().onBackPressed();

        Bitmap kept = BitmapFactory.decodeFile(photo.getAbsolutePath());
        assertEquals(48, kept.getWidth());
        assertEquals(48, kept.getHeight());
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("file://" + photo.getAbsolutePath(), result.getStringExtra(ActivityParam.ACTIVITY_PARAM_0.name()));
        assertEquals("Herida", result.getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name()));
    }
}
