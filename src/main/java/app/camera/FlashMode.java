package app.camera;

import com.zenvemex.iycp.R;

// Each mode carries its icon resource and the camera's flash mode value
public enum FlashMode {
    /**
     * Declaration order does not follow value order, so use getValue, not ordinal().
     */
    MODE_ON(R.drawable.ic_mode_on, 1),
    MODE_OFF(R.drawable.ic_mode_off, 2),
    MODE_AUTO(R.drawable.ic_mode_auto, 0);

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
