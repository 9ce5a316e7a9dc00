package app.booking.ui;

import java.util.function.BiConsumer;

import app.model3.FormField2;
import app.model3.Worker2;

// BiConsumer for BookingPanel.bindModel: adds one slot row per visit with its index.
public final class FormView
		implements BiConsumer<Integer, FormField2> {

	public final BookingPanel panel;
	public final int textColor;
	public final Worker2 presenter;

	public FormView(BookingPanel panel,
			int textColor,
			Worker2 presenter) {
		this.panel = panel;
		this.textColor = textColor;
		this.presenter = presenter;
	}

	@Override
	public void accept(Integer index,
			FormField2 page) {
		BookingPanel.addSlotRowForConsumer(panel,
				textColor,
				presenter,
				index,
				page);
	}
}
