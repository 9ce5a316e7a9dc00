package app.ui4;

/**
 * Callback invoked with the episode petitions fragment once it is ready.
 */
public interface EpisodePetitionsFragmentComponent {
	void onDetailReady( EpisodePetitionsFragment fragment );
}
