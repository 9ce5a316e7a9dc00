package app.camera;

import app.events.ResourceProvider;

import ui.dialog.DialogHelper;

public abstract class CaptureFragmentFieldSetters {
    public static void setDialogHelper(CaptureFragment f, DialogHelper instance) {
        f.dialogHelper = instance;
    }

    public static void setPresenter(CaptureFragment f, ImageListPresenter instance) {
        f.presenter = instance;
    }

    public static void setImageLoader(CaptureFragment f, ResourceProvider instance) {
        f.imageLoader = instance;
    }
}
