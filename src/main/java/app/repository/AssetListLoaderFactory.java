/*
 * Static create builds an AssetListLoader directly from a mapper and a resource provider, and the
 * class itself is abstract.
 */
package app.repository;

import app.events.ResourceProvider;
import app.mapper2.TheaterMapper;

import dagger.internal.Factory;

public abstract class AssetListLoaderFactory implements Factory<AssetListLoader> {

    public static AssetListLoader create(TheaterMapper parser, ResourceProvider assets) {
        return new AssetListLoader(parser, assets);
    }

}
