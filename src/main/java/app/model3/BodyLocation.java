/*
 * Defines the body regions a record can point to, plus an INTERVENTIONIST entry that is not a body
 * part. Each constant carries a Spanish display label, and toString returns that label instead of
 * the constant name.
 */
package app.model3;

public enum BodyLocation {

    INTERVENTIONIST("Intervencionista"),
    HEAD("Cabeza"),
    NECK("Cuello"),
    THORAX("Torax"),
    RIGHT_CHEST("Pecho derecho"),
    LEFT_CHEST("Pecho izquierdo"),
    ABDOMEN("Abdomen"),
    PELVIS("Pelvis"),
    RIGHT_SHOULDER("Hombro derecho"),
    LEFT_SHOULDER("Hombro izquierdo"),
    RIGHT_ARM("Brazo derecho"),
    LEFT_ARM("Brazo izquierdo"),
    RIGHT_ELBOW("Codo derecho"),
    LEFT_ELBOW("Codo izquierdo"),
    RIGHT_FOREARM("Antebrazo derecho"),
    LEFT_FOREARM("Antebrazo izquierdo"),
    RIGHT_WRIST("Muñeca derecha"),
    LEFT_WRIST("Muñeca izquierda"),
    RIGHT_HAND("Mano derecha"),
    LEFT_HAND("Mano izquierda"),
    RIGHT_THIGH("Muslo derecho"),
    LEFT_THIGH("Muslo izquierdo"),
    RIGHT_KNEE("Rodilla derecha"),
    LEFT_KNEE("Rodilla izquierda"),
    RIGHT_LEG("Pierna derecha"),
    LEFT_LEG("Pierna izquierda"),
    RIGHT_ANKLE("Tobillo derecho"),
    LEFT_ANKLE("Tobillo izquierdo"),
    RIGHT_FOOT("Pie derecho"),
    LEFT_FOOT("Pie izquierdo");

    private final String label;

    BodyLocation(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // String concatenation and any view that calls toString show "Cabeza" for HEAD, while
        // name() and valueOf still use "HEAD". Lookups by label therefore cannot go through
        // valueOf.
        return label;
    }

}
