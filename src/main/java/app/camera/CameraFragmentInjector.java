package app.camera;

import app.android.AndroidEnvironment;

import app.login.AuthFlowController;

import ui.dialog.DialogFactory;

/**
 * Static setters for CameraFragment2's package-private fields. presenter and context must be set
 * before onCreateView, which uses both.
 */
public abstract class CameraFragmentInjector {

    public static void setDialogs(CameraFragment2 fragment, DialogFactory dialogs) {
        fragment.dialogs = dialogs;
    }

    public static void setPresenter(CameraFragment2 fragment, CameraPresenter2 presenter) {
        fragment.presenter = presenter;
    }

    public static void setContext(CameraFragment2 fragment, AndroidEnvironment context) {
        fragment.context = context;
    }

    public static void setCameraSelector(CameraFragment2 fragment, AuthFlowController cameraSelector) {
        fragment.cameraSelector = cameraSelector;
    }
}
