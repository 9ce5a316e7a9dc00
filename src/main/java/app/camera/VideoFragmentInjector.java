/*
 * Static setters that write VideoFragment's four package-private collaborators directly: dialog
 * factory, dialog helper, presenter and resource provider. The presenter must be set before the
 * fragment creates its view.
 */
package app.camera;

import app.ui2.DialogFactory;

import app.events.ResourceProvider;

import ui.dialog.DialogHelper;

public abstract class VideoFragmentInjector {

    public static void setPrompts(VideoFragment fragment, DialogFactory prompts) {
        fragment.prompts = prompts;
    }

    public static void setDialogs(VideoFragment fragment, DialogHelper dialogs) {
        fragment.dialogs = dialogs;
    }

    public static void setPresenter(VideoFragment fragment, RecordingPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setScreen(VideoFragment fragment, ResourceProvider screen) {
        fragment.screen = screen;
    }
}
