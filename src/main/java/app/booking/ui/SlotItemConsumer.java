package app.booking.ui;

import java.util.function.Consumer;

import app.model3.FilterCriteria;
import app.model3.NursingTask;

// Consumer for SlotRowBuilder.buildRow: adds a status icon to the row for each
// FilterCriteria.
public final class SlotItemConsumer
		implements Consumer<FilterCriteria> {

	public final SlotRowBuilder owner;
	public final NursingTask page;
	public final Integer slot;

	public SlotItemConsumer(SlotRowBuilder owner,
			NursingTask page,
			Integer slot) {
		this.owner = owner;
		this.page = page;
		this.slot = slot;
	}

	/**
	 * All icons of one row get the same slot, so they share its stripe parity.
	 */
	@Override
	public void accept(FilterCriteria status) {
		SlotRowBuilder.addStatusIconForOwner(owner,
				page,
				slot,
				status);
	}

}
