/*
 * Hilt injection base for AnalyticsDetailActivity. It lazily builds one ActivityComponentManager
 * and injects the activity once its context becomes available. It also sends view-model creation
 * through Hilt's activity factory. The listener registered in the constructor triggers inject()
 * while the activity is being created, onCreate then binds the saved-state holder, and onDestroy
 * clears that holder.
 */
package com.zenvemex.iycp.presentation.analitics_detail;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics2.AnalyticsDetailListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import presentation.shell.BaseSheetActivity;

abstract class AnalyticsDetailBaseActivity extends BaseSheetActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile together with componentLock2 gives double-checked locking in getComponentManager2,
     * so concurrent callers all get the same manager.
     */
    private volatile ActivityComponentManager componentManager2;
    private SavedStateHandleHolder savedStateHolder;
    private final Object componentLock2 = new Object();
    /**
     * Guards inject() so the component's showDetail call happens at most once, even if the context
     * listener fires again.
     */
    private boolean injected2 = false;

    AnalyticsDetailBaseActivity() {
        super();
        registerContextListener();
    }
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * savedStateHolder is only set when the application implements GeneratedComponentManager, so it
     * can stay null.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = getComponentManager2().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so the default extras are supplied
            // before any SavedStateHandle-backed view model is created.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager2() {
        if (componentManager2 == null) {
            synchronized (componentLock2) {
                if (componentManager2 == null) {
                    componentManager2 = createComponentManager2();
                }
            }
        }
        return componentManager2;
    }

    protected ActivityComponentManager createComponentManager2() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected2) {
            // The flag is raised before the injection call, and the generated component's
            // showDetail receives this object as the concrete AnalyticsDetailActivity.
            injected2 = true;
            ((AnalyticsDetailListener) generatedComponent()).showDetail(((AnalyticsDetailActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's factory so Hilt-provided view models come from the activity component and
        // all others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(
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
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the component manager if getComponentManager2 has not
        // already done so.
        return getComponentManager2().generatedComponent();
    }
}
