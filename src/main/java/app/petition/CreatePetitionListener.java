/*
 * Callback interface handed the CreatePetitionActivity instance to act on.
 */
package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.CreatePetitionActivity;

public interface CreatePetitionListener {
    void onCreatePetition(CreatePetitionActivity activity);
}
