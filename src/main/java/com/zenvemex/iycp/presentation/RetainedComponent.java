package com.zenvemex.iycp.presentation;

import android.app.Activity;

import app.ui.BaseInteractor;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

/**
 * Written by hand in place of the generated retained component: builds each activity's component.
 */
final class RetainedComponent extends BaseInteractor {

    private final PresentationComponent appComponent;

    private final ActivityRetainedLifecycle lifecycle =
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

    RetainedComponent(PresentationComponent appComponent) {
        this.appComponent = appComponent;
    }

    ActivityComponent activityComponent(Activity activity) {
        return new ActivityComponent(appComponent, activity);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return activityComponent(activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
