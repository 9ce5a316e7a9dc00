package checks;

/**
 * Holds the string array that the codecs test before recording a flag; set once at class load.
 */
public final class Checks {
    private static String[] strings;

    static {
        if (current() == null) {
            register(new String[1]);
        }
    }

    private Checks() {
    }

    public static String[] current() {
        return strings;
    }

    public static void register(String[] values) {
        strings = values;
    }
}
