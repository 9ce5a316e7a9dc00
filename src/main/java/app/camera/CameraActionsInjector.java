/*
 * Declares a single inject hook that receives a CameraActionsActivity.
 */
package app.camera;

import com.zenvemex.iycp.presentation.create_image.CameraActionsActivity;

public interface CameraActionsInjector {
    void inject(CameraActionsActivity activity);
}
