/*
 * Describes a rehabilitation pass as an Encounter that carries many text, date, count and flag
 * fields with plain accessors, plus many methods that answer with a constant. Identity goes
 * through getCode, which this class does not define: equals, hashCode, isSameAppointment, sameAs
 * and several key getters all use it, while getCode2 reads the code field that setCode writes.
 * Several getters read another field under a different name, and the deadline alone drives
 * hasDeadline, isPending and isOverdue.
 */
package app.model3;

import java.util.Objects;

import java.util.Calendar;

public class RehabilitationPass extends Encounter
{
	private String code;
	private String title;
	private String name2;
	private String surname;
	private String phase;
	private String notes;
	private String comments;
	private Calendar issueDate;
	private String sessionText;
	/**
	 * sessionCount, currentSession and totalSessions are independent; no method keeps one within
	 * another, and getCount reads only sessionCount.
	 */
	private int sessionCount;
	private boolean finished;
	private AdmissionType kind;
	/**
	 * Three-state: null until setConfirmed is called, and matches treats anything other than
	 * Boolean.TRUE as unconfirmed.
	 */
	private Boolean confirmed;
	private Calendar endDate;
	private int durationDays;
	private int currentSession;
	private int totalSessions;
	/**
	 * Read by both isActive and isAvailable.
	 */
	private boolean active;
	private String reference;
	private String place;
	private int order;
	private String remarks;
	private String instructions;
	private String signature;
	private String details;
	private String location;
	private boolean completed;
	private Calendar startTime;
	private String dosage;
	private String schedule;
	private Calendar deadline;
	private String frequency;
	private String summary;
	private String outcome;
	private String comment;
	/**
	 * Read by both hasAlert and isStarred.
	 */
	private boolean isolation;
	private String bed;
	private String diagnosis;

	public RehabilitationPass() {
		// The fixed title goes to the Encounter constructor; getName and getDetail return the same
		// text whatever setName stores.
		super("Pase de Rehabilitacion");
	}

	public String getRemarks() {
		return this.remarks;
	}

	/**
	 * Returns the code field set by setCode, whereas equals, hashCode and the key getters use
	 * getCode.
	 */
	public String getCode2() {
		return this.code;
	}

