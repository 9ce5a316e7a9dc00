/*
 * Sets the package-private ScreenController on a ViewCoordinator, which attach and refresh need
 * before they run.
 */
package app.ui4;

import app.consultation.ScreenController;

public abstract class CoordinatorInjector {
	public static void injectNavigator( ViewCoordinator instance,
			ScreenController navigator2 ) {
		instance.navigator = navigator2;
	}
}
