/*
 * Maps external type labels to schedule types, each with a string resource id for its localized
 * name.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ScheduleType
{
	/**
	 * Both "Pharmacological" and "Mix" map here, but toString gives only the first.
	 */
	PHARMACOLOGICAL(Arrays.asList(new String[] { "Pharmacological", "Mix" }), R.string.item_pharmacological), 
	NON_PHARMACOLOGICAL(Collections.singletonList("NoPharmacological"), R.string.non_pharmacological), 
	OUT_PATIENT(Collections.singletonList("OutPatient"), R.string.out_patient);

	private final List labels;
	private final int labelResId;

	private ScheduleType(final List labels, final int labelResId) {
		this.labels = labels;
		this.labelResId = labelResId;
	}

	/**
	 * Scans in declaration order with case-sensitive equals. An unknown or null label falls back
	 * to NON_PHARMACOLOGICAL, so fromLabel("mix") is NON_PHARMACOLOGICAL.
	 */
	public static ScheduleType fromLabel(final String ref) {
		ScheduleType type = ScheduleType.NON_PHARMACOLOGICAL;
		for (final ScheduleType scheduleType : values()) {
			if (scheduleType.labels.contains(ref)) {
				type = scheduleType;
				break;
			}
		}
		return type;
	}

	public String getLabel(final ResourceProvider resourceProvider) {
		return resourceProvider.getString(this.labelResId);
	}

	public boolean isOutPatient() {
		return this.equals(ScheduleType.OUT_PATIENT);
	}

	@Override
	public String toString() {
		// Returns the first label, so fromLabel(toString()) gives back the same constant for each
		// value.
		return (String)this.labels.get(0);
	}
}
