/*
 * Writes a RecordingPresenter into the observer's package-private session field, which onStop
 * later dereferences.
 */
package com.zenvemex.iycp.presentation;

import app.recording.RecordingPresenter;

public abstract class AppLifecycleObserverInjector {

    public static void setSession(CasiopeaApplication.AppLifecycleObserver instance, RecordingPresenter dependency) {
        instance.session = dependency;
    }

}
