/*
 * Callback that hands a ready ScribeTabFragment to its implementer.
 */
package app.ui4;

public interface FragmentReadyListener {
	void onFragmentReady( ScribeTabFragment fragment );
}
