/*
 * Application base class that builds its presentation component through a ComponentHolder. In
 * onCreate it hands itself once to that component, cast to ApplicationInitializer, before
 * Android's own onCreate runs, and supply exposes the component to callers.
 */
package com.zenvemex.iycp.presentation;

import android.app.Application;

import app.checks.Identity;
import app.checks.Supplier;
import app.components.ComponentFactory;
import app.components.ComponentHolder;
import app.context.ContextModule;
import app.ui.ApplicationInitializer;

abstract class BaseApplication extends Application implements Supplier {

    private final ComponentHolder componentHolder = new ComponentHolder(new ComponentFactory() {
        @Override
        public Object get() {
            return PresentationComponent.builder().contextModule(
                    new ContextModule(BaseApplication.this)).build();
        }
    });

    public final ComponentHolder getComponentHolder() {
        return componentHolder;
    }

    private boolean injected = false;

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before initialize runs. A nested call, or any later call, skips
            // initialization, even if initialize threw.
            injected = true;
            ((ApplicationInitializer) supply()).initialize(
                    (CasiopeaApplication) Identity.identity(this));
        }
    }

    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }


    @Override
    public final Object supply() {
        return getComponentHolder().getComponent();
    }
}
