/*
 * Static setters that each assign one dependency straight into a package-visible field of
 * QisImputationsAddItemActivity. Those fields must stay non-private and in this package for the
 * assignments to compile. Renaming a field requires the same change in its setter here.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import app.cart2.DocumentPresenter;
import app.events.ResourceProvider;
import app.form.ui.PatientRowView;
import imputation.ui.ImputationIntentReader;
import app.login.AuthFlow;
import app.ui3.ToolbarController;

public abstract class QisImputationsAddItemActivityInjector {

    public static void injectPatientRowView(QisImputationsAddItemActivity activity, PatientRowView patientRowView) {
        // The PatientRowView is stored in rowView, and the ResourceProvider below goes to
        // resources.
        activity.rowView = patientRowView;
    }

    public static void injectPresenter(QisImputationsAddItemActivity activity, DocumentPresenter presenter) {
        // A DocumentPresenter is stored in presenter. This is a different presenter type from the
        // one the add-image injector uses for its field of the same name.
        activity.presenter = presenter;
    }

    public static void injectIntentReader(QisImputationsAddItemActivity activity, ImputationIntentReader intentReader) {
        activity.intentReader = intentReader;
    }

    public static void injectResourceProvider(QisImputationsAddItemActivity activity, ResourceProvider resourceProvider) {
        activity.resources = resourceProvider;
    }

    public static void injectAuthFlow(QisImputationsAddItemActivity activity, AuthFlow authFlow) {
        activity.authFlow = authFlow;
    }

    public static void injectToolbarController(QisImputationsAddItemActivity activity, ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }

}
