/*
 * Maps each call mode to a display label and an Android view id, with lookups from either value
 * back to the constant and NONE as the fallback.
 */
package app.model3;

import com.zenvemex.iycp.R;

// label, resource id
public enum CallType {
	NONE("None", -1),
	CALL("Call", R.id.call),
	VIDEOCALL("VideoCall", R.id.videocall);

	private final String label;
	private final int resourceId;

	CallType(String callName, int resourceId) {
		this.label = callName;
		this.resourceId = resourceId;
	}

	/**
	 * Scans in declaration order. An unknown id gives NONE, and -1 also gives NONE by matching
	 * NONE's own id.
	 */
	public static CallType fromResourceId(int resourceId) {
		for(CallType callType : values()) {
			if (callType.resourceId == resourceId) {
				return callType;
			}
		}
		return NONE;
	}

	/**
	 * Matches the label exactly and case-sensitively. A null label throws NullPointerException
	 * rather than returning NONE.
	 */
	public static CallType fromLabel(String label) {
		for(CallType callType : values()) {
			if (label.equals(callType.label)) {
				return callType;
			}
		}
		return NONE;
	}

	public int getResourceId() {
		return resourceId;
	}
}
