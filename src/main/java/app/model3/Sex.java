/*
 * Sex values parsed from Spanish labels; toString returns the label, and normalize folds MOTHER
 * and UNKNOWN into FEMALE.
 */
package app.model3;

public enum Sex {
    MOTHER("Madre"),
    MALE("Hombre"),
    FEMALE("Mujer"),
    UNKNOWN("Unknown");

    private final String label;

    Sex(String label) {
        this.label = label;
    }

    /**
     * Exact, case-sensitive match, e.g. "Mujer" gives FEMALE; any other text, including null,
     * gives UNKNOWN.
     */
    public static Sex fromLabel(String label) {

        for(Sex sex : values()) {
            if(sex.toString().equals(label)) {
                return sex;
            }
        }

        return UNKNOWN;
    }

    @Override
    public String toString() {
        return label;
    }

    public Sex normalize() {
        return this == FEMALE || this == MALE ? this : FEMALE;
    }

}
