package com.zenvemex.iycp.presentation.medical_object_as_url;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.checks.Identity;
import app.checks.Supplier;
import app.component.ActivityComponentSource;
import app.component.ComponentHolder;
import app.context.ContextAvailableListener;
import app.document.PdfViewerComponent;
import app.viewmodel.ViewModelFactories;
import presentation.shell.BaseSheetActivity;

/**
 * Base for PdfViewerActivity. It fills the activity's fields through PdfViewerComponent once a
 * context exists, and owns the component holder until onDestroy.
 */
abstract class PdfViewerInjectionBase extends BaseSheetActivity implements Supplier {

    private ComponentHolder componentLifecycle;
    private final Object componentLock = new Object();
    private volatile ActivityComponentSource componentManager;

    PdfViewerInjectionBase() {
        // The listener is registered in the constructor, because the context-available callback
        // fires inside ComponentActivity.onCreate, before any subclass code after super.onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        Application app = getApplication();
        // When the Application is not a Supplier, no holder is created, and onDestroy then has
        // nothing to release.
        if (!(app instanceof Supplier)) return;
        componentLifecycle = componentManagerHolder().getHolder();
        if (componentLifecycle.isReady()) {
            componentLifecycle.attach(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentSource componentManagerHolder() {
        // Double-checked locking. The volatile field lets the unsynchronized first read see a
        // fully built source, and the lock makes sure only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentSource createComponentManager() {
        return new ActivityComponentSource(this);
    }

    protected void inject() {
        // Guards against injecting twice if the context-available callback fires again.
        if (injected) return;
        injected = true;
        ((PdfViewerComponent) supply())
                .injectPdfViewerActivity(Identity.identity(
                        this));
    }

    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // componentLifecycle stays null when injectIfNeeded returned early.
        if (componentLifecycle != null) {
            componentLifecycle.release();
        }
    }

    @Override
    public final Object supply() {
        return componentManagerHolder().supply();
    }
}
