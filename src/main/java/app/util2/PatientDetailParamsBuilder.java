/*
 * Builds underscore-separated keys, either from plain strings or from a form field, a booking, an
 * encounter and a suffix.
 */
package app.util2;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;

public abstract class PatientDetailParamsBuilder {
    public static String joinWithUnderscore(String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            b.append(p).append("_");
        }
        String out = b.toString();
        // Drops the trailing underscore, so ("a", "b") becomes a_b_ and then a_b. With no parts
        // the string is empty and substring throws.
        return out.substring(0, out.length() - 1);
    }

    public static String buildKey(FormField field, Booking patient, Encounter appointment, String suffix) {
        return String.format("%s_%s_%s_%s", field.getDescription(), patient.getDisplayKey(), appointment.getCode(), suffix);
    }
}
