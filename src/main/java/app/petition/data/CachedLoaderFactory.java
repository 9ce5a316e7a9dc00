/*
 * Creates a CachedListLoader with no collaborators; LoaderInjector fills them.
 */
package app.petition.data;

import dagger.internal.Factory;

public abstract class CachedLoaderFactory implements Factory {

    public static CachedListLoader create() {
        return new CachedListLoader();
    }
}
