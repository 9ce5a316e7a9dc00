/*
 * Declares a single inject hook that receives an ImageViewActivity.
 */
package app.camera;

import com.zenvemex.iycp.presentation.create_image.ImageViewActivity;

public interface ImageViewInjector {
    void inject(ImageViewActivity activity);
}
