/*
 * Maps the two admission kinds to a display name and a drawable resource id, and finds a kind from
 * its name. The lookup matches the display name, not the constant name.
 */
package app.model3;

import app.util2.StringUtils;
import com.zenvemex.iycp.R;

public enum AdmissionType {

    AMBULANT("Ambulante", R.drawable.ic_ambulant),
    HOSPITALIZED("Ingresado", R.drawable.ic_hospitalized);

    private final String name;

    private final int labelResId;

    AdmissionType(String name, int labelResId) {
        this.name = name;
        this.labelResId = labelResId;
    }

    /**
     * Returns the first constant whose display name matches ignoring case; the loop stops as soon
     * as type is set. For example, "ingresado" gives HOSPITALIZED, while null, empty or unmatched
     * input gives null.
     */
    public static AdmissionType fromName(String name) {
        AdmissionType type = null;
        if (!StringUtils.isEmpty(name)) {
            for (int i = 0; i < AdmissionType.values().length && type == null; i++) {
                if (AdmissionType.values()[i].getName().equalsIgnoreCase(name)) {
                    type = AdmissionType.values()[i];
                }
            }
        }
        return type;
    }

    public String getName() {
        return name;
    }

}
