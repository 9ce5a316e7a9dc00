/*
 * Fills a PrescriptionFragment's dependency fields by direct assignment, one static method per
 * field, so call order does not matter and later calls overwrite earlier ones. The fragment reads
 * these later, for example presenter in onCreateView and dialogFactory when it builds its dose
 * dialogs.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.android.AndroidEnvironment;

import app.prescription2.PrescriptionFormPresenter;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public abstract class FragmentInjector {
    public static void setAlertHelper(PrescriptionFragment fragment, DialogFactory alertHelper) {
        fragment.alertHelper = alertHelper;
    }

    public static void setDialogFactory(PrescriptionFragment fragment, DialogHelper dialogFactory) {
        fragment.dialogFactory = dialogFactory;
    }

    public static void setPresenter(PrescriptionFragment fragment, PrescriptionFormPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setImageLoader(PrescriptionFragment fragment, AndroidEnvironment imageLoader) {
        fragment.imageLoader = imageLoader;
    }

    /**
     * The DateTimePicker lands in unitHelper, which showDetails passes on to
     * AmbulantPrescriptionForm.
     */
    public static void setConversionHelper(PrescriptionFragment fragment, DateTimePicker unitHelper) {
        fragment.unitHelper = unitHelper;
    }
}
