package app.model3;

/**
 * Represents a type of healthcare provider role within the application,
 * including Nurse, Anesthesiologist, and Surgeon.
 * Provides utility for reverse lookup by Spanish title.
 */
public enum StaffRole {

    NURSE("Enfermero"),
    ANESTHESIOLOGIST("Anestesista"),
    SURGEON("Cirujano");

    private final String title;

    StaffRole(String title) {
        this.title = title;
    }

    /**
     * Exact, case-sensitive match on the title. The loop stops at the first hit and returns null
     * when nothing matches, including for a null title.
     */
    public static StaffRole fromTitle(String title) {
        StaffRole type = null;
        for (int i = 0; type == null && i < values().length; i++) {
            if (values()[i].title.equals(title)) {
                type = values()[i];
            }
        }
        return type;
    }
}
