/*
 * A static setter that assigns the RecordingScreen that every BaseSheetActivity operation
 * delegates to.
 */
package presentation.shell;

import app.recording.RecordingScreen;

public abstract class SheetActivityInjector {

    public static void injectPresenter(BaseSheetActivity instance, RecordingScreen presenter) {
        instance.presenter = presenter;
    }
}
