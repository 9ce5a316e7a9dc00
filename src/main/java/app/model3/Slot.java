/*
 * A four-part value whose first part is its identity and whose other three parts form its display
 * text. equals and hashCode use only firstPart, and toString returns getDisplayText.
 */
package app.model3;

import app.util2.StringUtils;

import java.util.Objects;

public class Slot {
	private String firstPart;
	private String secondPart;
	private String thirdPart;
	private String fourthPart;

	public Slot(String firstPart, String secondPart, String thirdPart, String fourthPart) {
		this.firstPart = firstPart;
		this.secondPart = secondPart;
		this.thirdPart = thirdPart;
		this.fourthPart = fourthPart;
	}

	/**
	 * Empty slot
	 */
	public static Slot empty() {
		// The first part is "-", so all empty slots are equal to each other, and the display text
		// is "-".
		return new Slot("-", "-", null, null);
	}

	public String getDisplayText() {
		// secondPart must be non-null. The third and fourth parts are appended with a space only
		// when non-empty, so ("a", "b", null, "d") shows "b d".
		StringBuilder sb = new StringBuilder(secondPart);
		if (!StringUtils.isEmpty(thirdPart)) {
			sb.append(" ");
			sb.append(thirdPart);
		}
		if (!StringUtils.isEmpty(fourthPart)) {
			sb.append(" ");
			sb.append(fourthPart);
		}

		return sb.toString();
	}

	public String getFirstPart() {
		return firstPart;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Slot slot = (Slot) o;
		// firstPart must be non-null on this side; the other three parts play no role in equality.
		return firstPart.equals(slot.firstPart);
	}

	@Override
	public int hashCode() {
		return Objects.hash(firstPart);
	}

	@Override
	public String toString() {
		return getDisplayText();
	}
}
