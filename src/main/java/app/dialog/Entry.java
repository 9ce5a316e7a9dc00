/*
 * Pairs one entry's parsed head fields with its payload and slots.
 */
package app.dialog;

public class Entry {
	public Entry() {	}	
	
	public EntryInfo info;
	
	public Payload body;
}
