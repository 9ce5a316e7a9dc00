package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.PetitionListFragment;

public interface PetitionFormListener {
    /**
     * Receives the PetitionListFragment instance to act on.
     */
    void onPetitionForm(PetitionListFragment view);
}
