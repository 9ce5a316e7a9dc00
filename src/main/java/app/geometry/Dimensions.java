/*
 * Immutable width and height pair with value equality, a hash built from both fields, and a "WxH"
 * string form such as "640x480".
 */
package app.geometry;

public final class Dimensions {
    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (this == o) {
            return true;
        }

        if (o instanceof Dimensions) {
            Dimensions other = (Dimensions) o;
            return width == other.width && height == other.height;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Swaps the halves of the width before mixing in the height
        int code = width;
        // Example: 1x2 hashes to 65536 ^ 2 = 65538, while 2x1 gives 131072 ^ 1 = 131073, so
        // swapped sizes rarely collide.
        code = (code << 16) | (code >>> 16);
        return code ^ height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
