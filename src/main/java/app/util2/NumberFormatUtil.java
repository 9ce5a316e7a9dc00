/*
 * Static helpers for random integers and for printing numbers without a trailing ".0" when the
 * value is whole.
 */
package app.util2;

import java.util.Locale;
import java.util.Random;

public abstract class NumberFormatUtil {

    public static int randomNonNegativeInt() {
        return randomInt(Integer.MAX_VALUE);
    }

    public static int randomInt(int bound) {
        // A new Random is created on each call. The bound must be positive, or nextInt throws
        // IllegalArgumentException.
        return new Random().nextInt(bound);
    }

    public static String formatDouble(double value) {
        // Whole values print without decimals in UK locale, so 3.0 gives "3". Fractional values
        // use the default string form, so 2.5 gives "2.5".
        return value % 1 != 0 ? String.format("%s", value) : String.format(Locale.UK, "%.0f", value);
    }

    public static String formatFloat(float value) {
        return value % 1 != 0 ? String.format("%s", value) : String.format(Locale.UK, "%.0f", value);
    }
}
