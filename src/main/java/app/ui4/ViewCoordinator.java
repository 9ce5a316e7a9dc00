/*
 * Places either the scribe or the petitions screen in a fragment container and switches between
 * them when one of them reports a result. attach points the ScreenController at a FragmentRouter
 * target, registers result listeners, then picks the first screen. The navigator must be injected
 * before attach or refresh, and setHost must run before attach for the first choice to see the
 * host.
 */
package app.ui4;

import app.consultation.FragmentRouter;
import app.consultation.ScreenController;
import app.mapper.FormDraft;
import app.medical.check.PetitionsFragment;
import app.medical.check.ScribeFragment;
import app.medical.check.ScribeView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public class ViewCoordinator {
	/**
	 * Package-private so CoordinatorInjector can assign it.
	 */
	ScreenController navigator;

	private ScribeView host;

	private FormDraft getHostToolbar() {
		// Returns null when there is no host or the host has no presenter.
		if ( null == host || null == host.getPresenter() ) {
			return null;
		}
		return host.getPresenter();
	}

	private void bindCallbacks( FragmentManager fragmentManager, LifecycleOwner lifecycleOwner ) {
		// The scribe result moves to petitions. Petitions results move back to scribe or update
		// visibility. Both listeners are tied to lifecycleOwner.
		ScribeFragment.attachResultListener( fragmentManager, lifecycleOwner, new ScribeFragment.ResultListener() {
			@Override
			public void onNavigateToSummary() {
				ViewCoordinator.this.navigator.showPetitions();
			}
		} );

		PetitionsFragment.registerResultListener( fragmentManager, lifecycleOwner, new PetitionsFragment.ResultListener() {
			@Override
			public void onSummaryRequested() {
				ViewCoordinator.this.navigator.showScribe();
			}

			@Override
			public void onIndexRequested() {
				ViewCoordinator.this.navigator.updateVisibility();
			}
		} );
	}

	private void updateView() {
		// Scribe is shown only when the host has a presenter. For example, before setHost the host
		// is null, so petitions is shown.
		if ( null != getHostToolbar() ) {
			navigator.showScribe();
		}
		else {
			navigator.showPetitions();
		}
	}

	public void refresh() {
		navigator.showScribe();
	}

	public void attach( LifecycleOwner lifecycleOwner, FragmentManager fragmentManager, int containerId ) {
		FragmentRouter.FragmentTarget target = new FragmentRouter.FragmentTarget( fragmentManager,
				containerId );
		navigator.setTarget( target );
		bindCallbacks( fragmentManager, lifecycleOwner );
		updateView();
	}

	public void setHost( ScribeView scribeView ) {
		host = scribeView;
	}
}
