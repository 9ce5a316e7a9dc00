/*
 * FrameLayout that wraps each added child in a StatusPicker, wired to the bound listener and
 * dialog factory, and shows its icon. It hides that icon again when a child is removed.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import app.form.ui.StatusPicker;
import app.patient.ListPresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ui.dialog.DialogFactory;

public class HospitalAttendantTaskHeaderParentFrameLayout extends FrameLayout {
    private StatusPicker headerHelper;
    private ListPresenter taskListener;
    private DialogFactory taskSource;


    public HospitalAttendantTaskHeaderParentFrameLayout(Context context,
                                                                      AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only pickers created by later onViewAdded calls receive these values. Children added earlier
     * keep pickers built with the fields' previous values, which are null on a new view.
     */
    public void bindTaskData(DialogFactory taskSource, ListPresenter taskListener) {
        this.taskSource = taskSource;
        this.taskListener = taskListener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Each added child replaces headerHelper. onViewRemoved therefore hides the icon on the
        // most recently created picker, whichever child is removed.
        headerHelper = new StatusPicker(child, taskListener, taskSource);
        headerHelper.setIconVisible(true);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        headerHelper.setIconVisible(false);
    }
}
