/*
 * Holds an entry's fixed-width head fields; the array sizes match their byte widths in Container's
 * layout.
 */
package app.dialog;

public class EntryInfo {
	public byte[] code = new byte[4];
	
	public byte[] label = new byte[9];

    public byte flag = 0;
	
	public byte[] reserved = new byte[2];
	
	public byte[] mode = new byte[2];
	
	public ParamBlock status;	
	
	public byte[] timestamp = new byte[3];
	
	public TableData attrs;
}
