/*
 * Wires one ImageView either to a refresh action or to the allergy screen's default view, and
 * passes selection-dialog and speech results on. bindCloseButton and bindActionButton reuse the
 * same icon, so whichever runs last decides its image and click behaviour. Both click handlers
 * read the ScreenContext when the click happens, not when the icon is bound. handleResult forwards
 * activity results to AllergiesScreen. showDialog builds a selection dialog through DialogFactory,
 * using the shared SyncCallbacks and the launcher given to the constructor.
 */
package app.ui4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.consultation.ScreenContext;
import app.events.SyncCallbacks;
import app.model3.Encounter;
import app.model3.Booking;
import com.zenvemex.iycp.R;
import ui.dialog.DialogFactory;

import androidx.activity.result.ActivityResultLauncher;

import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import java.util.List;

public class AllergyMenuActions {
    private final DialogFactory navigator;
    private final ImageView icon;

    private final ScreenContext callbacks;
    private final AllergiesScreen allergyScreen;
    private final SyncCallbacks store;
    /**
     * Launcher handed to every selection dialog built in showDialog.
     */
    private final ActivityResultLauncher results;

    /**
     * Click handler whose only effect is asking the ScreenContext to refresh everything.
     */
    private class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            callbacks.refreshAll();
        }
    }

    private class RunnableClickListener implements View.OnClickListener {
        private final Runnable action;

        private RunnableClickListener(Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            // The source, form config and session are read at click time, so a change made after
            // binding is still picked up; the stored Runnable is passed through unchanged.
            allergyScreen.showDefault(
                    callbacks.currentSource(), callbacks.getFormConfig(), callbacks.getCurrentSession(), action
            );
        }
    }

    public AllergyMenuActions(ImageView icon, DialogFactory navigator, AllergiesScreen allergyScreen, SyncCallbacks store, ScreenContext callbacks, ActivityResultLauncher messagesCallback) {
        this.icon = icon;
        this.navigator = navigator;

        this.allergyScreen = allergyScreen;
        this.store = store;
        this.callbacks = callbacks;

        this.results = messagesCallback;
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        allergyScreen.handleSpeechResult(requestCode, resultCode, data);
    }

    public void bindCloseButton() {
        icon.setVisibility(View.VISIBLE);

        icon.setImageResource(R.drawable.ic_icon);
        icon.setOnClickListener(new DismissClickListener());
    }

    /**
     * The Runnable parameter shadows the results launcher field; it is only stored in the listener
     * and is not run here.
     */
    public void bindActionButton(Runnable results) {
        icon.setVisibility(View.VISIBLE);

        icon.setImageResource(R.drawable.ic_icon_2);
        icon.setOnClickListener(new RunnableClickListener(results));
    }

    public void showDialog(
            Booking booking,
            Encounter visit,
            List allergies
    ) {
        navigator.showSelectionDialog(booking, visit, allergies, store, results).show();
    }
}
