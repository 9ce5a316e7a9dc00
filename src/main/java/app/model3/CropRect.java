package app.model3;

public class CropRect extends Rect {
    public CropRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    public float width() {
        return right() - left();
    }

    public float height() {
        return bottom() - top();
    }
}
