// Stand-in for the hidden image loader (Universal Image Loader's ImageLoader, not served): loads an
// image from a URL, a content/file URI or a path on a background thread and shows it in the view.
package o6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Map<String, Bitmap> memoryCache = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Context context;

    public static d_2 i() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** displayImage with no options or listener. */
    public void e(String uri, ImageView view) {
        executor.execute(() -> {
            Bitmap bitmap = load(uri);
            if (bitmap != null) {
                mainHandler.post(() -> view.setImageBitmap(bitmap));
            }
        });
    }

    /** displayImage: shows the cached or loaded bitmap and reports to the listener. */
    public void e(String uri, ImageView view, c_2 options, v6.a_2 listener) {
        listener.a(uri, view);
        if (options.imageOnLoading != 0) {
            view.setImageResource(options.imageOnLoading);
        }
        Bitmap cached = uri == null ? null : memoryCache.get(uri);
        if (cached != null) {
            view.setImageBitmap(cached);
            listener.c(uri, view, cached);
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = load(uri);
            mainHandler.post(() -> {
                if (bitmap == null) {
                    listener.b(uri, view, new p6.b_2());
                    return;
                }
                memoryCache.put(uri, bitmap);
                view.setImageBitmap(bitmap);
                listener.c(uri, view, bitmap);
            });
        });
    }

    /** clearMemoryCache. */
    public void b() {
        memoryCache.clear();
    }

    private Bitmap load(String uri) {
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        try (InputStream in = uri.startsWith("http") ? new URL(uri).openStream()
                : uri.contains("://") && context != null ? context.getContentResolver().openInputStream(Uri.parse(uri))
                : new FileInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
