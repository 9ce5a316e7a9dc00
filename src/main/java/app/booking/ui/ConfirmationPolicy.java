package app.booking.ui;

import com.zenvemex.iycp.R;

/**
 * How the slots of a schedule type are confirmed, and the icon their cells show. NONE has no icon.
 */
public enum ConfirmationPolicy {
	NONE(null, -1),
	IF_NEEDED("IF_NEEDED", R.drawable.ic_action_play_pending),
	ALLOW_DIRECT_CONFIRMATION("ALLOW_DIRECT_CONFIRMATION", R.drawable.ic_confirmed);

	private final String code;
	private final int iconRes;

	ConfirmationPolicy(String code, int iconRes) {
		this.code = code;
		this.iconRes = iconRes;
	}

	// Unknown or null codes give NONE.
	public static ConfirmationPolicy fromCode(String code) {
		for (ConfirmationPolicy policy : values()) {
			if (policy.code != null && policy.code.equalsIgnoreCase(code))
				return policy;
		}
		return NONE;
	}

	public String getCode() {
		return code;
	}

	public int getIconRes() {
		return iconRes;
	}
}
