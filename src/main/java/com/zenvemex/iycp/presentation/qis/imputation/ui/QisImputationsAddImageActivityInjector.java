/*
 * Static setters that each copy one dependency into a package-visible field of
 * QisImputationsAddImageActivity. The fields must therefore stay non-private and in this package,
 * and a field rename must be mirrored here.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import app.events.ResourceProvider;
import app.form.ui.PatientRowView;
import app.login.AuthFlow;
import signing.flow.FileSigningPresenter;
import app.ui3.ToolbarController;

public abstract class QisImputationsAddImageActivityInjector {

    public static void injectPatientRowView(QisImputationsAddImageActivity activity, PatientRowView patientRowView) {
        // Field names differ from the parameter names, e.g. the PatientRowView goes to rowView and
        // the ResourceProvider to resources.
        activity.rowView = patientRowView;
    }

    public static void injectPresenter(QisImputationsAddImageActivity activity, FileSigningPresenter presenter) {
        // The argument is stored as given, so null becomes the field value.
        activity.presenter = presenter;
    }

    public static void injectResourceProvider(QisImputationsAddImageActivity activity, ResourceProvider resourceProvider) {
        activity.resources = resourceProvider;
    }

    public static void injectAuthFlow(QisImputationsAddImageActivity activity, AuthFlow authFlow) {
        activity.authFlow = authFlow;
    }

    public static void injectToolbarController(QisImputationsAddImageActivity activity, ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }

}
