package com.zenvemex.iycp.presentation.intercosultation_detail;

import app.android.ActivityNavigatorImpl;
import app.usecase.PartialResultLoader;

/**
 * Static setters for InterconsultationDetailActivity's package-private fields; they must run before
 * onCreate.
 */
public abstract class InterconsultationDetailMembersInjector {

    public static void injectLoader(InterconsultationDetailActivity activity, PartialResultLoader loader) {
        activity.loader = loader;
    }

    public static void injectNavigator(InterconsultationDetailActivity activity, ActivityNavigatorImpl navigator) {
        activity.navigator = navigator;
    }
}
