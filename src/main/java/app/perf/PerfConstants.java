/*
 * Static identifier, version and default-enabled flag (false) for the performance library.
 */
package app.perf;

public abstract class PerfConstants {

    public static final String VERSION = "21.0.2";
    public static final Boolean DEFAULT_ENABLED = false;
    public static final String LIBRARY_ID = "FIREPERF";

}
