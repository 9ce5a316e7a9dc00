/*
 * Callback interface handed the MultipleSelectionPetitionQuestionActivity instance to act on.
 */
package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.MultipleSelectionPetitionQuestionActivity;

public interface MultipleSelectionListener {
    void onMultipleSelection(MultipleSelectionPetitionQuestionActivity activity);
}
