package app.booking.ui;

import java.util.function.Predicate;

import app.model3.KeyValuePair;

// Matches the alerts that mark a task as not active.
public final class ItemSource
		implements Predicate<Object> {

	@Override
	public boolean test(Object status) {
		return BookingPanel.isNotActive((KeyValuePair) status);
	}
}
