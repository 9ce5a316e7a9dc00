/*
 * Pairs an ImageView with a FilterCriteria, both fixed at construction, and carries a Drawable
 * that stays null until setIcon runs.
 */
package app.model3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class IconHolder {

    private ImageView imageView;

    private Drawable icon;

    private FilterCriteria holder;

    private int badgeCount;

    public IconHolder(ImageView imageView, FilterCriteria holder) {
        this.imageView = imageView;
        this.holder = holder;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public FilterCriteria getHolder() {
        return this.holder;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

}
