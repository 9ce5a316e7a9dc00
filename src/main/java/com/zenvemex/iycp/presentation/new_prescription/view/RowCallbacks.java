package com.zenvemex.iycp.presentation.new_prescription.view;

import app.model3.Choice;

/**
 * What a prescription row asks of its list: whether an item is on, its dosage, and the actions on
 * it.
 */
public interface RowCallbacks {

    boolean isChecked(RowView row, Choice choice);

    void deselect(RowView row, Choice choice);

    boolean hasDosage(Choice choice);

    Choice.Dosage findDosage(Choice choice);

    void edit(RowView row, Choice choice);

    /**
     * A row that shows one item.
     */
    interface RowView {

        void showPrice(Choice.Dosage dosage);

        void unbind(Choice choice);
    }
}
