package com.zenvemex.iycp.presentation;

import androidx.fragment.app.Fragment;

/**
 * Written by hand in place of the generated fragment component: it injects the fragments, taking
 * the activity-wide objects from the host activity's component.
 */
final class FragmentComponent implements X9.c_2, ba.a_2.b_2, ea.a_2 {

    private final PresentationComponent appComponent;

    private final ActivityComponent activityComponent;

    private final Fragment fragment;

    FragmentComponent(PresentationComponent appComponent, ActivityComponent activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }
}
