/*
 * Tracks the device orientation from the sensor, snapped to the nearest multiple of 90 degrees. A
 * caller can freeze the latest value with rememberOrientation and read it later with
 * getRememberedOrientation.
 */
package com.mobile.signengine.utilities.camera;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.mobile.signengine.Application;

public class CameraOrientationListener extends android.view.OrientationEventListener
{
	private int lastOrientation;
	private int rememberedOrientation;

	public CameraOrientationListener(final Context context)
	{
		super(context, SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * Each bucket covers the 90 degrees centred on a right angle, with its lower edge excluded: 46
	 * maps to 90, 315 to 270, and 316 or 10 to 0.
	 */
	private int quantize(final int degrees)
	{
		int result;

		if (degrees > 315 || degrees <= 45)
			result = 0;
		else if (degrees > 45 && degrees <= 135)
			result = 90;
		else if (degrees > 135 && degrees <= 225)
			result = 180;
		else if (degrees > 225 && degrees <= 315)
			result = 270;
		else // This should never happen since degrees will be within 0..359 inclusive
			throw new RuntimeException(Application.GBF(""));

		return (result);
	}

	public int getRememberedOrientation()
	{
		return (rememberedOrientation);
	}

	@Override
	public void onOrientationChanged(final int degrees)
	{
		// Unknown readings, such as a device lying flat, are skipped so the last quantized value
		// is kept.
		if (degrees != OrientationEventListener.ORIENTATION_UNKNOWN)
			this.lastOrientation = quantize(degrees);
	}

	public void rememberOrientation()
	{
		this.rememberedOrientation = this.lastOrientation;
	}
}
