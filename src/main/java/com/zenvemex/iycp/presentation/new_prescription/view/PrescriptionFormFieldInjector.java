package com.zenvemex.iycp.presentation.new_prescription.view;

import app.login.AuthFlowController;
import app.petition.data.ApiService;
import app.petition.data.DetailQueryService;
import app.petition.data.ListQueryService;
import app.petition.data.ListSaveService;
import app.petition.data.DurationFrequencyLoader;
import app.prescription2.SchedulePresenter;
import app.usecase.EntryLoader;
import app.usecase.ItemListByDateLoader;
import app.usecase.DataLoader;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

/**
 * Each setter writes the field named in its body, whatever its own name says. For example,
 * setViewModel fills dialogFactory and setAdapter fills doseStore.
 */
public abstract class PrescriptionFormFieldInjector {
    /**
     * The argument is stored as is, with no null check and no copy. Every setter here follows the
     * same rule.
     */
    public static void setViewModel(PrescriptionFormFragment instance, DialogFactory viewModel) {
        instance.dialogFactory = viewModel;
    }

    public static void setNavigator(PrescriptionFormFragment instance, DialogHelper navigator) {
        instance.dialogHelper = navigator;
    }

    public static void setAdapter(PrescriptionFormFragment instance, DetailQueryService adapter) {
        instance.doseStore = adapter;
    }

    public static void setRepository(PrescriptionFormFragment instance, ItemListByDateLoader repository) {
        instance.medicationStore = repository;
    }

    public static void setDialog(PrescriptionFormFragment instance, ListQueryService dialog) {
        instance.pharmaStore = dialog;
    }

    public static void setTracker(PrescriptionFormFragment instance, EntryLoader tracker) {
        instance.prescriptionStore = tracker;
    }

    public static void setFormatter(PrescriptionFormFragment instance, DataLoader formatter) {
        instance.scheduleStore = formatter;
    }

    public static void setValidator(PrescriptionFormFragment instance, ListSaveService validator) {
        instance.pharmaWriter = validator;
    }

    public static void setLogger(PrescriptionFormFragment instance, ApiService logger) {
        instance.patientProvider = logger;
    }

    public static void setCallback(PrescriptionFormFragment instance, DurationFrequencyLoader callback) {
        instance.prescriptionSaver = callback;
    }

    public static void setDraft(PrescriptionFormFragment instance, AuthFlowController draft) {
        instance.settingsStore = draft;
    }

    /**
     * A SchedulePresenter lands in the field named repository, so look up fragment fields by the
     * assignment and not by the setter name.
     */
    public static void setPreferences(PrescriptionFormFragment instance, SchedulePresenter preferences) {
        instance.repository = preferences;
    }

    public static void setParser(PrescriptionFormFragment instance, DateTimePicker parser) {
        instance.datePickerHelper = parser;
    }
}
