package com.zenvemex.iycp.presentation.code_scanner;

import android.content.Context;

import fa.d_2;

import ui.dialog.DialogHelper;

public abstract class ManualEntryDialogFactory implements d_2 {
    /**
     * Static factory for ManualEntryDialog. The constructor is package-private.
     */
    public static ManualEntryDialog create(Context context, ManualEntryPresenter presenter, DialogHelper dialogFactory) {
        return new ManualEntryDialog(context, presenter, dialogFactory);
    }
}
