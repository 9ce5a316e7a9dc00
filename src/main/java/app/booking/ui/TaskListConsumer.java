package app.booking.ui;

import java.util.List;
import java.util.function.Consumer;

import app.model3.KeyValuePair;

// Consumer that passes each KeyValuePair, together with the list, to
// BaseFragment.addTask.
public final class TaskListConsumer
		implements Consumer<KeyValuePair> {

	public final List ids;

	public TaskListConsumer(List ids) {
		this.ids = ids;
	}

	/**
	 * Every call passes the same list, so one list is shared across all items.
	 */
	@Override
	public void accept(KeyValuePair item) {
		BaseFragment.addTask(ids,
				item);
	}

}
