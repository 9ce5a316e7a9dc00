/*
 * Static factory exposing ScannerPresenter's package-private constructor; it passes its arguments
 * through unchanged, so the context must still implement ScannerPresenter.ScannerView.
 */
package com.zenvemex.iycp.presentation.code_scanner;

import app.login.ProgressView;

import android.content.Context;

import dagger.internal.Factory;

import app.android.AndroidEnvironment;
import app.threading.MainThreadExecutor;
import app.usecase.CurrentUserLoader;

public abstract class ScannerPresenterFactory implements Factory {
    public static ScannerPresenter create(Context context, AndroidEnvironment resources, CurrentUserLoader colorLoader, MainThreadExecutor executor, ProgressView lifecycle) {
        return new ScannerPresenter(context, resources, colorLoader, executor, lifecycle);
    }
}
