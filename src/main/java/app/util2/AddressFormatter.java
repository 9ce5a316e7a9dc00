/*
 * Builds single-line address strings from separate parts and leaves out parts that
 * StringUtils.isEmpty flags, so no stray separators appear. formatFromFields reads three named
 * values from form data and passes them to joinNonEmpty, with the street as the base.
 * formatWithCity joins street, number and a city part, each with its own separator.
 */
package app.util2;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class AddressFormatter {

    /**
     * Any DataSourceException from reading a field propagates unchanged, and no partial address is
     * returned.
     */
    public String formatFromFields(JsonParams formData, String streetField, String numberField, String floorField) throws DataSourceException {
        String street = formData.getValue(streetField);
        String number = formData.getValue(numberField);
        String floor = formData.getValue(floorField);

        return joinNonEmpty(street, number, floor);
    }

    /**
     * The base is always kept as given and must not be null, because the StringBuilder constructor
     * rejects a null string. Only the two later parts can be left out, and each one that is kept
     * gets a single leading space.
     */
    public String joinNonEmpty(String base, String part1, String part2) {
        StringBuilder builder = new StringBuilder(base);

        if (!StringUtils.isEmpty(part1)) {
            builder.append(" ").append(part1);
        }

        if (!StringUtils.isEmpty(part2)) {
            builder.append(" ").append(part2);
        }

        return builder.toString();
    }

    /**
     * Example: street "Main St", number "5" and city part "Madrid" give "Main St 5, Madrid". If
     * street is flagged empty, the result begins with the space before the number.
     */
    public String formatWithCity(String cityPart, String street, String number) {
        StringBuilder builder = new StringBuilder();

        if (!StringUtils.isEmpty(street)) {
            builder.append(street);
        }

        if (!StringUtils.isEmpty(number)) {
            builder.append(" ").append(number);
        }

        if (!StringUtils.isEmpty(cityPart)) {
            builder.append(", ").append(cityPart);
        }

        return builder.toString();
    }
}
