package app.camera;

import app.android.AndroidEnvironment;

import app.login.AuthFlowController;

import ui.dialog.DialogFactory;

/**
 * Static setters for HematuriaCameraFragment's package-private fields. presenter and context must be set
 * before onCreateView, which uses both.
 */
public abstract class HematuriaCameraFragmentInjector {

    public static void setDialogs(HematuriaCameraFragment fragment, DialogFactory dialogs) {
        fragment.dialogs = dialogs;
    }

    public static void setPresenter(HematuriaCameraFragment fragment, HematuriaCameraPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setContext(HematuriaCameraFragment fragment, AndroidEnvironment context) {
        fragment.context = context;
    }

    public static void setCameraSelector(HematuriaCameraFragment fragment, AuthFlowController cameraSelector) {
        fragment.cameraSelector = cameraSelector;
    }
}
