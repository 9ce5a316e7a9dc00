/*
 * Single-method callback that is handed a ConfirmPetitionCreationActivity instance to act on.
 */
package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;

public interface ConfirmCreationCallback {

    void onConfirmCreation(ConfirmPetitionCreationActivity activity);
}
