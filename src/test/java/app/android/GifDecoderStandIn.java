package app.android;

import android.content.res.AssetFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in for the GIF library's native decoder, which the tests' host can't load (its
 * libraries are Android builds): robolectric.properties instruments pl.droidsonroids.gif, so its
 * native methods do nothing, and this shadow of its decoder handle reads the size from the GIF's
 * header and keeps the image as one frame. The headers' GifDrawable is then made, and it starts,
 * pauses and stops as on a device, drawing nothing.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class GifDecoderStandIn {

    private int width;
    private int height;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor file) throws IOException {
        byte[] header = new byte[10];
        try (FileInputStream in = file.createInputStream()) {
            in.readNBytes(header, 0, header.length);
        }
        width = (header[6] & 0xff) | (header[7] & 0xff) << 8;
        height = (header[8] & 0xff) | (header[9] & 0xff) << 8;
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    @Implementation
    protected int getNumberOfFrames() {
        return 1;
    }
}
