/*
 * Records one signature sample as a box given by two corner points plus a timestamp, and formats
 * it using four labels built once when the class loads.
 */
package app.dialog;

import com.mobile.signengine.Application;

class Sample {

	/**
	 * Coordinates are stored as given, with x1,y1 as left/top and x2,y2 as right/bottom, and no
	 * ordering check.
	 */
	public Sample(SignatureView owner, float x1, float y1, float x2,
			float y2, long time) {
		this.owner = owner;
		left = x1; top = y1;
		right = x2; bottom = y2;

		timestamp = time;
	}

    public long timestamp;

	public float left;
	public float top;
	public float right;
	public float bottom;

	@Override
	public String toString() {
		// Output order: label 2, left, a string from Application.GBF, top, label 3, right, label
		// 0, bottom, label 1, timestamp.
		String[] strings = labels;
		return strings[2] + left + Application.GBF("")
				+ top + strings[3] + right
				+ strings[0] + bottom
				+ strings[1] + timestamp;
	}

	final SignatureView owner;

	private static final String[] labels;
	static {
		// A character giving its length comes before each piece. The first length is 9, so the
		// first piece covers characters 0 to 8, and the character at 9 sets the next length. Each
		// character is XORed with a key that cycles through seven values by position, mixed with
		// 0x51 for the first source string and 0x71 for the second. The result is interned and
		// stored in order.
		String[] reclass = new String[4];
		String string = Application.GBF("");
		char separator = '\t';
		int i = -1;

		int j = 0;
		while (true) {
			int index = ++i;
			i = separator + index;
			char[] str = string.substring(index, i).toCharArray();
			String label;
			char letter;

            for (int k = 0, chk = str.length; chk > k; ++k) {
                letter = (char) ((str[k]) ^ (0x51 ^ ((0 == (k % 7)) ? 142 : (1 == (k % 7)) ? 105 : (2 == (k % 7)) ? 44 : (3 == (k % 7)) ? 172 : (4 == (k % 7)) ? 178 : (5 == (k % 7)) ? 22 : 5)));
                str[k] = letter;
			}
			label = (new String(str)).intern();
			reclass[j++] = label;

			// The first string is split until the index reaches 19. A second string, starting with
			// a length of 13, is then split until it reaches 28.
			if (i < 19) {
				separator = string.charAt(i);
				continue;
			}
			string = Application.GBF("");
			separator = 0x000D;
			i = -1;

			for (;;) {
				index = ++i;
				i = separator + index;
				str = string.substring(index, i).toCharArray();
				for (int k = 0, chk = str.length; chk > k; ++k) {
					letter = (char) ((str[k]) ^ (0x71 ^ ((0 == (k % 7)) ? 142 : (1 == (k % 7)) ? 105 : (2 == (k % 7)) ? 44 : (3 == (k % 7)) ? 172 : (4 == (k % 7)) ? 178 : (5 == (k % 7)) ? 22 : 5)));
					str[k] = letter;
				}

				label = (new String(str)).intern();
				reclass[j++] = label;

				if (i < 28) {
					separator = string.charAt(i);
					continue;
				}
				labels = reclass;
				break;
			}
			break;
		}
	}
}
