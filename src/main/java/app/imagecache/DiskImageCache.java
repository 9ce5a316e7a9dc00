/*
 * Contract for a string-keyed disk image cache that hands back files and stores images given
 * either as bitmaps or as streams with progress callbacks.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import streams.StreamUtils;

public interface DiskImageCache {

  File get(String key);
  boolean writeBitmap(String key, Bitmap bitmap) throws IOException;
  boolean writeStream(String key, InputStream stream, StreamUtils.WriteListener progressListener) throws IOException;

}
