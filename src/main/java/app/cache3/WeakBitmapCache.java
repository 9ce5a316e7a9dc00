/*
 * Specializes ReferenceBitmapCache to hold each bitmap through a WeakReference, so the garbage
 * collector may reclaim bitmaps that nothing else strongly references.
 */
package app.cache3;

import android.graphics.Bitmap;

import app.cache.ReferenceBitmapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapCache extends ReferenceBitmapCache {
    @Override
    protected Reference createReference(Bitmap bitmap) {
        return new WeakReference(bitmap);
    }
}
