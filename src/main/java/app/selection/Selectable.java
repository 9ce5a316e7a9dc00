package app.selection;

/**
 * An item whose selected state can be set.
 */
public interface Selectable {

    void setSelected(boolean selected);
}
