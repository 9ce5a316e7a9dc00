/*
 * Wraps Android SharedPreferences so each call names the preferences file it works on instead of
 * holding one open. Every read opens that file in private mode and returns a fixed default for a
 * missing key (null, 0 or false) unless the caller gives one. Every write edits the named file and
 * commits with apply(). Bulk helpers remove keys by substring, clear a whole file, collect the
 * values whose keys contain a substring, and save a map of longs in one edit.
 */
package app.prescription;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.DefaultValueMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PreferencesStore {
  private final Context context;

  public PreferencesStore(Context context) {
    this.context = context;
  }

  public void removeKeysContaining(String prefsKey, String value) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(prefsKey, Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = sharedPreferences.edit();

    // The loop walks getAll() and changes only the editor, so it never modifies the map it is
    // walking. All removals land in a single apply().
    for (String key : sharedPreferences.getAll().keySet()) {
      // The match is by substring, so the value 'ab' removes 'ab', 'ab1' and 'xab'.
      if (key != null && key.contains(value)) {
        prefsEditor.remove(key);
      }
    }

    // apply() updates the in-memory copy at once and writes to disk in the background, so a read
    // right after it sees the change.
    prefsEditor.apply();
  }

  public void clearFile(String prefs) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.clear();
    editor.apply();
  }

  public Map<String, ?> getAll(String prefs) {
    return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getAll();
  }

  public String getString(String prefs, String name) {
    return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(name, null);
  }

  public String getString(String prefs, String name, String defValue) {
    return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(name, defValue);
  }

  public int getInt(String prefs, String name) {
    return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getInt(name, 0);
  }

  public static void collectValue(List<Object> currentValues, Map.Entry<String, ?> e) {
    addValue(currentValues, e);
  }

  public static boolean hasKeyContaining(String value, Map.Entry<String, ?> e) {
    return keyContains(value, e);
  }

  private static boolean keyContains(String value, Map.Entry<String, ?> e) {
    return e.getKey() != null && e.getKey().contains(value);
  }

  private static void addValue(List<Object> currentValues, Map.Entry<String, ?> e) {
    currentValues.add(e.getValue());
  }

  public List<Object> findValuesByKey(String fileName, String partialKey) {
    Map<String, ?> allLongEntries = getAll(fileName);
    List<Object> getValues = new ArrayList<>();

    // Keeps the values whose keys contain partialKey, each with whatever type it was stored as.
    // They come in the map's iteration order, which is unspecified.
    allLongEntries
      .entrySet()
      .stream()
      .filter(new KeyPredicate(partialKey))
      .forEach(new EntryCollector(getValues));

    return getValues;
  }

  public boolean getBoolean(String prefs, String name) {
    return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getBoolean(name, false);
  }

  public boolean getBoolean(String prefs, String name, boolean defValue) {
    return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getBoolean(name, defValue);
  }

  /**
   * Returns 0 for a missing key; SharedPreferences throws ClassCastException if the key holds a
   * value that is not a long.
   */
  public long getLong(String prefs, String name) {
    return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getLong(name, 0);
  }

  public void putString(String prefs, String name, String value) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(name, value);
    editor.apply();
  }

  public void putInt(String prefs, String name, int value) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt(name, value);
    editor.apply();
  }

  public void putLong(String prefs, String name, long value) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putLong(name, value);
    editor.apply();
  }

  public void putBoolean(String prefs, String name, boolean value) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean(name, value);
    editor.apply();
  }

  public void removeKey(String prefs, String key) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.remove(key);
    editor.apply();
  }

  public void putAllLongs(String prefs, Map<String, Long> dataToSave) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // All keys go through one editor and one apply(), so the file gets a single write.
    DefaultValueMap defaultMap = new DefaultValueMap(dataToSave);

    for (String key : dataToSave.keySet()) {
      editor.putLong(key, (Long) defaultMap.getOrDefaultValue(key, 0L));
    }

    editor.apply();
  }

}
