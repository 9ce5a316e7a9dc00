package com.zenvemex.iycp.presentation.medical_note;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.injection.MedicalNoteInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import presentation.shell.BaseSheetActivity;

abstract class BaseMedicalNoteActivity extends BaseSheetActivity implements ea.b_2
{
    private volatile ca.a_2 componentManager;
    private final Object componentManagerLock;
    private ca.g_2 componentHolder;
    private boolean injected = false;

    BaseMedicalNoteActivity() {
        this.componentManagerLock = new Object();
        this.registerContextListener();
    }

    private void registerContextListener()
    {
        // Injection runs when the context becomes available, before the subclass's onCreate body
        // reads injected fields.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                BaseMedicalNoteActivity.this.injectActivity();
            }
        });
    }
    
    /**
     * Runs only when the Application implements ea.b_2. Otherwise componentHolder stays null and
     * onDestroy skips it.
     */
    private void injectIfNeeded() {
        if (this.getApplication() instanceof ea.b_2) {
            final ca.g_2 holder = this.getComponentManager().b();
            this.componentHolder = holder;
            if (holder.b()) {
                this.componentHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }
    
    /**
     * Double-checked locking. volatile lets the unlocked check see a fully built instance, and the
     * lock makes sure only one is created.
     */
    public final ca.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
    
    protected void injectActivity() {
        // The flag limits injection to a single run even if the listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((MedicalNoteInjector)this.za()).injectMedicalNoteActivity((MedicalNoteActivity) ea.d_2.a(this));
        }
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.injectIfNeeded();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.componentHolder != null) {
            this.componentHolder.a();
        }
    }
    
    @Override
    public final Object za() {
        return this.getComponentManager().za();
    }
}
