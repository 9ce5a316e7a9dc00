/*
 * Static setters each write one collaborator into a field of a
 * SelectPrescriptionAdministrationHoursActivity, and they must run before the activity uses those
 * fields. This class shares the activity's package, so those fields do not need to be public.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.login.ActionRunner;
import app.android.AndroidEnvironment;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

public abstract class SelectAdministrationHoursInjector {
	/**
	 * The parameter type and the target field name do not always match. For example, the upload
	 * view lands in sessionManager.
	 */
	public static void injectUploadView(SelectPrescriptionAdministrationHoursActivity instance, UploadViewImpl uploadView) {
		instance.sessionManager = uploadView;
	}

	public static void injectActionRunner(SelectPrescriptionAdministrationHoursActivity instance, ActionRunner actionRunner) {
		instance.actionRunner = actionRunner;
	}

	public static void injectEnvironment(SelectPrescriptionAdministrationHoursActivity instance, AndroidEnvironment environment) {
		instance.resources = environment;
	}

	public static void injectToolbarController(SelectPrescriptionAdministrationHoursActivity instance, ToolbarController toolbarController) {
		instance.toolbarHelper = toolbarController;
	}
}
