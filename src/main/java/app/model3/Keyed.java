/*
 * Anything that exposes a string key used to identify it.
 */
package app.model3;

public interface Keyed {

    String getKey();
}
