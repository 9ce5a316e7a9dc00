/*
 * Mutable width and height pair; the no-argument constructor leaves both at 0.
 */
package app.model3;

public class Dimensions {
    private int width, height;

    public Dimensions() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int w) {
        this.width = w;
    }

    public void setHeight(int h) {
        this.height = h;
    }

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns width, as getValue also does; height plays no part in either value.
     */
    public int getEmptyState() {
        return width;
    }

    public int getValue() {
        return width;
    }
}
