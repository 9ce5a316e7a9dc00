/*
 * Static creation point that builds a PdfViewerNavigator around the given Navigator, declared
 * under Dagger's Factory interface.
 */
package app.ui4;

import app.ui2.Navigator;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public abstract class PdfViewerNavigatorFactory implements Factory {

    public static PdfViewerNavigator create(@NotNull final Navigator navigator) {
        return new PdfViewerNavigator(navigator);
    }
}
