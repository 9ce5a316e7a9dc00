/*
 * Tracks string keys: contains asks whether a key is present, and store records one.
 */
package ui.util;

public interface PreferenceStore {

    boolean contains(String key);

    void store(String key);
}
