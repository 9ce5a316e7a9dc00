package com.zenvemex.iycp.presentation.create_image;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.camera.ImageViewInjector;

/**
 * Injection base for ImageViewActivity. Fields are injected from the context listener during
 * super.onCreate, so subclass onCreate code can already use them.
 */
abstract class AppBaseActivity extends AppCompatActivity implements ea.b_2 {
    private final Object componentLock = new Object();
    /**
     * volatile plus componentLock make creation double-checked and lazy, giving one manager per
     * activity.
     */
    private volatile ca.a_2 componentManager;
    private boolean injected = false;
    private ca.g_2 binder;

    private class ContextListener implements OnContextAvailableListener {
        @Override
        public void onContextAvailable(Context context) {
            AppBaseActivity.this.inject();
        }
    }

    AppBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextListener());
    }

    private void injectIfNeeded() {
        // Only when the application implements ea.b_2. Otherwise binder stays null and onDestroy
        // skips it.
        if (getApplication() instanceof ea.b_2) {
            this.binder = getComponentManager().b();
            if (this.binder.b()) {
                this.binder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ba.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final ca.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ca.a_2 createComponentManager() {
        return new ca.a_2(this);
    }

    protected void inject() {
        // Injects at most once per instance. The cast requires ea.d_2.a(this) to yield an
        // ImageViewActivity and throws otherwise.
        if (!this.injected) {
            this.injected = true;
            ((ImageViewInjector) za()).inject((ImageViewActivity) ea.d_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application did not implement ea.b_2.
        if (this.binder != null) {
            this.binder.a();
        }
    }

    @Override
    public final Object za() {
        return getComponentManager().za();
    }
}
