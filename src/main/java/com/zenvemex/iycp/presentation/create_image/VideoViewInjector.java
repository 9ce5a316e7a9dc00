/*
 * Static setters that each copy one dependency into a package-visible field of VideoViewActivity;
 * every one only assigns, so they can run in any order, and a field whose setter never runs stays
 * null for the activity.
 */
package com.zenvemex.iycp.presentation.create_image;

import app.android.AndroidEnvironment;
import app.ui2.ActivityExtrasHelper;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

/**
 * Assigns the injected dependencies to the fields of {@link VideoViewActivity}.
 */
public abstract class VideoViewInjector {

	public static void injectFirstDependency(VideoViewActivity instance, ActivityExtrasHelper preferences) {
		instance.preferences = preferences;
	}

	public static void injectNavigator(VideoViewActivity instance, ToolbarController toolbarHelper) {
		instance.toolbarHelper = toolbarHelper;

	}


	public static void injectVideoController(VideoViewActivity instance, VideoController presenter) {
		instance.presenter = presenter;
	}

	public static void injectSecondDependency(VideoViewActivity instance, UploadViewImpl animationHelper) {
		instance.animationHelper = animationHelper;

	}

	public static void injectThirdDependency(VideoViewActivity instance, AndroidEnvironment resources) {
		instance.resources = resources;

	}

}
