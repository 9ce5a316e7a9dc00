package com.zenvemex.iycp.presentation.analitics_detail;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics2.AnalyticsDetailListener;

import app.checks.b_2;
import app.checks.d_2;

import presentation.shell.BaseSheetActivity;

abstract class AnalyticsDetailBaseActivity extends BaseSheetActivity implements b_2 {

    /**
     * Built lazily only once. volatile together with componentLock2 lets the double-checked
     * creation in getComponentManager2 publish a fully built object to other threads.
     */
    private volatile ca.a_2 componentManager2;
    private ca.g_2 savedStateHolder;
    private final Object componentLock2 = new Object();
    private boolean injected2 = false;

    AnalyticsDetailBaseActivity() {
        super();
        registerContextListener();
    }
    /**
     * inject runs as soon as the activity has a context available, before anything in this class
     * reads injected state.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * savedStateHolder is only set when the application implements b_2, so it can stay null.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof b_2) {
            savedStateHolder = getComponentManager2().b();
            if (savedStateHolder.b()) {
                savedStateHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ca.a_2 getComponentManager2() {
        if (componentManager2 == null) {
            synchronized (componentLock2) {
                if (componentManager2 == null) {
                    componentManager2 = createComponentManager2();
                }
            }
        }
        return componentManager2;
    }

    protected ca.a_2 createComponentManager2() {
        return new ca.a_2(this);
    }

    protected void inject() {
        // The flag makes the injection call run once even if the context listener fires again.
        if (!injected2) {
            injected2 = true;
            ((AnalyticsDetailListener) za()).showDetail(((AnalyticsDetailActivity) d_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because injectIfNeeded may never have assigned savedStateHolder.
        if (savedStateHolder != null) {
            savedStateHolder.a();
        }
    }

    @Override
    public final Object za() {
        return getComponentManager2().za();
    }
}
