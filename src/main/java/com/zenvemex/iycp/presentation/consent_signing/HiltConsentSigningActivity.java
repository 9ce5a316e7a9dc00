/*
 * Base activity that connects the consent-signing screen to its dependency-injection component.
 * The constructor registers a context-available listener that injects the activity once, through
 * the component's onConsentSigningReady callback. The component manager is created lazily and
 * shared by generatedComponent and the saved-state setup. onCreate attaches the saved-state holder
 * when the application provides components, and onDestroy clears that holder.
 */
package com.zenvemex.iycp.presentation.consent_signing;

import app.security.ConsentSigningCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import presentation.shell.BaseSheetActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

abstract class HiltConsentSigningActivity extends BaseSheetActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Null unless injectIfNeeded ran in onCreate, which is why onDestroy checks it before
     * clearing.
     */
    private SavedStateHandleHolder signingPresenter;
    private volatile ActivityComponentManager componentManager3;
    private final Object componentLock3 = new Object();
    private boolean injected3 = false;

    HiltConsentSigningActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public final ActivityComponentManager getComponentManager4() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager3 == null) {
            synchronized (componentLock3) {
                if (componentManager3 == null) {
                    componentManager3 = createComponentManager4();
                }
            }
        }
        return componentManager3;
    }

    protected ActivityComponentManager createComponentManager4() {
        return new ActivityComponentManager(this);
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            signingPresenter = getComponentManager4().getSavedStateHandleHolder();
            // Creation extras are supplied only when the holder reports itself invalid.
            if (signingPresenter.isInvalid()) {
                signingPresenter.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected void inject() {
        // The flag makes injection happen only once, even if the context-available listener fires
        // again.
        if (!injected3) {
            injected3 = true;
            // The cast expects the generated component to implement ConsentSigningCallback;
            // otherwise it throws ClassCastException.
            ConsentSigningCallback safeCallback = (ConsentSigningCallback) generatedComponent();
            safeCallback.onConsentSigningReady((ConsentSigningActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the context-available listener has already
        // injected the activity.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (signingPresenter != null) {
            signingPresenter.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager4().generatedComponent();
    }
}
