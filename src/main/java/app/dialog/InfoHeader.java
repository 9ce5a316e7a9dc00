/*
 * Holds the header bytes that buildSignatureData fills in and hands to Container.
 */
package app.dialog;

public class InfoHeader {
	/* TAG */
	public byte[] tag = new byte[4];

	public byte[] version = new byte[4];

	public byte[] length = new byte[4];

	/* Flag */
	public byte[] flags = new byte[2];


	public byte mode = 0;

}
