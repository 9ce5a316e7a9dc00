/*
 * Stands in as a leaf node with no schedule of its own: it has no children, is neither expandable
 * nor selectable, and always reports the non-pharmacological type. From the scheduling interface
 * it keeps only the start date, interval and from-type, while the end date, to-type and repeat
 * count setters discard their values. Its text comes from describe, which depends on whether a
 * detail item is set.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.Calendar;
import java.util.List;

public class EmptyPrescription implements ScheduledNode, LabeledNode
{
	private CodedItem detail;
	private boolean selected;
	private String text;
	private boolean visible;
	private boolean editable;
	private Calendar date;
	private int position;
	private SelectOption fromType;
	/**
	 * Fixed at construction; getKey, getId and getIdentifier all return it.
	 */
	private final String identifier;
	private boolean richFiber;
	private boolean enabled;

	public EmptyPrescription(final String identifier) {
		this.identifier = identifier;
	}

	@Override
	public int getChildCount() {
		return 0;
	}

	/**
	 * The interval is kept in position, so getInterval and getPosition read the same value.
	 */
	@Override
	public void setInterval(final int interval) {
		this.position = interval;
	}

	@Override
	public void setStartDate(final Calendar startDate) {
		this.date = startDate;
	}

	@Override
	public int getInterval() {
		return this.position;
	}

	@Override
	public int getRepeatCount() {
		return 0;
	}

	/**
	 * Ignores the value; getEndDate keeps returning null.
	 */
	@Override
	public void setEndDate(final Calendar endDate) {
	}

	@Override
	public void setFromType(final SelectOption fromType) {
		this.fromType = fromType;
	}

	/**
	 * Ignores the value; getToType keeps returning null.
	 */
	@Override
	public void setToType(final SelectOption advanceType) {
	}

	@Override
	public SelectOption getToType() {
		return null;
	}

	@Override
	public boolean isExpandable() {
		return false;
	}

	@Override
	public Calendar getStartDate() {
		return this.date;
	}

	public void setVisible(final boolean visible) {
		this.visible = visible;
	}

	public void setText(final String text) {
		this.text = text;
	}

	public void setEditable(final boolean editable) {
		this.editable = editable;
	}

	@Override
	public boolean isSelectable() {
		return false;
	}

	/**
	 * Object.clone makes a shallow copy, so detail, date and fromType are shared with the
	 * original. If cloning fails, the stack trace is printed and this same instance is returned
	 * instead of a copy.
	 */
	@Override
	public TreeNode clone() {
		try {
			return (TreeNode)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
			return this;
		}
	}

	public CodedItem getDetail() {
		return this.detail;
	}

	public String getText() {
		return this.text;
	}

	public boolean isSelected() {
		return this.selected;
	}

	@Override
	public String getKey() {
		return this.identifier;
	}

	@Override
	public List getChildren() {
		return null;
	}

	@Override
	public String getId() {
		return this.identifier;
	}

	@Override
	public FilterType getType() {
		return FilterType.NON_PHARMACOLOGICAL;
	}

	@Override
	public SelectOption getFromType() {
		return this.fromType;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public boolean isEditable() {
		return this.editable;
	}

	@Override
	public String describe(final ResourceProvider resourceProvider) {
		// With a detail set, the with_detail resource is formatted with the detail's name; without
		// one, the plain elements_to_prescribe text is returned.
		return (this.detail != null) ? resourceProvider.getFormattedString(R.string.with_detail, this.detail.getName()) : resourceProvider.getString(R.string.elements_to_prescribe);
	}

	@Override
	public Calendar getEndDate() {
		return null;
	}

	public void setSelected(final boolean selected) {
		this.selected = selected;
	}

	/**
	 * Ignores the value; getRepeatCount stays 0.
	 */
	@Override
	public void setRepeatCount(final int currentCount) {
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	public void setDetail(final CodedItem detail) {
		this.detail = detail;
	}

	@Override
	public String getLocalizedText(final ResourceProvider resourceProvider) {
		return this.describe(resourceProvider);
	}

	public Calendar getDate() {
		return date;
	}

	public int getPosition() {
		return position;
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Reads the enabled field, so it follows setEnabled.
	 */
	public boolean isDietCompanion() {
		return enabled;
	}

	/**
	 * Reads the visible field, so it follows setVisible.
	 */
	public boolean isNoSal() {
		return visible;
	}

	public boolean isRichFiber() {
		return richFiber;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setRichFiber(boolean richFiber) {
		this.richFiber = richFiber;
	}
}