	public String getInstructions() {
		return this.instructions;
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * Gives the same value as getCodeText, getCodeKey and resolveEpisodeId: the result of getCode.
	 */
	public String getIdentifier() {
		return this.getCode();
	}

	public String getDosage() {
		return this.dosage;
	}

	public String getBaseName() {
		return this.name2;
	}

	public Integer getBadgeRes() {
		return null;
	}

	public String getPhase() {
		return this.phase;
	}

	public String getCaption() {
		return null;
	}

	public String getSurname() {
		return this.surname;
	}

	public int getLevel() {
		return 0;
	}

	/**
	 * Goes through getDeadline, so isPending follows any override of it.
	 */
	public boolean hasDeadline() {
		return this.getDeadline() != null;
	}

	public boolean isFinished() {
		return this.finished;
	}

	public boolean isCompleted() {
		return this.completed;
	}

	public boolean isActive() {
		return this.active;
	}

	public String getAlias() {
		return null;
	}

	public void setCurrentSession(final int currentSession) {
		this.currentSession = currentSession;
	}

	public void setLocation(final String location) {
		this.location = location;
	}

	public void setFinished(final boolean finished) {
		this.finished = finished;
	}

	public void setSchedule(final String schedule) {
		this.schedule = schedule;
	}

	public void setSessionText(final String sessionText) {
		this.sessionText = sessionText;
	}

	public void setSessionCount(final int sessionCount) {
		this.sessionCount = sessionCount;
	}

	public String getSubtitle() {
		return null;
	}

	public String getSummary() {
		return this.summary;
	}

	public void setDetails(final String details) {
		this.details = details;
	}

	public String getOutcome() {
		return this.outcome;
	}

	public void setComment(final String comment) {
		this.comment = comment;
	}

	public void setConfirmed(final Boolean confirmed) {
		this.confirmed = confirmed;
	}

	public void setTotalSessions(final int totalSessions) {
		this.totalSessions = totalSessions;
	}

	public void setPlace(final String place) {
		this.place = place;
	}

	public void setCompleted(final boolean completed) {
		this.completed = completed;
	}

	public void setIssueDate(final Calendar issueDate) {
		this.issueDate = issueDate;
	}

	/**
	 * Reports the session count, not the current or total sessions.
	 */
	@Override
	public int getCount() {
		return this.getSessionCount();
	}

	public void setStartTime(final Calendar startTime) {
		this.startTime = startTime;
	}

	/**
	 * confirmed is compared by reference with Boolean.TRUE, so an autoboxed true or
	 * Boolean.valueOf(true) passes. A null confirmed gives false without unboxing, and a null
	 * labeledCode is rejected before isReady is called.
	 */
	public boolean matches(final LabeledCode labeledCode) {
		return this.getConfirmed() == Boolean.TRUE && labeledCode != null && labeledCode.isReady();
	}

	public String getDetail() {
		return "Pase de Rehabilitacion";
	}

	public void setOrder(final int order) {
		this.order = order;
	}

	public boolean isUnique() {
		return true;
	}

	public void setKind(final AdmissionType kind) {
		this.kind = kind;
	}

	public boolean isFixed() {
		return true;
	}

	public boolean isOpen() {
		return false;
	}

	public void setNotes(final String notes) {
		this.notes = notes;
	}

	public boolean isTemporary() {
		return false;
	}

	public boolean isRequired() {
		return true;
	}

	public void setComments(final String comments) {
		this.comments = comments;
	}

	public boolean isLocal() {
		return false;
	}

	public boolean sameAs(final String secondCode) {
		// Returns true when the two codes match. Either code may be null.
		return Objects.equals(this.getCode(), secondCode);
	}

	public void setReference(final String reference) {
		this.reference = reference;
	}

	/**
	 * The getClass check keeps subclasses from being equal. Codes are compared with this pass's
	 * code as the receiver, so a null code here throws NullPointerException, while a null code on
	 * the other pass just gives false.
	 */
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		final RehabilitationPass rehabilitationPass= (RehabilitationPass)o;
		return this.getCode().equals(rehabilitationPass.getCode());
	}

	public boolean isBlocked() {
		return false;
	}

	/**
	 * Accepts any Encounter, not only passes, and compares codes with the argument's code as the
	 * receiver. A null argument gives false, but an argument with a null code throws
	 * NullPointerException.
	 */
	public boolean isSameAppointment(final Encounter appointment2) {
		return appointment2 != null && appointment2.getCode().equals(this.getCode());
	}

	public int getCurrentSession() {
		return this.currentSession;
	}

	public void setEndDate(final Calendar endDate) {
		this.endDate = endDate;
	}

	public String getLocation() {
		return this.location;
	}

	public void setDeadline(final Calendar deadline) {
		this.deadline = deadline;
	}

	/**
	 * Always true, through isRequired.
	 */
	public boolean isMandatory() {
		return this.isRequired();
	}

	public String getSchedule() {
		return this.schedule;
	}

	public void setFrequency(final String frequency) {
		this.frequency = frequency;
	}

	/**
	 * Agrees with equals because both use getCode; a null code throws NullPointerException.
	 */
	public int hashCode() {
		return this.getCode().hashCode();
	}

	/**
	 * True for any deadline, past or future; isOverdue is the method that checks the clock.
	 */
	public boolean isPending() {
		return this.hasDeadline();
	}

	public boolean isOnHold() {
		return false;
	}

	public String getSessionText() {
		return this.sessionText;
	}

	public void setSignature(final String signature) {
		this.signature = signature;
	}

	public boolean isPrivate() {
		return false;
	}

	public boolean isExpired() {
		return false;
	}

	public int getSessionCount() {
		return this.sessionCount;
	}

	public void setSummary(final String summary) {
		this.summary = summary;
	}

	public String getSubLabel() {
		return null;
	}

	public String getDetails() {
		return this.details;
	}

