package app.repository;

import app.events.ResourceProvider;
import app.prescription.ExpiryTracker;

public abstract class ListingServiceFactory implements dagger.internal.Factory {
    public static ListingService createRequest(RoomLocalDataSource localDataSource, Object requestFactory, ExpiryTracker expiryTracker, ResourceProvider resourceProvider) {
        // requestFactory must be a RemoteListLoader; any other type fails this cast with
        // ClassCastException.
        return new ListingService(localDataSource, (RemoteListLoader) requestFactory, expiryTracker,
                resourceProvider);
    }
}
