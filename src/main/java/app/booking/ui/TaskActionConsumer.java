/*
 * Lets a forEach over KeyValuePair entries call the static BaseFragment.onTaskSelected, passing
 * the stored owner fragment with each entry.
 */
package app.booking.ui;

import java.util.function.Consumer;

import app.model3.KeyValuePair;

// Consumer that passes each KeyValuePair to BaseFragment.onTaskSelected.
public final class TaskActionConsumer
		implements Consumer<KeyValuePair> {

	public final BaseFragment owner;

	public TaskActionConsumer(BaseFragment owner) {
		this.owner = owner;
	}

	@Override
	public void accept(KeyValuePair worker) {
		BaseFragment.onTaskSelected(owner,
				worker);
	}

}
