/*
 * Static helper that assigns the package-visible tracker field of a PdfViewerNavigator from
 * outside its constructor.
 */
package app.ui4;

import app.events.ResourceProvider;

import org.jetbrains.annotations.NotNull;

public abstract class PdfViewerNavigatorInjector {

    public static void injectTracker(@NotNull final PdfViewerNavigator navigator,
            @NotNull final ResourceProvider tracker){
        navigator.tracker = tracker;
    }
}
