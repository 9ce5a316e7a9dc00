/*
 * Lets a screen show or hide progress dialogs and messages, and hand out its progress dialog.
 */
package com.mobile.signengine.comm.helpers;

import android.app.ProgressDialog;

public interface Dialogable {

    void showProgress(String title, String msg);

    void showProgress(String msg);

    void showProgressBar(String title, String msg);

    void showProgressBar(String msg);

    void hideProgress();

    void showMessage(String msg);

    ProgressDialog getProgressBar();
}
