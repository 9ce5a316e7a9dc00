/*
 * Static setters that assign injected dependencies to MedicalReportActivity. There is one method
 * for each package-visible field; the private binding and dataLoader fields are set by the
 * activity itself.
 */
package com.zenvemex.iycp.presentation.medical_report;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.data.AppLauncher;
import app.form.ui.FormViewImpl;
import app.login.AuthFlowController;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

public abstract class MedicalReportInjector {

    /**
     * Fills coverPresenter, which bindPresenter hands to the annotations panel.
     */
    public static void injectAnnotations(MedicalReportActivity injectable, ItemListPresenter item) {
        injectable.coverPresenter = item;
    }

    public static void injectRouter(MedicalReportActivity injectable, ActivityNavigatorImpl navigator) {
        injectable.router = navigator;
    }

    public static void injectLifecycleHelper(MedicalReportActivity injectable, UploadViewImpl lifecycleHelper) {
        injectable.lifecycleHelper = lifecycleHelper;
    }

    public static void injectIntentParser(MedicalReportActivity injectable, Navigator intentParser) {
        injectable.intentParser = intentParser;
    }

    public static void injectTitleFormatter(MedicalReportActivity injectable, AppLauncher titleFormatter) {
        injectable.titleFormatter = titleFormatter;
    }

    public static void injectPanelController(MedicalReportActivity injectable, FormViewImpl panelController) {
        injectable.panelController = panelController;
    }

    public static void injectPresenter(MedicalReportActivity injectable, MedicalReportPresenter presenter) {
        injectable.presenter = presenter;
    }

    public static void injectResources(MedicalReportActivity injectable, AndroidEnvironment resources) {
        injectable.resources = resources;
    }

    /**
     * The same object serves as the presenter's AuthFlow data source and as the source of loading,
     * toast and error UI.
     */
    public static void injectDialogs(MedicalReportActivity injectable, AuthFlowController dialogs) {
        injectable.dialogs = dialogs;
    }

    public static void injectToolbarHelper(MedicalReportActivity injectable, ToolbarController toolbarHelper) {
        injectable.toolbarHelper = toolbarHelper;
    }
}
