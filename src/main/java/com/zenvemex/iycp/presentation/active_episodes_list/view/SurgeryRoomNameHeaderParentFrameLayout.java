/*
 * FrameLayout that builds a DateNavigator around each added child. The navigator is wired to the
 * list host as its listener and given a fixed filter label and the stored date. When a child is
 * removed, it is updated with false and the same date.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import app.android.AndroidEnvironment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Calendar;

public class SurgeryRoomNameHeaderParentFrameLayout extends FrameLayout {
    private final AndroidEnvironment resources;
    private DateNavigator headerHelper;
    private PatientListFragment.PatientListHost parentView;
    private Calendar date;

    public SurgeryRoomNameHeaderParentFrameLayout(Context context,
                                                                    AttributeSet attrs) {
        super(context, attrs);
        resources = new AndroidEnvironment(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        headerHelper = new DateNavigator(child, resources);
        headerHelper.setListener(parentView);
        headerHelper.setDateFilter("Quirofanos");
        headerHelper.appendDate(date);
        headerHelper.update(true, date);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        headerHelper.update(false, date);
    }

    /**
     * This only changes the date used by later add and remove callbacks and does not refresh an
     * existing DateNavigator. Call it and setParentView before the child is added.
     */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setParentView(PatientListFragment.PatientListHost parentView) {
        this.parentView = parentView;
    }
}
