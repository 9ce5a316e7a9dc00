/*
 * Consumer that passes each received Pair, together with the activity and answers map it was built
 * with, to ConfirmPetitionCreationActivity.forwardFieldHighlight.
 */
package app.petition;

import android.util.Pair;

import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;


import java.util.Map;
import java.util.function.Consumer;

public final class ConfirmCreationAction implements Consumer {
    public final ConfirmPetitionCreationActivity activity;
    public final Map answers;

    public ConfirmCreationAction(ConfirmPetitionCreationActivity activity, Map answers) {
        this.activity = activity;
        this.answers = answers;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Pair argument throws ClassCastException here.
        ConfirmPetitionCreationActivity.forwardFieldHighlight(activity,
                answers, (Pair) obj);
    }

    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
