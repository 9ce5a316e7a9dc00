// Stand-in for the hidden image loader's ImageLoadingListener (Universal Image Loader, not served).
package v6;

import android.graphics.Bitmap;
import android.view.View;

public interface a_2 {
    void a(String imageUri, View view);

    void b(String imageUri, View view, p6.b_2 failReason);

    void c(String imageUri, View view, Bitmap loadedImage);

    void d(String imageUri, View view);
}
