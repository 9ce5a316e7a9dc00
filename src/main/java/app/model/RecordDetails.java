/*
 * Extends EntryUpdate with one mutable int position that starts at 0.
 */
package app.model;

public class RecordDetails extends EntryUpdate {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
