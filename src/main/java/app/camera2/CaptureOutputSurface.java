/*
 * Supplies a Surface for capture output and can put an intermediate YUV_420_888 reader between the
 * producer and the caller's surface. The reader is used when the occupied-surface quirk is
 * reported or forceIntermediate is set, and only on API 29 or higher. In that case the constructor
 * hands out the reader's surface instead of the caller's, and forwards each arriving image through
 * an ImageWriter to the caller's surface on the camera executor. A shared lock orders forwarding
 * against close, so once released is set no further image is queued. updateTimestamp lets the
 * caller restamp forwarded images, but only when forcing is on.
 */
package app.camera2;

import W.U_2;

import Z.g0_2;

import app.concurrent.CameraExecutors;

import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.f_2;
import androidx.camera.core.g_2;
import androidx.camera.extensions.internal.compat.quirk.CaptureOutputSurfaceOccupiedQuirk;

public class CaptureOutputSurface {
    private final boolean forceIntermediate;
    private final boolean intermediateEnabled;
    private final g0_2 intermediateReader;
    private final Object lock = new Object();
    private boolean released = false;
    private final Surface surface;
    /**
     * A value of -1 means no timestamp has been supplied, and forwarded images then keep their own
     * timestamp.
     */
    long timestamp = -1;
    private final ImageWriter imageWriter;

    public CaptureOutputSurface(
        Surface surface,
        Size s,
        boolean forceIntermediate) {
        this.forceIntermediate = forceIntermediate;
        // A non-null result from the quirk lookup means the device needs the intermediate path;
        // forceIntermediate turns the path on even without the quirk.
        this.intermediateEnabled =
            androidx.camera.extensions.internal.compat.quirk.a_2.b(
                    CaptureOutputSurfaceOccupiedQuirk.class)
                != null
                || forceIntermediate;
        // ImageWriter.newInstance with a format argument exists only from API 29, so older devices
        // skip the intermediate path even when it is enabled and get the caller's surface
        // directly.
        if (Build.VERSION.SDK_INT >= 29 && intermediateEnabled) {
            // Images are received on an intermediate reader and forwarded to the real surface.
            U_2.a("CaptureOutputSurface", "Enabling intermediate surface");
            // The reader matches the requested size and holds at most two images, the same depth
            // as the writer below.
            intermediateReader =
                g_2.a(
                    s.getWidth(),
                    s.getHeight(),
                    ImageFormat.YUV_420_888,
                    2);
            this.surface = intermediateReader.a();
            // The writer targets the caller's original surface, not this.surface, which now
            // belongs to the reader.
            imageWriter =
                ImageWriterHelper.createWriter(
                    surface, 2, ImageFormat.YUV_420_888);
            intermediateReader.p(
                imageReader -> onImageAvailable(imageReader),
                CameraExecutors.executor());
        } else {
            this.surface = surface;
            intermediateReader = null;
            imageWriter = null;
        }
    }

    private void onImageAvailable(g0_2 imageReader) {
        synchronized (lock) {
            // A callback that arrives after close finds released set under the same lock and drops
            // the image instead of touching the closed writer.
            if (released) {
                return;
            }
            f_2 image =
                imageReader.q();
            if (image != null) {
                Image img =
                    image.t1();
                if (img != null) {
                    // The stored timestamp replaces the image's own only when forcing is on and
                    // updateTimestamp has supplied a value.
                    if (forceIntermediate && timestamp != -1) {
                        ImageTimestampHelper.setTimestamp(
                            img, timestamp);
                    }
                    ImageWriterHelper.queueImage(imageWriter, img);
                }
            }
        }
    }

    public void close() {
        synchronized (lock) {
            released = true;
            // This repeats the constructor's condition, so on the direct path the null reader and
            // writer are never touched; close can be called again, but it closes them again.
            if (Build.VERSION.SDK_INT >= 29 && intermediateEnabled) {
                intermediateReader.n();
                intermediateReader.close();
                ImageWriterHelper.closeWriter(
                    imageWriter);
            }
        }
    }

    public Surface getSurface() {
        return surface;
    }

    public void updateTimestamp(long timestamp) {
        if (forceIntermediate) {
            this.timestamp = timestamp;
        }
    }

    abstract static class ImageWriterHelper {
        static void closeWriter(ImageWriter imageWriter) {
            imageWriter.close();
        }

        static ImageWriter createWriter(Surface surface, int maxImages, int format) {
            return ImageWriter.newInstance(surface, maxImages, format);
        }

        static void queueImage(ImageWriter imageWriter, Image image) {
            imageWriter.queueInputImage(image);
        }
    }

    abstract static class ImageTimestampHelper {
        static void setTimestamp(Image image, long timestamp) {
            image.setTimestamp(timestamp);
        }
    }
}
