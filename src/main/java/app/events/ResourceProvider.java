/*
 * Bundles access to app resources and device facts: plain, formatted and plural strings, dp and
 * dimension values converted to pixels, screen size and orientation, network availability,
 * bitmaps, assets, raw text, the cache directory, package and app identity, and the locale tag.
 * The methods that read bitmaps, assets or raw resources declare IOException.
 */
package app.events;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Encapsulates the logic for obtaining resources.
 */
public interface ResourceProvider {
  int getVersionCode();
  String getString(int filterData);
  int getScreenWidth();
  int dpToPx(float dp);
  File getCacheDir();
  String getUserAgent();
  String getQuantityString(int cb, int data);
  boolean isLandscape();
  int dimenToPx(int dimenId);
  boolean isNetworkAvailable();
  Bitmap loadBitmap(String code, Integer width, Integer height) throws IOException;
  int getFileSize(File lastModified);
  Bitmap decodeBitmap(String code) throws IOException;
  String getPackageName();
  String getLocaleTag();
  String getFormattedString(int filterData, Object... args);
  String getAppName();
  boolean isTablet();
  Point getScreenSize();
  Drawable getIcon(boolean add);
  InputStream openAsset(String start) throws IOException;
  String readAssetText(String start) throws IOException;
  String readRawText(int styleId) throws IOException;
}
