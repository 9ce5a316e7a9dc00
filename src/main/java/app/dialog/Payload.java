/*
 * Holds an entry's payload bytes, their two-byte stored size and the entry's slots.
 */
package app.dialog;

public class Payload {
    /**
     * A size outside 1 to 65535 leaves data null and count as two zero bytes, because two bytes
     * cannot hold a larger size.
     */
    public Payload(int size) {
		data = null;
		count = new byte[2];

		if (size <= 0 || size >= 65536) 
			return;

		data = new byte[size];
		count = ByteUtils.intToBytes(size, this.size);
	}

	private final int size = 2;

	public byte[] data;

	public byte[] count;

	public SlotArray index;
}
