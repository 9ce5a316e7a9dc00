/*
 * Static setters that each put one dependency into a package-visible field of ImageViewActivity;
 * they only assign, so none depends on another, and any field whose setter has not run stays null
 * for the activity.
 */
package com.zenvemex.iycp.presentation.create_image;

import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.ui2.ActivityExtrasHelper;
import upload.UploadViewImpl;

/**
 * Assigns the injected dependencies to the fields of {@link ImageViewActivity}.
 */
public abstract class ImageViewInjector {

	public static void injectCropController(ImageViewActivity instance,
			ImageCropController presenter) {
		instance.presenter = presenter;

	}

	public static void injectFirstDependency(ImageViewActivity instance, ActivityExtrasHelper preferences) {
		instance.preferences = preferences;
	}

	public static void injectResources(ImageViewActivity instance, ResourceProvider imageLoader) {
		instance.imageLoader = imageLoader;
		
	}

	public static void injectSecondDependency(ImageViewActivity instance, UploadViewImpl animationHelper) {
		instance.animationHelper = animationHelper;

	}

	public static void injectThirdDependency(ImageViewActivity instance, ActionRunner scheduler) {
		instance.scheduler = scheduler;

	}

}
