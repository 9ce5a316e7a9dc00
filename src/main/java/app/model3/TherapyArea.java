/*
 * Fixed set of therapy areas whose toString prints a display label rather than the constant name.
 */
package app.model3;

public enum TherapyArea {
    INTERVENTIONIST("Intervencionista"),
    CERVICAL("Cervicales"),
    DORSAL("Dorsal"),
    LUMBAR("Lumbar");

    private final String label;

    TherapyArea(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
