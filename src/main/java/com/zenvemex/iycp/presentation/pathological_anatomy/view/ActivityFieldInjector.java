/*
 * Holds static setters that each write one collaborator straight into the matching package-visible
 * field of a PathologicalAnatomyListActivity. No argument is checked, so a null is stored as is.
 * The activity reads these fields from onCreate onward, so each setter must have run by then. The
 * class has only static members, so it is never instantiated.
 */
package com.zenvemex.iycp.presentation.pathological_anatomy.view;

import app.android.AndroidEnvironment;

import app.form.ui.FormViewImpl;

import app.login.AuthFlowController;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import search.loader.SearchLoader;

public abstract class ActivityFieldInjector {
  public static void setTracker(PathologicalAnatomyListActivity activity, UploadViewImpl tracker) {
    activity.tracker = tracker;
  }

  public static void setExtrasReader(PathologicalAnatomyListActivity activity, Navigator extrasReader) {
    activity.extrasReader = extrasReader;
  }

  public static void setDetailRenderer(PathologicalAnatomyListActivity activity, FormViewImpl detailRenderer) {
    activity.detailRenderer = detailRenderer;
  }

  public static void setPresenter(PathologicalAnatomyListActivity activity, SearchLoader presenter) {
    activity.presenter = presenter;
  }

  public static void setResources(PathologicalAnatomyListActivity activity, AndroidEnvironment resources) {
    activity.resources = resources;
  }

  public static void setDataProvider(PathologicalAnatomyListActivity activity, AuthFlowController dataProvider) {
    activity.dataProvider = dataProvider;
  }

  public static void setToolbar(PathologicalAnatomyListActivity activity, ToolbarController toolbar) {
    activity.toolbar = toolbar;
  }
}
