/*
 * Question row that behaves like PetitionQuestionViewHolder but never offers a details view.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.android.AndroidEnvironment;
import app.model3.TreatmentItem;
import app.ui.widgets.TextHelper;

import android.view.View;

class CompactQuestionViewHolder extends PetitionQuestionViewHolder {
    CompactQuestionViewHolder(View itemView, AndroidEnvironment resources, TextHelper dataHelper) {
        super(itemView, resources, dataHelper);
    }

    /**
     * Even FormGroup items get the details icon hidden and the row click cleared.
     */
    @Override
    void bindDetails(TreatmentItem item) {
        hideDetails();
    }
}
