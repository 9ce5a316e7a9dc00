/*
 * Static setters that each place one dependency into a package-visible field of NewsActivity,
 * assignment only, in any order.
 */
package com.zenvemex.iycp.presentation.demo_news.view;

import app.events.ResourceProvider;
import app.loader2.ListLoader;
import app.ui3.ToolbarController;

/**
 * Assigns the injected dependencies to the fields of {@link NewsActivity}.
 */
public abstract class NewsActivityInjector {

	public static void injectPresenter(NewsActivity instance,
			ListLoader loader) {
		instance.loader = loader;
	}

	public static void injectResources(NewsActivity instance, ResourceProvider resources) {
		instance.resources = resources;
	}

	public static void injectNavigator(NewsActivity instance, ToolbarController navigator) {
		instance.toolbarController = navigator;

	}

}
