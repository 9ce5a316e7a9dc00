/*
 * Report types, each with a string resource for its title, a display name, a lookup key and a flag
 * for whether it is a default option; the static methods map a resource id or a key back to a
 * type, falling back to DATE.
 */
package app.model3;

import com.zenvemex.iycp.R;

/**
 * Tipos de reporte con su recurso, nombre y clave.
 */
public enum ReportType {
    DATE(R.string.label_report_date, "Date", "Date", true),
    AREA(R.string.label_report_area, "Area", "Area", false),
    STATE(R.string.label_report_state, "State", "State", false),
    PATIENT_ASC(R.string.label_report_patient, "Patient", "Patient", true);

    private final int titleRes;
    private final String key;
    private final String displayName;
    private final boolean defaultOption;

    ReportType(int titleRes, String displayName, String keyName, boolean option) {
        this.titleRes = titleRes;
        this.displayName = displayName;
        this.key = keyName;
        this.defaultOption = option;
    }

    /**
     * Scans every constant without stopping, so if two shared a resource id the last one would
     * win; an unknown id returns DATE.
     */
    public static ReportType fromTitleRes(int titleRes) {
        ReportType selected = ReportType.DATE;
        for (ReportType type : ReportType.values()) {
            if (type.getTitleRes() == titleRes) {
                selected = type;
            }
        }
        return selected;
    }

    /**
     * Exact, case-sensitive key match: "Area" returns AREA, while "area" or null returns DATE.
     */
    public static ReportType fromKey(String key) {
        ReportType selected = ReportType.DATE;
        for (ReportType rType : ReportType.values()) {
            if (rType.getKey().equals(key)) {
                selected = rType;
            }
        }
        return selected;
    }

    public String getKey() {
        return key;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isDefaultOption() {
        return defaultOption;
    }
}
