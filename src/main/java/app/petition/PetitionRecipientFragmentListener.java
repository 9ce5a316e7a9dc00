package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.PetitionRecipientFragment;

public interface PetitionRecipientFragmentListener {
    /**
     * Receives the PetitionRecipientFragment instance to act on.
     */
    void onQuestionSelected(PetitionRecipientFragment fragment);
}
