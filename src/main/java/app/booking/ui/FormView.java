package app.booking.ui;

import java.util.function.BiConsumer;

import app.model3.NursingTask;
import app.model3.Worker;

// BiConsumer for BookingPanel.bindModel: adds one slot row per visit with its index.
public final class FormView
		implements BiConsumer<Integer, NursingTask> {

	public final BookingPanel panel;
	public final int textColor;
	public final Worker presenter;

	public FormView(BookingPanel panel,
			int textColor,
			Worker presenter) {
		this.panel = panel;
		this.textColor = textColor;
		this.presenter = presenter;
	}

	@Override
	public void accept(Integer index,
			NursingTask page) {
		BookingPanel.addSlotRowForConsumer(panel,
				textColor,
				presenter,
				index,
				page);
	}
}
