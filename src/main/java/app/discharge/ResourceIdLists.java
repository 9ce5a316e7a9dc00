/*
 * Holds two ordered lists of string resource ids as shared constants. Arrays.asList makes each
 * list fixed-size: entries can be replaced, but adding or removing throws
 * UnsupportedOperationException.
 */
package app.discharge;

import app.R;

import java.util.Arrays;
import java.util.List;

public abstract class ResourceIdLists {

    public static final List<Integer> primaryIds = Arrays.asList(
            R.string.default_title,
            R.string.hospital_string,
            R.string.short_stay_string,
            R.string.admission_string,
            com.zenvemex.iycp.R.string.resource_id_lists
    );

    public static final List<Integer> secondaryIds = Arrays.asList(
            R.string.dosage_string,
            R.string.date_string,
            0,
            R.string.head_string,
            R.string.resource_string
    );
}
