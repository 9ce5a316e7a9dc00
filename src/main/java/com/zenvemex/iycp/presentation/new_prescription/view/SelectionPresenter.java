/*
 * Contract for checking, selecting and clearing a Choice and reading its dosage; selection calls
 * take a Listener, which accepts a chosen dosage or choice.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.model3.Choice;

public interface SelectionPresenter {

    boolean canSelect(Listener listener, Choice choice);

    void select(Listener listener, Choice choice);

    boolean hasDosage(Choice choice);

    Choice.Dosage getDosage(Choice choice);

    void deselect(Listener listener, Choice choice);

    interface Listener {

        void onDosageSelected(Choice.Dosage dosage);

        void onChoiceSelected(Choice choice);
    }
}
