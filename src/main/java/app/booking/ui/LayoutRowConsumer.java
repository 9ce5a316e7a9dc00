package app.booking.ui;

import android.widget.LinearLayout;

import java.util.function.Consumer;

// Consumer for BookingPanel.buildHeaderRows: called once per header label;
// BookingPanel.addTextRow adds a cell to both the row layout and the chip group.
public final class LayoutRowConsumer
		implements Consumer<String> {

	public final BookingPanel panel;
	public final LinearLayout layout;

	public LayoutRowConsumer(BookingPanel panel,
			LinearLayout layout) {
		this.panel = panel;
		this.layout = layout;
	}

	/**
	 * Cells are appended in call order, so the order of the label list becomes the column order in
	 * both places.
	 */
	@Override
	public void accept(String patient) {
		BookingPanel.addTextRow(panel,
				layout,
				patient);
	}

}
