/*
 * Static setters that each assign one package-private dependency field of CasiopeaApplication;
 * they sit in its package so they can reach those fields. onCreate dereferences lifecycleObserver
 * and startupInitializer right after super.onCreate, and the other two are used once an activity
 * is created or resumed, so the setters must run before then.
 */
package com.zenvemex.iycp.presentation;

import app.ui.HttpClientConfigurer;
import app.ui2.ScreenSecurityHelper;
import app.util2.IntegrityChecker;

public abstract class CasiopeaApplicationInjector {

    public static void setLifecycleObserver(CasiopeaApplication instance,
                                            CasiopeaApplication.AppLifecycleObserver dependency) {
        instance.lifecycleObserver = dependency;
    }

    public static void setActivityInjector(CasiopeaApplication instance,
                                           ScreenSecurityHelper dependency) {
        instance.activityInjector = dependency;
    }

    public static void setStartupInitializer(CasiopeaApplication instance,
                                             HttpClientConfigurer dependency) {
        instance.startupInitializer = dependency;
    }

    public static void setSessionManager(CasiopeaApplication instance,
                                         IntegrityChecker dependency) {
        instance.sessionManager = dependency;
    }
}
