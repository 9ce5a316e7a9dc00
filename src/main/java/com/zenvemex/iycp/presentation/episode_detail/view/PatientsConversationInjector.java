/*
 * Three static setters that store an UploadViewImpl, a ResourceProvider and a ToolbarController
 * into fields of PatientsConversation, with no checks on the values.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import upload.UploadViewImpl;

import app.ui3.ToolbarController;

import app.events.ResourceProvider;

/**
 * Abstract, so it is used only through its static methods.
 */
public abstract class PatientsConversationInjector {
  public static void injectDependency1(PatientsConversation target, UploadViewImpl param) {
    target.sessionTracker = param;
  }

  public static void injectDependency2(PatientsConversation target, ResourceProvider param) {
    target.resources = param;
  }

  public static void injectDependency3(PatientsConversation target, ToolbarController param) {
    target.toolbarHelper = param;
  }
}
