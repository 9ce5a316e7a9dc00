/*
 * Static setters that each write one package-level field of an EpisodePetitionsFragment from an
 * injected dependency. They neither check for null nor depend on one another's order; each
 * overwrites its field if called again.
 */
package app.ui4;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.consultation.OrderListPresenter;
import app.consultation.PresenterHolder;
import app.data.AppLauncher;
import app.login.ProgressView;
import ui.dialog.DialogHelper;

/**
 * Static field injectors for EpisodePetitionsFragment. All must run before onCreateView, which uses
 * the presenter, navigator, resources and dialog helper.
 */
public abstract class EpisodeFragmentInjector {
	/**
	 * The ActivityNavigatorImpl goes into the field named actionHandler. Several fields here take
	 * types unlike their names, so match by parameter type.
	 */
	public static void injectActionHandler( EpisodePetitionsFragment instance,
			ActivityNavigatorImpl actionHandler2 ) {
		instance.actionHandler = actionHandler2;
	}

	public static void injectDialogFactory( EpisodePetitionsFragment instance,
			DialogHelper dialogFactory2 ) {
		instance.dialogFactory = dialogFactory2;
	}

	/**
	 * The navigator field takes a PresenterHolder, not a navigator class.
	 */
	public static void injectNavigator( EpisodePetitionsFragment instance,
			PresenterHolder navigator2 ) {
		instance.navigator = navigator2;
	}

	public static void injectAnalytics( EpisodePetitionsFragment instance,
			AppLauncher analytics2 ) {
		instance.analytics = analytics2;
	}

	public static void injectPresenter( EpisodePetitionsFragment instance,
			OrderListPresenter presenter2 ) {
		instance.presenter = presenter2;
	}

	public static void injectResources( EpisodePetitionsFragment instance,
			AndroidEnvironment resources2 ) {
		instance.resources = resources2;
	}

	/**
	 * The repository field receives a ProgressView.
	 */
	public static void injectRepository( EpisodePetitionsFragment instance,
			ProgressView repository2 ) {
		instance.repository = repository2;
	}
}
