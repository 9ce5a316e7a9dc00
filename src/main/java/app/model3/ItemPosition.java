/*
 * Records where a FilterCriteria sits within a NursingTask's choices. The index is computed once
 * at construction, so later edits to that list do not change it.
 */
package app.model3;

import java.util.Objects;

public class ItemPosition {

    private NursingTask parent;
    private FilterCriteria child;
    private final int index;

    public ItemPosition(NursingTask parent, FilterCriteria child) {
        this.parent = parent;
        this.child = child;
        // indexOf returns the first element that equals child, or -1 if it is absent; a null
        // parent throws NullPointerException here.
        index = parent.getChoices().indexOf(child);
    }

    public int getIndex() {
        return index;
    }

    public NursingTask getParent() {
        return parent;
    }

    public FilterCriteria getChild() {
        return child;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemPosition that = (ItemPosition) o;
        return that.getIndex() == index
                && Objects.equals(parent, that.parent)
                && Objects.equals(child, that.child);
    }

    @Override
    public int hashCode() {
        // Leaves index out of the hash, which stays consistent with equals because equal positions
        // already share parent and child.
        return Objects.hash(parent, child);
    }
}
