/*
 * Models an external consultation as an Encounter whose name and detail are fixed and whose code
 * drives identity, requirement and most lookups. The active flag switches the title and subtitle
 * to the waiting text, drops the code from buildPath and feeds matches and isEngaged. The call
 * type is kept both as raw text and as a CallType parsed from that text or from a resource id.
 * Many overridden queries answer with constants, so list and detail screens treat every
 * consultation alike.
 */
package app.model3;

import app.util2.StringUtils;

import java.util.Objects;

public class ExternalConsultation extends Encounter
{

	/**
	 * Selection flag read by both isSelected and isChecked.
	 */
	private boolean selected;

	private String note;

	/**
	 * Holds the identifier; setIdentifier and setLanguage both write it, and getIdentifier and
	 * getStageName both read it. Identity falls back to it when there is no code.
	 */
	private String digitalSignId;

	private String caption;

	private String sourceName;

	private String doctorName;

	private String unitName;

	private boolean active;

	private String typeName;

	private String roomName;

	private String subState;

	private int position;

	private String stage;

	private String originName;

	/**
	 * Kept in step with typeName only through setTypeName; setType(int) replaces it without
	 * touching typeName.
	 */
	private CallType type;

	private Department.PatientType kind;

	private String secondaryName;

	private boolean flagged;

	private String categoryName;

	private String statusText;

	private String waitingText;

	private String extraInfo;
	private String comment;
	private String folderId;
	private boolean attended;
	private String sectionId;
	private String issuer;
	private String packageUserValidatorId;
	private String prestation;
	private String areaId;
	private String episodeServiceId;
	private String serviceName;

	public ExternalConsultation()
	{
		// Every instance passes this fixed text to Encounter, and getName and getDetail return
		// the same text.
		super("Consultas Externas");
	}

	/**
	 * While active, the subtitle is the waiting text instead of the inherited state subtitle, and it may be
	 * null.
	 */
	@Override
	public String getSubtitle()
	{
		if (isActive())
		{
			return getWaitingText();
		}
		return getStateSubtitle();
	}

	/**
	 * While active, the title goes through getSubtitle, so it also shows the waiting text.
	 */
	@Override
	public String getTitle()
	{
		if (isActive())
		{
			return getSubtitle();
		}
		return super.getTitle();
	}

	@Override
	public String getBaseName()
	{
		return getCode();
	}

	public void setWaitingText(String waitingText)
	{
		this.waitingText = waitingText;
	}

	public void setFlagged(boolean flagged)
	{
		this.flagged = flagged;
	}

	public void setStatusText(String statusText)
	{
		this.statusText = statusText;
	}

	public String getAltKey()
	{
		return null;
	}

	@Override
	public int getCount()
	{
		return 0;
	}

	public String getSourceName()
	{
		return sourceName;
	}

	public String getSecondaryName()
	{
		return secondaryName;
	}

	@Override
	public int getLevel()
	{
		// The list level is the position, so setPosition controls both.
		return getPosition();
	}

	@Override
	public String getDetail()
	{
		return "Consultas Externas";
	}

	@Override
	public boolean isPrivate()
	{
		return false;
	}

	@Override
	public boolean isSameAppointment(Encounter a)
	{
		// A status of "Activo", in any case, makes this true for every argument, null included;
		// otherwise the other encounter's code must equal this code.
		return (a != null && sameAs(a.getCode())) || "Activo".equalsIgnoreCase(getStatus());
	}

	@Override
	public boolean isOnHold()
	{
		return false;
	}

