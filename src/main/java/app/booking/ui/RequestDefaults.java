package app.booking.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The schedule types a task list may hold: the codes of the ConfirmationPolicy values that have one.
 */
public class RequestDefaults {

	public static List current() {
		final List codes = new ArrayList();
		for (ConfirmationPolicy policy : ConfirmationPolicy.values()) {
			if (policy.getCode() != null)
				codes.add(policy.getCode());
		}
		return codes;
	}
}
