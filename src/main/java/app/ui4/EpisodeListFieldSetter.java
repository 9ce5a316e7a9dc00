/*
 * Static setters that each write one dependency into a package-private field of
 * EpisodeListFragment; all must run before its onCreateView and onResume use them. Two different
 * DialogFactory types appear: setDialogFactory takes app.ui2.DialogFactory, used for confirm
 * dialogs, and setNotifier takes ui.dialog.DialogFactory, used for message dialogs.
 */
package app.ui4;

import app.consultation.PrescriptionPresenter;
import app.events.SyncCallbacks;
import app.android.AndroidEnvironment;
import app.login.AuthFlow;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public abstract class EpisodeListFieldSetter {

    /**
     * Fully qualified because ui.dialog.DialogFactory is imported under the same simple name.
     */
    public static void setDialogFactory(EpisodeListFragment fragment, app.ui2.DialogFactory value) {
        fragment.dialogFactory = value;
    }

    public static void setAnalytics(EpisodeListFragment fragment, SyncCallbacks value) {
        fragment.analytics = value;
    }

    public static void setNotifier(EpisodeListFragment fragment, DialogFactory value) {
        fragment.notifier = value;
    }

    public static void setDialogs(EpisodeListFragment fragment, DialogHelper value) {
        fragment.dialogs = value;
    }

    public static void setListPresenter(EpisodeListFragment fragment, PrescriptionPresenter value) {
        fragment.listPresenter = value;
    }

    public static void setResourceProvider(EpisodeListFragment fragment, AndroidEnvironment value) {
        fragment.resourceProvider = value;
    }

    public static void setUserProfile(EpisodeListFragment fragment, AuthFlow value) {
        fragment.userProfile = value;
    }
}
