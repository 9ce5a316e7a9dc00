/*
 * Writes the ViewCoordinator into the presenter field of a ScribeTabFragment.
 */
package app.ui4;

public abstract class FragmentInjector {
	public static void injectPresenter( ScribeTabFragment fragment, ViewCoordinator presenter2 ) {
		fragment.presenter = presenter2;
	}
}
