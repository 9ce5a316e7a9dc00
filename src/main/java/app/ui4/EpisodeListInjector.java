package app.ui4;

/**
 * Single-method contract that supplies an EpisodeListFragment with its dependencies.
 */
public
interface EpisodeListInjector {
	void inject(EpisodeListFragment fragment);
}
