package app.booking.ui;

import java.util.List;
import java.util.function.Consumer;

// Consumer that passes each TaskState, together with the list, to
// BaseFragment.TaskState.collectInto.
public final class HolderListConsumer
		implements Consumer<BaseFragment.TaskState> {

	public final List tasks;

	public HolderListConsumer(List tasks) {
		this.tasks = tasks;
	}

	/**
	 * Every call receives the same list instance, shared across all states.
	 */
	@Override
	public void accept(BaseFragment.TaskState worker) {
		BaseFragment.TaskState.collectInto(tasks,
				worker);
	}

}
