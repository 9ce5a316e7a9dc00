package app.medical.check;

import app.android.AndroidEnvironment;
import app.clinical.FormNavigator;
import app.data.AppLauncher;
import app.login.AuthFlowController;
import app.ui.widgets.TextHelper;
import app.ui3.ToolbarController;
import app.usecase.FlagLoader;
import app.usecase.FlagSetter;
import app.util2.RowBinder;
import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;

/**
 * Static setters that each store one dependency on a PetitionsFragment. The field names do not
 * follow the setter names, so check the assignment before renaming anything: setPatient writes
 * logger, setTheme writes eventBus and setApi writes patientSource. No argument is checked. A null
 * is stored as given, and a second call replaces the earlier value.
 */
public abstract class PetitionsFragmentFieldInjector {
    public static void setDocument(PetitionsFragment instance, DialogFactory dialogFactory) {
        instance.cacheSource = dialogFactory;
    }

    public static void setSettings(PetitionsFragment instance, FlagLoader flagLoader) {
        instance.messageSource = flagLoader;
    }

    public static void setPatient(PetitionsFragment instance, AppLauncher appLauncher) {
        instance.logger = appLauncher;
    }

    public static void setSession(PetitionsFragment instance, RowBinder rowBinder) {
        instance.reportSource = rowBinder;
    }

    public static void setConfig(PetitionsFragment instance, TemplatePresenter templatePresenter) {
        instance.presenter = templatePresenter;
    }

    public static void setNavigator(PetitionsFragment instance, AndroidEnvironment androidEnvironment) {
        instance.resourcesProvider = androidEnvironment;
    }

    public static void setDataSource(PetitionsFragment instance, FlagSetter flagSetter) {
        instance.dataSource = flagSetter;
    }

    public static void setSubmitter(PetitionsFragment instance, FormNavigator formNavigator) {
        instance.statusSource = formNavigator;
    }

    public static void setHost(PetitionsFragment instance, AuthFlowController authFlowController) {
        instance.userSource = authFlowController;
    }

    public static void setResources(PetitionsFragment instance, TextHelper textHelper) {
        instance.adapterFactory = textHelper;
    }

    public static void setApi(PetitionsFragment instance, DateTimePicker dateTimePicker) {
        instance.patientSource = dateTimePicker;
    }

    public static void setTheme(PetitionsFragment instance, ToolbarController toolbarController) {
        instance.eventBus = toolbarController;
    }
}
