/*
 * Opens PdfViewerActivity by passing eight positional values through the navigator, and reads some
 * of them back by index from a received Intent. openPdfViewer sends them in this order: id, file
 * name, width, height, label, appointment name, subtitle, appointment code. Each getter reloads
 * the inherited arguments from its Intent and reads one index: 0, 4, 5, 6 or 7. A null Intent
 * yields null. Missing arguments yield "" from every getter except getPdfId, which yields null.
 */
package app.ui4;

import android.content.Intent;

import androidx.annotation.Nullable;

import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.Dimensions;
import app.ui2.Navigator;

import com.zenvemex.iycp.presentation.medical_object_as_url.PdfViewerActivity;

import conversation.adapters.IntentArgumentsHolder;

import org.jetbrains.annotations.NotNull;

public class PdfViewerNavigator extends IntentArgumentsHolder {

    /**
     * Assigned from outside through PdfViewerNavigatorInjector.injectTracker.
     */
    ResourceProvider tracker;

    public PdfViewerNavigator(@NotNull final Navigator navigator) {
        super(navigator);
    }

    @Nullable
    private String extractName(@Nullable final Encounter appointment) {
        // Returns null when there is no appointment, so openPdfViewer still sends a value in that
        // slot.
        return appointment != null ? appointment.getName() : null;
    }

    @Nullable
    private String extractTitle(@Nullable final Encounter appointment) {
        return appointment != null ? appointment.getCode() : null;
    }

    @Nullable
    public String getPdfFileName(@Nullable final Intent intent) {
        String value = null;

        if (intent != null) {
            // Reloads the arguments on every call, so each getter reflects the Intent passed to
            // it.
            loadArguments(intent);

            // Reads index 5, the slot openPdfViewer fills with the appointment's name.
            value = arguments != null ? (String) arguments.get(5): "";
        }

        return value;
    }

    @Nullable
    public String getPdfLabel(@Nullable final Intent intent) {
        String value = null;

        if (intent != null) {
            loadArguments(intent);

            // Reads index 4, the label slot.
            value = arguments != null ? (String) arguments.get(4): "";
        }

        return value;
    }

    @Nullable
    public String getPdfSubtitle(@Nullable final Intent intent) {
        String value = null;

        if (intent != null) {
            loadArguments(intent);

            // Reads index 7, the slot openPdfViewer fills with the appointment's code.
            value = arguments != null ? (String) arguments.get(7): "";
        }

        return value;
    }

    @Nullable
    public String getPdfId(@Nullable final Intent intent) {
        String value = null;

        if (intent != null) {
            loadArguments(intent);

            // Unlike the other getters, this one falls back to null rather than "" when the
            // arguments are missing.
            value = arguments != null ? (String) arguments.get(0): null;
        }

        return value;
    }

    @Nullable
    public String getPdfPath(@Nullable final Intent intent) {
        String value = null;

        if (intent != null) {
            loadArguments(intent);

            // Reads index 6, the slot openPdfViewer fills with the subtitle.
            value = arguments != null ? (String) arguments.get(6): "";
        }

        return value;
    }

    public void openPdfViewer(@Nullable final String itemId, @Nullable final String fileName,
            @Nullable final Dimensions dimensions, @Nullable final String label,
            @Nullable final Encounter appointment, @Nullable final String subtitle) {
        // Width and height are both null when no dimensions are given.
        final var width = dimensions != null ? dimensions.getWidth() : null;
        final var height = dimensions != null ? dimensions.getHeight() : null;

        navigator.navigate(PdfViewerActivity.class, itemId, fileName,
                width, height, label, extractName(appointment), subtitle, extractTitle(appointment));
    }
}
