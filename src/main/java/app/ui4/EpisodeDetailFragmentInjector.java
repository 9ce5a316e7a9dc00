/*
 * Declares one method that takes an EpisodeDetailFragment for injection.
 */
package app.ui4;

public interface EpisodeDetailFragmentInjector {

    void inject(EpisodeDetailFragment fragment);
}
