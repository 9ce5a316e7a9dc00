/*
 * Static helpers that each store one dependency directly in a package-visible field of
 * MedicalFormListFragment. All six fields are passed to FormItemAdapter in onCreateView, so they
 * must be set before the view is created.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.events.ResourceProvider;

import app.ui.widgets.TextHelper;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;

/**
 * No method checks for null, and calling one again replaces the earlier value. Field names differ
 * from parameter types, so injectEventBus, for example, stores a TextHelper in eventBus.
 */
public abstract class MedicalFormListFragmentInjector{
    public static void injectEntryRepository(MedicalFormListFragment fragment,DialogFactory dialogFactory){
        fragment.entryRepository=dialogFactory;
    }

    public static void injectFormAdapterFactory(MedicalFormListFragment fragment,FlagSetter flagSetter){
        fragment.formAdapterFactory=flagSetter;
    }

    public static void injectFormSettings(MedicalFormListFragment fragment,ResourceProvider resourceProvider){
        fragment.formSettings=resourceProvider;
    }

    public static void injectFormLoader(MedicalFormListFragment fragment,FlagLoader flagLoader){
        fragment.formLoader=flagLoader;
    }

    public static void injectEventBus(MedicalFormListFragment fragment,TextHelper textHelper){
        fragment.eventBus=textHelper;
    }

    public static void injectTemplateRepository(MedicalFormListFragment fragment,DateTimePicker dateTimePicker){
        fragment.templateRepository=dateTimePicker;
    }
}
