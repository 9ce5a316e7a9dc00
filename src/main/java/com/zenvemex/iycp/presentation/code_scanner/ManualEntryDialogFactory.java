/*
 * Static factory exposing the package-private ManualEntryDialog constructor; each call builds a
 * new dialog.
 */
package com.zenvemex.iycp.presentation.code_scanner;

import android.content.Context;

import dagger.internal.Factory;

import ui.dialog.DialogHelper;

public abstract class ManualEntryDialogFactory implements Factory {
    public static ManualEntryDialog create(Context context, ManualEntryPresenter presenter, DialogHelper dialogFactory) {
        return new ManualEntryDialog(context, presenter, dialogFactory);
    }
}
