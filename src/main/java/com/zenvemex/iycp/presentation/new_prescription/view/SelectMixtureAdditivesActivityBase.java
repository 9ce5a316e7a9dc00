package com.zenvemex.iycp.presentation.new_prescription.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.prescription.presenter.SelectMixtureAdditivesInjector;

/**
 * Base for SelectMixtureAdditivesActivity, built on AppCompatActivity. It injects once when the
 * context is available and manages the component holder.
 */
abstract class SelectMixtureAdditivesActivityBase extends AppCompatActivity implements ea.b_2 {
    private ca.g_2 componentHolder;

    private volatile ca.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    SelectMixtureAdditivesActivityBase() {
        // The listener is registered from the constructor, ahead of the context-available callback
        // that triggers injection.
        this.registerInjector();
    }

    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SelectMixtureAdditivesActivityBase.this.injectOnce();
            }
        });
    }

    private void initComponentHolder() {
        if (this.getApplication() instanceof ea.b_2) {
            // The holder is set only when the application implements ea.b_2. Otherwise it stays
            // null, and onDestroy checks for that.
            this.componentHolder = this.getComponentManager().b();
            if(componentHolder.b()) componentHolder.c(this.getDefaultViewModelCreationExtras());
        }
    }

    public final ca.a_2 getComponentManager() {
        // Double-checked locking. The volatile field ensures the manager is seen only fully built.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ca.a_2 createComponentManager() {
        return new ca.a_2(this);
    }

    protected void injectOnce() {
        // The flag is set before injecting, so a repeated callback leaves the injected fields
        // alone.
        if (!this.injected) {
            this.injected = true;
            ((SelectMixtureAdditivesInjector)this.za()).inject((SelectMixtureAdditivesActivity) ea.d_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when setup was skipped in initComponentHolder.
        if(this.componentHolder != null) {
            this.componentHolder.a();
        }
    }

    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }
}
