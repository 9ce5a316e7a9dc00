/*
 * Holder whose static method builds a new AppLifecycleObserver on every call.
 */
package com.zenvemex.iycp.presentation;

import dagger.internal.Factory;

public abstract class AppLifecycleModule implements Factory {

    public static CasiopeaApplication.AppLifecycleObserver createAppLifecycleObserver(){
        return new CasiopeaApplication.AppLifecycleObserver();
    }
}
