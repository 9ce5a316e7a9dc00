/*
 * Maps ward names received as text to a ward type with a short code and a colour, falling back to
 * UNKNOWN. Colours are parsed once, when the enum is initialized.
 */
package app.model3;

import android.graphics.Color;

public enum WardType {

    UNKNOWN("?", "?", Color.parseColor("#66666b")),
    HOSPITALIZATION("Hospitalizacion", "HOS", Color.parseColor("#7098b0")),
    EMERGENCY_ROOM("Urgencias", "URG", Color.parseColor("#dd5556")),
    EXTERNAL_CONSULTATIONS("ConsultasExternas", "CEX", Color.parseColor("#65983a")),
    NEWBORN("Neonato", "NEO", Color.parseColor("#bccdd7")),
    DAY_HOSPITAL("HospitalDia", "HDD", Color.parseColor("#9978b2")),
    SURGERY_DAY_HOSPITAL("HospitalDiaquirurgico", "HDQ", Color.parseColor("#9978b2")),
    /**
     * Shares the code "HDD" with DAY_HOSPITAL, and SURGERY2 shares "QUI" with SURGERY, so a code
     * does not identify a single constant.
     */
    DOCTOR_DAY_HOSPITAL("HospitalDiaMedico", "HDD", Color.parseColor("#9978b2")),
    SURGERY("Quirofanos", "QUI", Color.parseColor("#d1bc07")),
    REHABILITATION("Rehabilitacion", "REH", Color.parseColor("#1C5D78")),
    SURGERY2("Cirugia", "QUI", Color.parseColor("#d1bc07"));

    private final String name;
    private final String code;
    private final int color;

    WardType(String name, String code, int color) {
        this.name = name;
        this.code = code;
        this.color = color;
    }

    /**
     * Case-insensitive match on the name field. For example, "urgencias" gives EMERGENCY_ROOM. A
     * null or unmatched name gives UNKNOWN, and the loop keeps the last match because it never
     * breaks.
     */
    public static WardType fromName(String name) {
        if (name == null) {
            return UNKNOWN;
        } else {
            WardType result = UNKNOWN;
            for (WardType value : values()) {
                if (value.name.equalsIgnoreCase(name)) {
                    result = value;
                }
            }
            return result;
        }
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
