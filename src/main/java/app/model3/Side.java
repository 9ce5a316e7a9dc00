/*
 * Two-sided enum; opposite maps FRONT to BACK and anything else, null included, to FRONT.
 */
package app.model3;

public enum Side {

    FRONT,
    BACK;

    public static Side opposite(Side side) {
        return (side == FRONT) ? BACK : FRONT;
    }

}
