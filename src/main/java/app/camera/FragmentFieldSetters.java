/*
 * Static setters for ProgressDialogFragment dependencies: each assigns one of the fragment's
 * package-visible fields (callbacks, dialogs, errorDialogs, executor, presenter, resourceProvider)
 * from the given instance.
 */
package app.camera;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.threading.MainThreadExecutor;

import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

/**
 * Holds only static methods and is abstract, so it is never instantiated.
 */
public abstract class FragmentFieldSetters {

    public static void setCallbacks(ProgressDialogFragment fragment, SyncCallbacks instance) {
        fragment.callbacks = instance;
    }

    public static void setDialogFactory(ProgressDialogFragment fragment, DialogFactory instance) {
        fragment.dialogs = instance;
    }

    public static void setDialogHelper(ProgressDialogFragment fragment, DialogHelper instance) {
        fragment.errorDialogs = instance;
    }

    public static void setExecutor(ProgressDialogFragment fragment, MainThreadExecutor instance) {
        fragment.executor = instance;
    }

    public static void setPresenter(ProgressDialogFragment fragment, ScanPresenter instance) {
        fragment.presenter = instance;
    }

    public static void setResourceProvider(ProgressDialogFragment fragment, ResourceProvider instance) {
        fragment.resourceProvider = instance;
    }
}
