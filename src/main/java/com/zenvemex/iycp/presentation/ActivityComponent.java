package com.zenvemex.iycp.presentation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Written by hand in place of the generated activity component: it injects the activities, handing
 * the activity itself where they ask for a Context.
 */
final class ActivityComponent implements X9.a_2, ba.a_2.a_3, ca.f_2.a_2, ea.a_2 {

    private final PresentationComponent appComponent;

    private final Activity activity;

    ActivityComponent(PresentationComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    @Override
    public Object fragmentComponent(Fragment fragment) {
        return new FragmentComponent(appComponent, this, fragment);
    }
}
