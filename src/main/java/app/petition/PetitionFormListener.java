package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.PetitionFormView;

public interface PetitionFormListener {
    /**
     * Receives the PetitionFormView instance to act on.
     */
    void onPetitionForm(PetitionFormView view);
}
