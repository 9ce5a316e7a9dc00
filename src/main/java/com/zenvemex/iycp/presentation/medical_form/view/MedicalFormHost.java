/*
 * Declares what a medical form host supplies: a checklist view and dimensions.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.checklist.ChecklistView;

import app.model3.Dimensions;

interface MedicalFormHost {
    ChecklistView getFormPresenter();

    Dimensions getDimensions();
}
