/*
 * Static setters that fill ActionFragment's package-visible service fields. Each one assigns a
 * single field. All three must run before onCreateView, which uses every one of them.
 */
package presentation.shell;

import app.android.AndroidEnvironment;
import app.ui3.ToolbarController;
import app.ui5.MainPresenter;

public abstract class ActionFragmentInjector {

    public static void injectPresenter(ActionFragment instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResources(ActionFragment instance, AndroidEnvironment resources) {
        instance.resources = resources;
    }

    public static void injectSheetHelper(ActionFragment instance, ToolbarController sheetHelper) {
        instance.sheetHelper = sheetHelper;
    }
}
