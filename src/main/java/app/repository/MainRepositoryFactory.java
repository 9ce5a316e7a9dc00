package app.repository;

import app.events.LocalStore;
import app.events.ResourceProvider;

import dagger.internal.Factory;

public abstract class MainRepositoryFactory implements Factory<MainRepository> {

    /**
     * Parameters typed Object are cast to AssetListLoader, CatalogRepository and
     * RemoteUnitListLoader. Any other type throws ClassCastException here.
     */
    public static MainRepository create(Object assetListLoader, Object dateProvider, ReferenceRepository episodeRepository,
            Object panelLoader, LocalStore resourceProvider, FilterLocalSource filterLocalSource, com.zenvemex.iycp.data.remote_data_source.CatalogRepository scheduleRepository,
            ResourceProvider resources) {
        return new MainRepository((AssetListLoader) assetListLoader, (CatalogRepository) dateProvider, episodeRepository,
                (RemoteUnitListLoader) panelLoader, resourceProvider, filterLocalSource, scheduleRepository, resources);
    }

}
