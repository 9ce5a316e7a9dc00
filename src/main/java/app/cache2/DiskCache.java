/*
 * Concrete disk cache that adds nothing to BaseDiskCache beyond making it instantiable.
 */
package app.cache2;

import java.io.File;

public class DiskCache extends BaseDiskCache {
    public DiskCache(File cacheDir, File reserveCacheDir, l6.a_2 fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
