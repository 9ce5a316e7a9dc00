package com.zenvemex.iycp.presentation;

import android.app.Activity;

import app.ui.BaseInteractor;

/**
 * Written by hand in place of the generated retained component: builds each activity's component.
 */
final class RetainedComponent extends BaseInteractor {

    private final PresentationComponent appComponent;

    RetainedComponent(PresentationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object activityComponent(Activity activity) {
        return new ActivityComponent(appComponent, activity);
    }
}
