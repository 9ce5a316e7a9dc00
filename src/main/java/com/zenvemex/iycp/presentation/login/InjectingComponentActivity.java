/*
 * Injects a WebViewActivity's dependencies from its Hilt activity component, on top of
 * BaseSheetActivity. A context-available listener registered in the constructor triggers inject(),
 * which is limited to one run and hands this object to injectWebViewActivity using the component
 * from generatedComponent(). The lazily built, lock-guarded component manager serves both
 * injection and the SavedStateHandleHolder, which onCreate binds to the default ViewModel creation
 * extras and onDestroy clears.
 */
package com.zenvemex.iycp.presentation.login;

import app.common.WebViewActivityComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import presentation.shell.BaseSheetActivity;

abstract class InjectingComponentActivity extends BaseSheetActivity implements GeneratedComponentManager {
	private final Object componentLock = new Object();
	private volatile ActivityComponentManager componentManager;
	/**
	 * Null until onCreate finds an application that is a GeneratedComponentManager, which is why
	 * onDestroy checks it.
	 */
	private SavedStateHandleHolder componentHolder;
	private boolean injected = false;

	InjectingComponentActivity() {
		// The constructor registers the listener so injection happens when the context first
		// becomes available, before onCreate code in WebViewActivity reads its fields.
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(
				new OnContextAvailableListener() {
					@Override
					public void onContextAvailable(Context context) {
						inject();
					}
				});
	}

	private void initializeSavedState() {
		if (getApplication() instanceof GeneratedComponentManager) {
			componentHolder = getComponentManager().getSavedStateHandleHolder();
			// Extras are set only while the holder reports itself invalid.
			if (componentHolder.isInvalid()) {
				componentHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	public final ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					// Checked again under the lock so only one manager is ever stored, even when
					// two threads race past the first test.
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	protected void inject() {
		// Set before the component call, so a repeated or re-entrant call returns without
		// injecting again.
		if (!injected) {
			injected = true;
			WebViewActivityComponent supply =
					(WebViewActivityComponent) generatedComponent();
			supply.injectWebViewActivity((WebViewActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory so ViewModels can be built through Hilt, with the original
		// factory passed along.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, which has already dispatched the listener and so injected
		// this activity.
		initializeSavedState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (componentHolder != null) {
			componentHolder.clear();
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}
}
