/*
 * Declares one callback that receives a VideoViewActivity to bind.
 */
package app.camera;

import com.zenvemex.iycp.presentation.create_image.VideoViewActivity;

public interface VideoActivityBinder {
    void bindActivity(VideoViewActivity activity);
}