	public String buildPath()
	{
		String result = "";
		// Builds "code/identifier", leaving out the code while active and either part when empty;
		// code "12" with identifier "A7" gives "12/A7", and the same while active gives "/A7". The
		// slash is always present, so with neither part the result is "/".
		if (!StringUtils.isEmpty(getCode()) && !isActive())
		{
			result += getCode();
		}
		result += "/";
		if (!StringUtils.isEmpty(getIdentifier()))
		{
			result += getIdentifier();
		}
		return result;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public String getStage()
	{
		return stage;
	}

	public String getWaitingText()
	{
		return waitingText;
	}

	public String getStatusText()
	{
		return statusText;
	}

	@Override
	public String getName()
	{
		return "Consultas Externas";
	}

	public String getIdentifier()
	{
		return digitalSignId;
	}

	public boolean isEnSalaEspera()
	{
		// Exact, case-sensitive comparison, so a null or differently cased subState gives false.
		return "EnSalaEspera".equals(subState);
	}

	public String getDoctorName()
	{
		return doctorName;
	}

	public String getCaption()
	{
		return caption;
	}

	public boolean isFinal()
	{
		return false;
	}

	public boolean isActive()
	{
		return active;
	}

	public String getRoomName()
	{
		return roomName;
	}

	public String getSubState()
	{
		return subState;
	}

	public CallType getType()
	{
		return type;
	}

	public int getPosition()
	{
		return position;
	}

	public Department.PatientType getKind()
	{
		return kind;
	}

	public String getCategoryName()
	{
		return categoryName;
	}

	public String getOriginName()
	{
		return originName;
	}

	public boolean isFlagged2()
	{
		return flagged;
	}

	public boolean needsReview()
	{
		return isRequired();
	}

	public void setUnitName(String unitName)
	{
		this.unitName = unitName;
	}

	public void setRoomName(String roomName)
	{
		this.roomName = roomName;
	}

	public void setSubState(String subState)
	{
		this.subState = subState;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
		// Parses the text into a CallType right away, so isVideoCall reflects the latest type
		// name.
		this.type = CallType.fromLabel(typeName);
	}

	public boolean isVideoCall()
	{
		return type == CallType.VIDEOCALL;
	}

	public void setType(int resourceId)
	{
		// Sets only the parsed type from a resource id; getTypeName keeps returning whatever text
		// was set last.
		this.type = CallType.fromResourceId(resourceId);
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public void setIdentifier(String digitalSignId)
	{
		this.digitalSignId = digitalSignId;
	}

	public void setStage(String stage)
	{
		this.stage = stage;
	}

	public void setDoctorName(String doctorName)
	{
		this.doctorName = doctorName;
	}

	public void setKind(Department.PatientType kind)
	{
		this.kind = kind;
	}

	public void setCategoryName(String categoryName)
	{
		this.categoryName = categoryName;
	}

	public void setOriginName(String originName)
	{
		this.originName = originName;
	}

	public void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}

	public void setSecondaryName(String secondaryName)
	{
		this.secondaryName = secondaryName;
	}

	public void setComment(String notes)
	{
		this.comment = notes;
	}

	public String getComment()
	{
		return comment;
	}

	public void setExtraInfo(String s)
	{
		extraInfo = s;
	}

	public void setNote(String text)
	{
		note = text;
	}

	@Override
	public String getNote()
	{
		return note;
	}

	@Override
	public boolean isAvailable()
	{
		return true;
	}

	@Override
	public boolean matches(LabeledCode r)
	{
		// All five conditions must hold: not active, a non-empty code, the inherited state
		// "Activo" (case-sensitive here), and a non-null r that is ready. The r checks come last,
		// so a null r just gives false.
		return !isActive() && isRequired() && "Activo".equals(getState()) && r != null && r.isReady();
	}

	@Override
	public boolean isLinked()
	{
		return false;
	}

	public boolean isEscalated()
	{
		return false;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	/**
	 * getCodeOrNull, getCodeAlias, getCodeText, getBaseName and resolveEpisodeId all return the
	 * inherited code unchanged.
	 */
	public String getCodeOrNull()
	{
		return getCode();
	}

	@Override
	public Integer getBadgeRes()
	{
		return null;
	}

	@Override
	public boolean hasDetails()
	{
		return false;
	}

	@Override
	public String getReference()
	{
		return null;
	}

	public boolean isEngaged()
	{
		// isEngaged mirrors the active flag, as isChecked mirrors selected.
		return isActive();
	}

	@Override
	public boolean sameAs(String code)
	{
		// A missing code never matches, not even a null argument.
		return getCode() != null && getCode().equals(code);
	}

	@Override
	public boolean isBlocked()
	{
		return false;
	}

	@Override
	public boolean isPending()
	{
		return false;
	}

	public boolean isChecked()
	{
		return selected;
	}

	@Override
	public boolean isRequired()
	{
		// Being required means having a non-empty code; needsReview and matches both rest on this.
		return !StringUtils.isEmpty(getCode());
	}

	/**
	 * The class must match exactly, so subclass instances never compare equal. When this has a
	 * code, only codes are compared; otherwise the other must have no code and identifiers are
	 * compared.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || getClass() != obj.getClass())
		{
			return false;
		}
		ExternalConsultation that = (ExternalConsultation) obj;
		if (getCode() != null)
		{
			return getCode().equals(that.getCode());
		}
		// Objects.equals treats two null identifiers as equal, so two consultations with neither
		// code nor identifier are equal.
		return that.getCode() == null && Objects.equals(that.getIdentifier(), this.digitalSignId);
	}

	@Override
	public int hashCode()
	{
		// Mirrors equals: the code's hash when there is a code, else the identifier's hash, which
		// Objects.hashCode makes 0 for null.
		if (getCode() != null)
		{
			return getCode().hashCode();
		}
		return Objects.hashCode(digitalSignId);
	}

	@Override
	public boolean isOpen()
	{
		return false;
	}

	@Override
	public String resolveEpisodeId(String patientId, String moreParams, boolean b)
	{
		// The patient id, extra parameters and flag are ignored; the episode id is always this
		// consultation's code.
		return getCode();
	}

	public String getCodeAlias()
	{
		return getCode();
	}

	public String getCodeText()
	{
		return getCode();
	}

	@Override
	public boolean isExpired()
	{
		return false;
	}

	@Override
	public boolean isTemporary()
	{
		return false;
	}


	public String getFolderId() {
		return folderId;
	}

	/**
	 * The episode-list store keeps the package id (the identifier, which the parser writes from
	 * "packageId") in its language column under this name and reads it back through setLanguage.
	 */
	public String getStageName() {
		return digitalSignId;
	}

	/**
	 * The colour entries are kept by area name, which for a consultation is its own name.
	 */
	public String getAreaName() {
		return getName();
	}

	public boolean isAttended() {
		return attended;
	}

	public String getSectionId() {
		return sectionId;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	/**
	 * Writes the identifier field, the same one setIdentifier writes, so the two setters overwrite
	 * each other.
	 */
	public void setLanguage(String packageId) {
		this.digitalSignId = packageId;
	}

	public void setPackageUserValidatorId(String packageUserValidatorId) {
		this.packageUserValidatorId = packageUserValidatorId;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public void setPrestation(String prestation) {
		this.prestation = prestation;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setEpisodeServiceId(String episodeServiceId) {
		this.episodeServiceId = episodeServiceId;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * Sub label, tooltip, type name, status label and group name map to secondaryName, comment,
	 * typeName, statusText and categoryName.
	 */
	@Override
	public String getSubLabel() {
		return secondaryName;
	}

	@Override
	public String getTooltip() {
		return comment;
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	@Override
	public String getStatusLabel() {
		return statusText;
	}

	@Override
	public String getGroupName() {
		return categoryName;
	}

	// A consultation has no star, public flag, due date, export, cancel, icon, help or badge.
	@Override
	public boolean isStarred() {
		return false;
	}

	@Override
	public boolean isPublic() {
		return false;
	}

	@Override
	public boolean isOverdue() {
		return false;
	}

	@Override
	public boolean isExportable() {
		return false;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public String getStatusIcon() {
		return null;
	}

	@Override
	public String getHelpText() {
		return null;
	}

	@Override
	public String getBadge() {
		return null;
	}
}
