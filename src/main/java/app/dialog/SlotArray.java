/*
 * Holds a fixed-size array of slots, which Container fills while parsing an entry.
 */
package app.dialog;

public class SlotArray {
	
	public SlotArray(int size) {
		items = new Slot[size];
	}
	
	public Slot[] items;
}
