/*
 * Mutable integer point with value equality on x and y. hashCode is 31*x+y, so (2,5) gives 67,
 * which equal points always share. Since the setters change fields used by equals and hashCode, an
 * instance held as a hash key must not be changed.
 */
package ui.util;

public final class CircleCenter {
    private int x;

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    private int y;

    public CircleCenter(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof CircleCenter) {
                CircleCenter other = (CircleCenter)o;
                if(this.x == other.x && this.y == other.y) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.x * 31 + this.y;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("CircleCenter(x=").append(this.x);
        return builder.append("").append(this.y).append(")").toString();
    }
}
