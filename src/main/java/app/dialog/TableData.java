/*
 * Pairs a two-byte header with an array of entry records.
 */
package app.dialog;

public class TableData {

	public byte[] header = new byte[2];

	public EntryRecord[] entries;

}
