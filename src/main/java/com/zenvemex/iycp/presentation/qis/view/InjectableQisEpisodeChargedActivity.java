package com.zenvemex.iycp.presentation.qis.view;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.episode.QisEpisodeChargedActivityComponent;

// CHECKSTYLE:OFF
abstract class InjectableQisEpisodeChargedActivity extends AppCompatActivity implements ea.b_2 {

    /**
     * Written once under componentLock and read without it; volatile makes the fully built manager
     * visible to other threads.
     */
    private volatile ca.a_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Stays null unless initComponent assigns it; onDestroy checks for that.
     */
    private ca.g_2 retainedComponent;
    /**
     * Keeps injection to at most once per instance.
     */
    private boolean injected = false;

    InjectableQisEpisodeChargedActivity() {
        // Registered before onCreate; it fires inside super.onCreate, so subclass fields are set
        // before the subclass body uses them.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectMembers();
                    }
                });
    }

    private void initComponent() {
        // The assignment is inside the condition, so it only happens when the application
        // implements ea.b_2.
        if (getApplication() instanceof ea.b_2
                && (retainedComponent = getComponentManager().b()).b()) {
            retainedComponent.c(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Get the generated component manager
     *
     * @return the lazily created component manager
     */
    public final ca.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so racing threads call createComponentManager only
                // once.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Create the generated component manager. */
    protected ca.a_2 createComponentManager() {
        return new ca.a_2(this);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((QisEpisodeChargedActivityComponent) za())
                    .inject((QisEpisodeChargedActivity) ea.d_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponent != null) {
            retainedComponent.a();
        }
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }
}