	public void setOutcome(final String outcome) {
		this.outcome = outcome;
	}

	public Boolean getConfirmed() {
		return this.confirmed;
	}

	public void setDurationDays(final int durationDays) {
		this.durationDays = durationDays;
	}

	public int getTotalSessions() {
		return this.totalSessions;
	}

	public void setActive(final boolean active) {
		this.active = active;
	}

	public String getName() {
		return "Pase de Rehabilitacion";
	}

	public String getPlace() {
		return this.place;
	}

	public void setRemarks(final String remarks) {
		this.remarks = remarks;
	}

	public String getComment() {
		return this.comment;
	}

	public Calendar getIssueDate() {
		return this.issueDate;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public Calendar getStartTime() {
		return this.startTime;
	}

	public void setInstructions(final String instructions) {
		this.instructions = instructions;
	}

	public int getOrder() {
		return this.order;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public boolean isCancelled() {
		return false;
	}

	public AdmissionType getKind() {
		return this.kind;
	}

	public void setDosage(final String dosage) {
		this.dosage = dosage;
	}

	public boolean isVerified() {
		return false;
	}

	public String getNotes() {
		return this.notes;
	}

	/**
	 * Writes name2, which getBaseName returns. getName always returns the fixed title.
	 */
	public void setName(final String name2) {
		this.name2 = name2;
	}

	public boolean isValid() {
		return true;
	}

	public String getComments() {
		return this.comments;
	}

	public void setPhase(final String phase) {
		this.phase = phase;
	}

	public boolean isDefault() {
		return false;
	}

	public String getReference() {
		return this.reference;
	}

	public void setSurname(final String surname) {
		this.surname = surname;
	}

	public Calendar getEndDate() {
		return this.endDate;
	}

	public String getCodeText() {
		return this.getCode();
	}

	public Calendar getDeadline() {
		return this.deadline;
	}

	/**
	 * All three arguments are ignored; the result is always the code.
	 */
	public String resolveEpisodeId(final String s, final String s2, final boolean b) {
		return this.getCode();
	}

	public String getFrequency() {
		return this.frequency;
	}

	public String getCodeKey() {
		return this.getCode();
	}

	public String getSignature() {
		return this.signature;
	}

	/**
	 * Delegates to getFrequency, so an override of that method applies here too.
	 */
	public String getFrequencyValue() {
		return this.getFrequency();
	}

	public int getDurationDays() {
		return this.durationDays;
	}

	public String getOrderKey() {
		// The colour entries are kept by area name, which for a pass is its own name.
		return getName();
	}

	/**
	 * The pass's alert badge: the isolation flag its parser writes.
	 */
	public boolean hasAlert() {
		return isolation;
	}

	public void setIsolation(boolean isolation) {
		this.isolation = isolation;
	}

	public void setBed(String bed) {
		this.bed = bed;
	}

	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}

	public boolean isAvailable() {
		return active;
	}

	public boolean isStarred() {
		return isolation;
	}

	/**
	 * Compares with the time of the call, so the result can change between calls. A deadline one
	 * hour ago gives true; one equal to now or later gives false.
	 */
	public boolean isOverdue() {
		return deadline != null && deadline.before(Calendar.getInstance());
	}

	/**
	 * Only null counts as missing, so an empty string still reports details.
	 */
	public boolean hasDetails() {
		return details != null;
	}

	public String getStatusLabel() {
		return phase;
	}

	public String getHelpText() {
		return instructions;
	}

	/**
	 * Null-safe: a pass without a kind gives null instead of throwing.
	 */
	public String getTypeName() {
		return kind == null ? null : kind.getName();
	}

	// A rehabilitation pass has no public flag, export, link, group, tooltip, icon or badge.
	public boolean isPublic() {
		return false;
	}

	public boolean isExportable() {
		return false;
	}

	public boolean isLinked() {
		return false;
	}

	public String getGroupName() {
		return null;
	}

	public String getTooltip() {
		return null;
	}

	public String getStatusIcon() {
		return null;
	}

	public String getBadge() {
		return null;
	}
}
