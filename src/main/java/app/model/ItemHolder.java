/*
 * Pairs a TaskItem with an int index; they are null and 0 until set.
 */
package app.model;

public class ItemHolder {
    private TaskItem item;
    private int index;

    public TaskItem getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }

    public void setItem(TaskItem item) {
        this.item = item;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
