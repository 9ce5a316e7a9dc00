package app.filter;

import app.events.ResourceProvider;

import fa.d_2;

public abstract class EpisodeFilterFactory implements d_2 {
    public static EpisodeFilterOptions create(ResourceProvider resourceProvider) {
        return new EpisodeFilterOptions(resourceProvider);
    }
}
