/*
 * Adapts a PatientActivity to Consumer by casting each accepted object to String and passing it to
 * the static handleDialogResult.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;


import java.util.function.Consumer;

/**
 * Consumer that forwards each string to the patient activity.
 */
public final class PatientNameConsumer implements Consumer {

    public final PatientActivity activity;

    public PatientNameConsumer(PatientActivity episodeActivity) {
        this.activity = episodeActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Input that is not a String fails with ClassCastException.
        PatientActivity.handleDialogResult(this.activity, (String) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
