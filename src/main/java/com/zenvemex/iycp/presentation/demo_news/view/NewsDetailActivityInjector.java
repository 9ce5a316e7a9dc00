package com.zenvemex.iycp.presentation.demo_news.view;

import app.events.ResourceProvider;
import app.ui3.ToolbarController;

/**
 * Assigns the injected dependencies to the fields of {@link NewsDetailActivity}.
 */
public abstract class NewsDetailActivityInjector {

	/**
	 * Plain field writes with no null check; both must run before onCreate uses the fields.
	 */
	public static void injectResources(NewsDetailActivity instance, ResourceProvider resources) {
		instance.resources = resources;
	}

	public static void injectNavigator(NewsDetailActivity instance, ToolbarController navigator) {
		instance.toolbarController = navigator;

	}

}
