package app.camera;

// Each mode carries its icon resource and the camera's flash mode value
public enum FlashMode {
    /**
     * Declaration order does not follow value order, so use getValue, not ordinal().
     */
    MODE_ON(2131231042, 1),
    MODE_OFF(2131231044, 2),
    MODE_AUTO(2131231043, 0);

    private final int iconRes;
    private final int value;

    FlashMode(int iconRes, int value) {
        this.iconRes = iconRes;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getIconRes() {
        return iconRes;
    }
}
