package app.ui4;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.consultation.OrderListPresenter;
import app.consultation.PresenterHolder;
import app.data.AppLauncher;
import app.login.ProgressView;
import ui.dialog.DialogHelper;

/**
 * Static field injectors for EpisodeDetailFragment2. All must run before onCreateView, which uses
 * the presenter, navigator, resources and dialog helper.
 */
public abstract class EpisodeFragmentInjector {
	public static void injectActionHandler( EpisodeDetailFragment2 instance,
			ActivityNavigatorImpl actionHandler2 ) {
		instance.actionHandler = actionHandler2;
	}

	public static void injectDialogFactory( EpisodeDetailFragment2 instance,
			DialogHelper dialogFactory2 ) {
		instance.dialogFactory = dialogFactory2;
	}

	public static void injectNavigator( EpisodeDetailFragment2 instance,
			PresenterHolder navigator2 ) {
		instance.navigator = navigator2;
	}

	public static void injectAnalytics( EpisodeDetailFragment2 instance,
			AppLauncher analytics2 ) {
		instance.analytics = analytics2;
	}

	/**
	 * The presenter is needed earliest, since loadData calls it during onCreateView.
	 */
	public static void injectPresenter( EpisodeDetailFragment2 instance,
			OrderListPresenter presenter2 ) {
		instance.presenter = presenter2;
	}

	public static void injectResources( EpisodeDetailFragment2 instance,
			AndroidEnvironment resources2 ) {
		instance.resources = resources2;
	}

	public static void injectRepository( EpisodeDetailFragment2 instance,
			ProgressView repository2 ) {
		instance.repository = repository2;
	}
}
