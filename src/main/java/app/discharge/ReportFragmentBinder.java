/*
 * Static setters that write ReportFragment's three package-private @Inject fields: presenter,
 * dialog helper and resource provider.
 */
package app.discharge;

import app.events.ResourceProvider;
import ui.dialog.DialogHelper;

public abstract class ReportFragmentBinder {
    public static void setPresenter(ReportFragment fragment, ReportPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setDialogHelper(ReportFragment fragment, DialogHelper dialogHelper) {
        fragment.dialogHelper = dialogHelper;
    }

    public static void setResourceProvider(ReportFragment fragment, ResourceProvider resources) {
        fragment.resources = resources;
    }
}
