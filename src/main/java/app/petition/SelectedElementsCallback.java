/*
 * Single-method callback that is handed a SelectedPetitionElementsActivity instance to act on.
 */
package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.SelectedPetitionElementsActivity;

public interface SelectedElementsCallback {

    void onSelectedElements(SelectedPetitionElementsActivity activity);
}
