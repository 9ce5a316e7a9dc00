package app.booking.ui;

import android.view.View;
import android.widget.ImageView;

import com.zenvemex.iycp.R;

import app.binding.IconGridBinding2;
import app.model3.NursingTask;
import app.model3.KeyValuePair;
import app.model3.Worker;

import java.util.ArrayList;
import java.util.List;

/**
 * Icon strip of one slot row: one icon for each alert of the row whose type is a known TaskState.
 */
public class BaseFragment {

	private final IconGridBinding2 binding;
	private int shown;

	public BaseFragment(IconGridBinding2 binding) {
		this.binding = binding;
	}

	public void bindPanel(Worker worker,
			NursingTask page) {
		shown = 0;
		for (int i = 0; i < binding.getRoot().getChildCount(); i++)
			binding.getRoot().getChildAt(i).setVisibility(View.GONE);
		page.getOptions().forEach(new TaskActionConsumer(this));
	}

	// The alerts of options that have a known type, in list order.
	public List selectedOptions(List options) {
		final List tasks = new ArrayList();
		options.forEach(new TaskListConsumer(tasks));
		return tasks;
	}

	public static void onTaskSelected(BaseFragment owner,
			KeyValuePair task) {
		final TaskState state = TaskState.fromCode(task.getKey());
		// Alerts beyond the number of icons are not shown.
		if (state != null && owner.shown < owner.binding.getRoot().getChildCount()) {
			final ImageView icon = (ImageView) owner.binding.getRoot().getChildAt(owner.shown++);
			icon.setImageResource(state.getIconRes());
			icon.setVisibility(View.VISIBLE);
		}
	}

	public static void addTask(List tasks,
			KeyValuePair item) {
		if (TaskState.fromCode(item.getKey()) != null)
			tasks.add(item);
	}

	/**
	 * Alert types of a task, by the code the server sends.
	 */
	public enum TaskState {
		NOT_ACTIVE_TASK("NOT_ACTIVE_TASK", R.drawable.ic_pending_none);

		private final String code;
		private final int iconRes;

		TaskState(String code, int iconRes) {
			this.code = code;
			this.iconRes = iconRes;
		}

		public static TaskState fromCode(String code) {
			for (TaskState state : values()) {
				if (state.code.equalsIgnoreCase(code))
					return state;
			}
			return null;
		}

		public static void collectInto(List tasks,
				TaskState state) {
			tasks.add(state.code);
		}

		public String getCode() {
			return code;
		}

		public int getIconRes() {
			return iconRes;
		}
	}
}
