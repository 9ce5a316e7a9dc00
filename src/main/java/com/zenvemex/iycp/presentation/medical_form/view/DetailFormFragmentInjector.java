package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.ActivityNavigatorImpl;

import app.form.adapter.AssociatedProcessLauncher;

import app.ui.widgets.TextHelper;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.ToastHelper;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import upload.UploadViewImpl;

/**
 * Static setters used to fill the fragment's package-private dependencies. All of them must run
 * before onCreateView, because initHelpers and bindFormState use these fields there. Each one
 * simply assigns, with no null check, so a missing call surfaces later as a null field.
 */
public abstract class DetailFormFragmentInjector {
    public static void injectSnp(
        DetailFormFragment instance,
        ActivityNavigatorImpl snp
    ) {
        instance.injectedSnp = snp;
    }

    public static void injectFormPresenter(
        DetailFormFragment instance,
        DialogFactory formPresenter
    ) {
        instance.formPresenter = formPresenter;
    }

    public static void injectUpload(
        DetailFormFragment instance,
        AssociatedProcessLauncher uploadHelper
    ) {
        instance.uploadHelper = uploadHelper;
    }

    public static void injectFileHelper(
        DetailFormFragment instance,
        DateTimePicker fileHelper
    ) {
        instance.fileHelper = fileHelper;
    }

    public static void injectList(
        DetailFormFragment instance,
        FlagLoader listHelper
    ) {
        instance.listHelper = listHelper;
    }

    public static void injectPresenter(
        DetailFormFragment instance,
        DetailFormPresenter presenter
    ) {
        instance.presenter = presenter;
    }

    public static void injectMap(
        DetailFormFragment instance,
        UploadViewImpl mapHelper
    ) {
        instance.mapHelper = mapHelper;
    }

    public static void injectDialogs(
        DetailFormFragment instance,
        DialogHelper dialogHelper
    ) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectSignature(
        DetailFormFragment instance,
        FlagSetter signatureHelper
    ) {
        instance.signatureHelper = signatureHelper;
    }

    public static void injectToaster(
        DetailFormFragment instance,
        ToastHelper toaster
    ) {
        instance.toaster = toaster;
    }

    public static void injectAllergies(
        DetailFormFragment instance,
        AllergiesScreen allergiesPresenter
    ) {
        instance.allergiesPresenter = allergiesPresenter;
    }

    public static void injectTracker(
        DetailFormFragment instance,
        TextHelper tracker
    ) {
        instance.tracker = tracker;
    }
}
