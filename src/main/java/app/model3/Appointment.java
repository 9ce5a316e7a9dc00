/*
 * Holds one appointment's id, dates, status text, note, name and a set of flags as a serializable
 * bean. isEditable is the only method that works out a value; the others read or write a single
 * field.
 */
package app.model3;

import java.io.Serializable;
import java.util.Date;

import app.util2.StringUtils;

public class Appointment implements Serializable
{
	private String id;
	private Date startDate;
	private Date endDate;
	private boolean signed;
	private boolean checked;
	private boolean cancelled;
	private boolean notified;
	private boolean reminded;
	private boolean confirmed;
	private String status;
	private String note;
	private boolean pendingDetails;
	private String name;
	private boolean locked;

	public Date getEndDate() {
		return this.endDate;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public String getStatus() {
		return this.status;
	}

	public boolean isConfirmed() {
		return this.confirmed;
	}

	/**
	 * Returns true only for an appointment with a non-empty id whose status equals "Anulada" or
	 * "Confirmada" in any letter case, so "CONFIRMADA" qualifies. The status is read only after
	 * the id check passes. At that point a null status throws NullPointerException, because
	 * equalsIgnoreCase is called on it, so set a status on any appointment that has an id.
	 */
	public boolean isEditable() {
		return !StringUtils.isEmpty(this.id) && (this.status.equalsIgnoreCase("Anulada") || this.status.equalsIgnoreCase("Confirmada"));
	}

	public boolean isSigned() {
		return this.signed;
	}

	public void setConfirmed(final boolean confirmed) {
		this.confirmed = confirmed;
	}

	public String getId() {
		return this.id;
	}

	public void setNotified(final boolean notified) {
		this.notified = notified;
	}

	public void setEndDate(final Date endDate) {
		this.endDate = endDate;
	}

	public void setCancelled(final boolean cancelled) {
		this.cancelled = cancelled;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setReminded(final boolean reminded) {
		this.reminded = reminded;
	}

	public void setChecked(final boolean checked) {
		this.checked = checked;
	}

	public void setSigned(final boolean signed) {
		this.signed = signed;
	}

	public void setStartDate(final Date startDate) {
		this.startDate = startDate;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public void setNote(final String note) {
		this.note = note;
	}

	public boolean hasPendingDetails() {
		return pendingDetails;
	}

	public String getName() {
		return name;
	}

	public boolean isLocked() {
		return locked;
	}
}
