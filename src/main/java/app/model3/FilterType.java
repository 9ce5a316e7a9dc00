/*
 * Filter kinds, each with a code used for lookup and a display label; toString returns the label.
 */
package app.model3;

public enum FilterType {

    FAVOURITE("Favoritos", "Favoritos"),
    PHARMACOLOGICAL("farmaco", "Farmaco"),
    NON_PHARMACOLOGICAL("nofarmaco", "No farmacológica"),
    PROTOCOL("protocol", "Protocolo"),
    MIXTURE("Mix", "Mezcla");

    private final String label;
    private final String code;

    FilterType(String code, String label) {
        this.code = code;
        this.label = label;
    }


    /**
     * Compares the code ignoring case and falls back to FAVOURITE when nothing matches. The alias
     * works because PHARMACOLOGICAL's toString is the label "Farmaco", which matches its code
     * "farmaco" ignoring case. A null code throws NullPointerException.
     */
    public static FilterType fromCode(String code) {
        FilterType value = FAVOURITE;
        for (int i = 0; i < FilterType.values().length; i++) {
            // "ambulatoria" is treated as the pharmacological type
            if (code.equalsIgnoreCase("ambulatoria")) {
                code = PHARMACOLOGICAL.toString();
            }
            if (FilterType.values()[i].code.equalsIgnoreCase(code)) {
                value = FilterType.values()[i];
                break;
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
