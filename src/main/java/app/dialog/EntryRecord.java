/*
 * Holds one table entry: a kind byte and five two-byte fields, all zero at construction.
 */
package app.dialog;

public class EntryRecord {
	public byte kind = 0;


	public byte[] x = new byte[2];



	public byte[] y = new byte[2];



	public byte[] pressure = new byte[2];


	public byte[] size = new byte[2];


	public byte[] reserved = new byte[2];

}
