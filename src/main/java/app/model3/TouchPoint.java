package app.model3;

public class TouchPoint extends Point {
    public TouchPoint(float x, float y) {
        super(x, y);
    }
}
