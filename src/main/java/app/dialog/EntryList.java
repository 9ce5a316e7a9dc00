/*
 * Holds a fixed-size array of entries, sized by the header's entry count.
 */
package app.dialog;

public class EntryList {
	public EntryList(int size) {
		records = new Entry[size];
	}
	
	public Entry[] records;
}
