package com.zenvemex.iycp.presentation.episode_detail.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui4.FilterEpisodeTypeListener;

/**
 * Injection base for FilterEpisodeTypeActivity, like the other bases of this package.
 */
abstract class AppBaseActivity extends presentation.shell.BaseSheetActivity implements ea.b_2 {
    private volatile ca.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private ca.g_2 lifecycleHelper;

    AppBaseActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }

    public final ca.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ca.a_2(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FilterEpisodeTypeListener) za()).onEpisodeTypeSelected((FilterEpisodeTypeActivity) ea.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ea.b_2) {
            lifecycleHelper = getComponentManager().b();
            if (lifecycleHelper.b()) {
                lifecycleHelper.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.a();
        }
    }
}
