package app.booking.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Options a task panel request sends with it.
 */
public class RequestOptions {

	/**
	 * The alert types a task list may hold: the codes of every BaseFragment.TaskState.
	 */
	public static class Defaults {

		public static List current() {
			final List codes = new ArrayList();
			Arrays.asList(BaseFragment.TaskState.values()).forEach(new HolderListConsumer(codes));
			return codes;
		}
	}
}
