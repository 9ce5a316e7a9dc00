/*
 * Wraps another BitmapCache and forwards every call to it unchanged, except put. Before storing,
 * put walks the wrapped cache's keys and evicts the first one for which the comparator returns 0
 * against the new key. The scan and removal hold the wrapped cache's monitor, and the final put is
 * made after that lock is released.
 */
package app.cache3;

import android.graphics.Bitmap;

import app.cache.BitmapCache;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Before storing a bitmap, removes the first cached key that the comparator
 * considers equal to the new key.
 */
public class ComparingCache implements BitmapCache {
    private final BitmapCache cache;
    private final Comparator comparator;

    public ComparingCache(BitmapCache cache, Comparator comparator) {
        this.cache = cache;
        this.comparator = comparator;
    }

    @Override
    public Collection keys() {
        return this.cache.keys();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        synchronized (this.cache) {
            String match = null;
            Iterator iterator = this.cache.keys().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String existing = (String) iterator.next();
                // The new key is always the comparator's first argument. Only the first zero
                // result is evicted, so any later keys the comparator also treats as equal stay
                // cached.
                if (this.comparator.compare(key, existing) == 0) {
                    match = existing;
                    break;
                }
            }
            // A null match means no key compared equal, so nothing is evicted and put simply adds
            // the entry.
            if (match != null) {
                this.cache.remove(match);
            }
        }
        return this.cache.put(key, bitmap);
    }

    @Override
    public void clear() {
        this.cache.clear();
    }

    @Override
    public Bitmap get(String key) {
        return this.cache.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        return this.cache.remove(key);
    }
}
