/*
 * Holds one list entry's display state: position, label, selection flag and several text fields,
 * with id serving as the Keyed key. The text fields other than label start as empty strings, so
 * their getters return an empty string rather than null until set; label starts null.
 */
package app.model;

import app.model3.Keyed;

/**
 * Model class to hold our item state - is it selected or not, it's name
 * etc
 */
public class ItemState implements Keyed {
    private int position;
    private String label;
    private boolean selected;
    private String description = "";
    private String id = "";
    private String category = "";
    private String subtitle = "";
    private String icon = "";
    private int count = 0;
    private String extra = "";

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Shares the description field with setKey, so whichever of the two runs last decides what
     * getDescription returns.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public String getExtra() {
        return extra;
    }

    public int getCount() {
        return count;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public String getKey() {
        // Returns id, so setId changes the key while setKey does not.
        return id;
    }

    public String getSubtitleText() {
        return subtitle;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes the same subtitle field as setSubtitle; whichever runs last wins.
     */
    public void setSubtitleText(String subtitleText) {
        this.subtitle = subtitleText;
    }

    /**
     * The owner's hashed key is kept as the description, which the DAO stores in column1.
     */
    public void setKey(String key) {
        this.description = key;
    }
}
