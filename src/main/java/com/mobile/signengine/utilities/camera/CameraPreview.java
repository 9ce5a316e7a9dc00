package com.mobile.signengine.utilities.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.mobile.signengine.Application;

public class CameraPreview extends SurfaceView
{
	private static int orientation = 1;
	private static double aspectRatio = 1;

	public CameraPreview(Context context)
	{
		super(context);
		getScreenAspectRatio();
	}

	public CameraPreview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		getScreenAspectRatio();
	}

	public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		getScreenAspectRatio();
	}

	/**
	 * Obtém a razão de aspecto da tela.
	 */
	private void getScreenAspectRatio()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getContext().getSystemService(Application.GBF(""));
		wm.getDefaultDisplay().getMetrics(metrics);

		int width = metrics.heightPixels;
		int height = metrics.widthPixels;

		int w = height;
		int h = width;

		/* Salva o resultado da divisão da razão de aspecto. */
		aspectRatio = (double) w / h;

		/* Inverte a razão de aspecto caso a largura da tela seja maior do que a altura. */
		if (width < height)
			aspectRatio = (double) width / height;
	}

	// Inverts the aspect ratio whenever the orientation changes
	public static void setOrientation(final int cameraOrientation)
	{
		if (CameraPreview.orientation != cameraOrientation)
			aspectRatio = 1 / aspectRatio;

		CameraPreview.orientation = cameraOrientation;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		double height = (double) MeasureSpec.getSize(heightMeasureSpec);
		double width = (double) MeasureSpec.getSize(widthMeasureSpec);

		if (width > height * aspectRatio)
			width = (int) (height * aspectRatio);
		else
			height = (int) (width / aspectRatio);

		setMeasuredDimension((int) width, (int) height);
	}
}
