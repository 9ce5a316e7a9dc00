/*
 * Actions whose toString yields a fixed label, so CREATE_PHOTO prints "FOTO"; name() still returns
 * the constant name.
 */
package app.model3;

public enum PhotoAction {

    TAKE_PHOTO("TAKE_PHOTO"),
    CREATE_PHOTO("FOTO"),
    CREATE_VIDEO("VIDEO"),
    CHEMOTHERAPY("ESCANEAR BOLSA"),
    HEMATURIA("HEMATURIA");

    private final String label;

    PhotoAction(String type) {
        this.label = type;
    }

    @Override
    public String toString() {
        return label;
    }

}
