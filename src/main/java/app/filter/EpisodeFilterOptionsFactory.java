package app.filter;

import app.events.ResourceProvider;

import dagger.internal.Factory;

public abstract class EpisodeFilterOptionsFactory implements Factory {
    public static EpisodeFilterOptions create(ResourceProvider resourceProvider) {
        return new EpisodeFilterOptions(resourceProvider);
    }
}
