package app.model3;

public class CropBounds extends CropRect {
    public CropBounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
