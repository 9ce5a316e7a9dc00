/*
 * Callback contract reporting a camera failure or a captured picture as a Bitmap.
 */
package com.mobile.signengine.utilities.camera;

import android.graphics.Bitmap;

public interface CameraFragmentListener
{
	void onCameraError();
	void onPictureTaken(Bitmap bitmapData);
}
