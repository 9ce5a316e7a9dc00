package app.model3;

import com.zenvemex.iycp.R;
import java.util.Arrays;

import app.util2.StringUtils;

/**
 * name is fixed at construction and every other field is mutable. Subclasses supply matching and
 * state through the abstract methods.
 */
public abstract class Encounter {
	private final String name;
	protected String identifier;
	private boolean enabled;
	private boolean visible;
	private String displayName;
	private String longName;
	private String summary;
	private WardType ward;
	private String shortName;
	private String title;
	private String reference;
	private String stateDetail;
	private String stateSubtitle;
	private int priority;
	private String alias;
	private String description;
	private String category;
	private String origin;
	private String extra;
	private String note;
	private long createdAt;
	private boolean reviewed;
	private boolean printed;
	private boolean locked;
	private boolean flagged;
	private boolean archived;
	private boolean closed;
	private boolean remote;
	private boolean hidden;
	private boolean dirty;
	private boolean synced;
	private String procedureName;
	private boolean valid;
	private String owner;
	private String status;
	private String location;
	private String birthDate;
	private String gender;
	private int itemCount;
	private String secondName;
	private String phone;
	private String idCard;
	private String mobile;
	private String comments;
	private String text;
	private String ownerId;
	private String scopeId;
	private String sessionId;
	private String serviceId;
	private String appointmentId;
	private String episodeId;
	private String amountText;
	private String shortLabel;
	private String body;
	private boolean actionable;
	private int colorRes;
	private String remarks;
	private String displayText;
	private String episodeCode;
	private boolean data;
	private boolean mupCompleted;
	private boolean admissionPending;
	private String relationState;
	private Integer warningMessageId;
	private boolean pendingAlert;
	private boolean started;
	private String referenceId;
	private boolean editable;
	private String serviceCode;
	private boolean bookable;
	private String centerId;
	private String patientLabel;
	private boolean badge;
	private String city;
	private String link;
	private String patientId;
	private String firstName;
	private String kindCode;
	private String email;
	private boolean signed;
	private String diagnostic;
	private String responsibleDoctor;
	private String responsibleDoctorUsername;
	private String serviceAbbreviation;
	private String serviceAbbreviationAdmissionAct;
	private String severityLevel;
	private String resource;
	private boolean videoCall;
	private String service;
	private boolean isolated;
	private boolean necessaryReconcile;
	private boolean inIcu;
	private boolean resolveInterconsultationMandatory;
	private boolean emergencyConsultations;
	private boolean surgeryReportMandatory;
	private String prescriptionEpisodeId;
	private String orderEpisodeId;
	private String nursingTasksEpisodeId;
	private boolean showHistoryByPatient;
	private boolean notProtocolsAllowed;
	private boolean notMixesAllowed;
	private boolean notFavoritesAllowed;
	private String episodeType;
	private String processId;
	private String stateName;

	public Encounter(String name) {
		this.name = name;
		this.ward = WardType.fromName(name);
	}

	/**
	 * False for null and for any instance that is not an ExternalConsultation.
	 */
	public static boolean isDeferred(Encounter appointment2) {
		return appointment2 instanceof ExternalConsultation && ((ExternalConsultation)appointment2).isActive();
	}

	public String getLongNameAlias() {
		return getLongName();
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public String getDefaultName() {
		return getBaseName();
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * An empty display name falls back to getBaseName(); short and long names follow the same
	 * rule. The getRaw methods return the stored value unchanged.
	 */
	public String getDisplayName() {
		return StringUtils.isEmpty(displayName) ? getBaseName() : displayName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShortName() {
		return StringUtils.isEmpty(shortName) ? getBaseName() : shortName;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setStateDetail(String stateDetail) {
		this.stateDetail = stateDetail;
	}

	public String getLongName() {
		return StringUtils.isEmpty(longName) ? getBaseName() : longName;
	}

	public void setStateSubtitle(String stateSubtitle) {
		this.stateSubtitle = stateSubtitle;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	/**
	 * The ward is looked up at construction from the name the appointment is created under (its
	 * care area, as the parsers create it), and here from a stored ward name.
	 */
	public void setWardName(String wardName) {
		ward = WardType.fromName(wardName);
	}

	/**
	 * The episode's code is its id, which the parsers write through setEpisodeId; both names read
	 * and write that one value.
	 */
	public void setCode(String code) {
		this.episodeId = code;
	}

	public String getRawLongName() {
		return longName;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public String getCategory() {
		return category;
	}

	public void setReviewed(boolean reviewed) {
		this.reviewed = reviewed;
	}

	/**
	 * priority becomes the color, and identifier serves as both label and key.
	 */
	public ColorEntry toSnapshot() {
		ColorEntry colorEntry = new ColorEntry();
		colorEntry.setColor(priority);
		colorEntry.setLabel(identifier);
		colorEntry.setKey(identifier);
		return colorEntry;
	}

	public void setPrinted(boolean printed) {
		this.printed = printed;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public abstract String getSubLabel();

	public abstract boolean matches(LabeledCode labeledCode);

	public String getRawDisplayName() {
		return displayName;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getOrigin() {
		return origin;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public abstract Integer getBadgeRes();

	public String getNote() {
		return note;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public abstract String getDetail();

	public void setLongName(String longName) {
		this.longName = longName;
	}

	public String getSummary() {
		return summary;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDescription() {
		return description;
	}

	public void setRemote(boolean remote) {
		this.remote = remote;
	}

	public String getExtra() {
		return extra;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getWardCode() {
		return ward.getCode();
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getPriority() {
		return priority;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setSynced(boolean synced) {
		this.synced = synced;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getRawShortName() {
		return shortName;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * Decided by the constructor name alone, not by the ward or category.
	 */
	public boolean isHospitalization() {
		return Department.isHospitalization(name);
	}

	public boolean supportsMup() {
		return Department.isNotSurgery(name);
	}

	public boolean supportsImages() {
		return Department.isNotSurgery(name);
	}

	public boolean allowsPrescriptions() {
		return !StringUtils.isEmpty(prescriptionEpisodeId);
	}

	public String resolveFormId(String label, String defaultName, boolean b) {
		return resolveEpisodeId(label, defaultName, b);
	}

	public String buildPayload(String label, String defaultName, boolean b) {
		return resolveEpisodeId(label, defaultName, b);
	}

	public boolean isDischargeable(LabeledCode labeledCode) {
		return matches(labeledCode);
	}

	/**
	 * False only when no display name is set and hasDetails() is true; every other combination
	 * gives true.
	 */
	public boolean hasPendingDetails() {
		return !StringUtils.isEmpty(getRawDisplayName()) || !hasDetails();
	}

	public boolean isFlagged() {
		return flagged;
	}

	public boolean isArchived() {
		return archived;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public boolean isReviewed() {
		return reviewed;
	}

	public String getAlias() {
		return alias;
	}

	public boolean isPrinted() {
		return printed;
	}

	public String getName() {
		return name;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getStateCode() {
		return ward.getColor();
	}

	public boolean isDirty() {
		return dirty;
	}

	public String getTitle() {
		return title;
	}

	public boolean isClosed() {
		return closed;
	}

	public String getReference() {
		return reference;
	}

	public String getStateDetail() {
		return stateDetail;
	}

	public String getStateSubtitle() {
		return stateSubtitle;
	}

	public abstract boolean isAvailable();

	public String getStateName() {
		// Returns the ward's name as it is, null included.
		return ward.getName() == null ? null : ward.getName();
	}

	public String getCode() {
		return episodeId;
	}

	public boolean isRemote() {
		return remote;
	}

	public boolean isSynced() {
		return synced;
	}

	public abstract boolean isOnHold();

	public abstract boolean isStarred();

	public boolean isHidden() {
		return hidden;
	}

	public boolean isLocked() {
		return locked;
	}

	public abstract String getGroupName();
	public abstract boolean isSameAppointment(Encounter appointment);
	public abstract boolean isOpen();
	public abstract boolean isPrivate();
	public abstract boolean isPublic();
	public abstract boolean isTemporary();
	public abstract boolean isPending();
	public abstract boolean isOverdue();
	public abstract String getStatusIcon();
	public abstract boolean isRequired();
	public abstract boolean isBlocked();
	public abstract boolean isExportable();
	public abstract boolean isExpired();
	public abstract boolean isCancelled();
	public abstract int getCount();
	public abstract boolean isLinked();
	public abstract String getTooltip();
	public abstract String getHelpText();
	public abstract int getLevel();
	public abstract String resolveEpisodeId(String label, String defaultName, boolean b);
	public abstract boolean sameAs(String code);
	public abstract boolean hasDetails();
	public abstract String getBadge();
	public abstract String getBaseName();
	public abstract String getCaption();
	public abstract String getTypeName();
	public abstract String getStatusLabel();
	public abstract String getSubtitle();

	public enum Status {

		/**
		 * fromId matches the first argument. Labels are separate strings and are never used for
		 * lookup.
		 */
		ACTIVE("ACTIVO", R.string.appointment2_active, "active"),
		APPOINTED("CITADO", R.string.appointment2_appointed, "appointmented"),
		CLOSED("CERRADO", R.string.appointment2_closed, "closed");

		private final String id;
		private final int code;
		private final String label;

		Status(String id, int code, String label) {
			this.id = id;
			this.label = label;
			this.code = code;
		}

		/**
		 * A null status throws, and a null id never matches.
		 */
		public static boolean matchesId(String id, Status status) {
			return idEquals(id, status);
		}

		/**
		 * Returns the first status whose id equals the argument exactly, or null when none does.
		 */
		public static Status fromId(String id) {
			return (Status) Arrays.stream(Status.values()).filter(new IdMatcher(id)).findFirst().orElse(null);
		}

		private static boolean idEquals(String id, Status status) {
			return status.getId().equals(id);
		}

		public String getId() {
			return id;
		}

		public String getLabel() {
			return label;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * The responsible doctor's user name, which Worker.canAccessAdmission compares with the worker's
	 * (Worker.setUsername).
	 */
	public String getUnit() {
		return responsibleDoctorUsername;
	}

	/**
	 * The care area the episode is created under, which Worker compares with the area names.
	 */
	public String getDepartmentId() {
		return name;
	}

	public String getProcedureName() {
		return procedureName;
	}

	public boolean isValid() {
		return valid;
	}

	public String getOwner() {
		return owner;
	}

	public String getStatus() {
		return status;
	}

	public String getLocation() {
		return location;
	}

	/**
	 * The stores key an episode's row by this value and find it again by the episode's code
	 * (LocalEntryRepository.loadOne): the episode id that the parsers write, under this name too.
	 */
	public String getLastName() {
		return episodeId;
	}

	/**
	 * The stores keep the episode's admission date under this name (getCreatedAt).
	 */
	public long getModifiedTime() {
		return createdAt;
	}

	/**
	 * The patient an episode is listed under (the episode list's page key): the patient id that the
	 * parsers write, under this name too.
	 */
	public String getAddress() {
		return patientId;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public String getGender() {
		return gender;
	}

	public int getItemCount() {
		return itemCount;
	}

	public String getSecondName() {
		return secondName;
	}

	public String getPhone() {
		return phone;
	}

	public String getIdCard() {
		return idCard;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * The episode's diagnosis, which the parsers write (setDiagnostic): the episode-list store keeps
	 * it under this name in its label column and reads it back through setDiagnostic (a surgery
	 * episode's store keeps its episode id under this name: SurgeryEpisode).
	 */
	public String getDocumentNo() {
		return diagnostic;
	}

	/**
	 * The episode-list store keeps this value in its summary column and reads it back as the email.
	 */
	public String getPostalCode() {
		return email;
	}

	public String getComments() {
		return comments;
	}

	/**
	 * The episode-list store keeps this value as the issuer and reads it back as the location.
	 */
	public String getAssistant() {
		return getLocation();
	}

	/**
	 * The episode-list store keeps this value as the description and reads it back as such.
	 */
	public String getHint() {
		return getDescription();
	}

	/**
	 * A listed episode's patient row is keyed by the center and the patient id the parsers write.
	 */
	public String getSourceKey() {
		return centerId;
	}

	/**
	 * A listed episode's patient row is keyed by the center and the patient id the parsers write.
	 */
	public String getSourceType() {
		return patientId;
	}

	/**
	 * The episode's id, under which the stores key its row and find it again by the episode's
	 * code (each handler's findRecord): the id the parsers write through setEpisodeId.
	 */
	public String getItemId() {
		return episodeId;
	}

	public String getText() {
		return text;
	}

	public String getOwnerId() {
		return ownerId;
	}

	/**
	 * The id of the patient the appointment belongs to, under which the stores find it again by the
	 * patient (each handler's findRecordById): the parsers write it through setPatientId, the
	 * patient list's orders through setId; both names read and write that one value.
	 */
	public String getId() {
		return patientId;
	}

	public String getScopeId() {
		return scopeId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getServiceId() {
		return serviceId;
	}

	/**
	 * Sent as the service id, as the scribe's patient info sends getServiceId.
	 */
	public String getServiceRef() {
		return serviceId;
	}

	public String getAppointmentId() {
		return appointmentId;
	}

	public String getEpisodeId() {
		return episodeId;
	}

	/**
	 * The episode list's row heads each episode with its ward, in the ward's colour (getStateCode):
	 * the ward's name, which the episode stores keep (getStateName).
	 */
	public String getStateLabel() {
		return getStateName();
	}

	public String getAmountText() {
		return amountText;
	}

	public int getIconResId() {
		return priority;
	}

	public String getShortLabel() {
		return shortLabel;
	}

	public String getBody() {
		return body;
	}

	public boolean isActionable() {
		return actionable;
	}

	public int getColorRes() {
		return colorRes;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getDisplayText() {
		return displayText;
	}

	public String getPriorityCode() {
		return severityLevel;
	}

	public String getState() {
		return identifier;
	}

	/**
	 * The episode's state colour: the screens paint with it (applyColors) under this name too.
	 */
	public int getWidth() {
		return priority;
	}

	/**
	 * The episode's id, as an Episode's key is its code.
	 */
	public String getKey() {
		return episodeId;
	}

	/**
	 * The service part of a case reference: the episode's name, as EpisodeReference builds it.
	 */
	public String getSubtype() {
		return name;
	}

	/**
	 * The value of a case reference: the episode's code, as EpisodeReference builds it.
	 */
	public String getFilterValue() {
		return episodeId;
	}

	/**
	 * The service part of a case reference: the episode's name, as EpisodeReference builds it.
	 */
	public String getFilterExtra() {
		return name;
	}

	public String getEpisodeCode() {
		return episodeCode;
	}

	public boolean hasData() {
		return data;
	}

	public boolean isMupCompleted() {
		return mupCompleted;
	}

	public boolean isAdmissionPending() {
		return admissionPending;
	}

	public String getCareArea() {
		return name;
	}

	public String getRelationState() {
		return relationState;
	}

	public Integer getWarningMessageId() {
		return warningMessageId;
	}

	public boolean hasPendingAlert() {
		return pendingAlert;
	}

	/**
	 * The episode's state colour: the screens paint with it (applyColors) under this name too.
	 */
	public int getPageWidth() {
		return priority;
	}

	public boolean isStarted() {
		return started;
	}

	public String getReferenceId() {
		return referenceId;
	}

	/**
	 * Sections are looked up by the episode's long name, as the other section lookups do.
	 */
	public String getItemFilter() {
		return getLongName();
	}

	/**
	 * Sections are chosen by the area's name, as the other section lookups choose them.
	 */
	public String getSectionKey() {
		return name;
	}

	/**
	 * The episode's state colour: the screens paint with it (applyColors) under this name too.
	 */
	public int getSessionKey() {
		return priority;
	}

	public boolean isEditable() {
		return editable;
	}

	/**
	 * The episode's state colour: the screens paint their bars with it under these names.
	 */
	public int getColor() {
		return priority;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	/**
	 * The consent's record request sends it as the episode id (ClinicalRepository.fetchMainItem).
	 */
	public String getLabel() {
		return episodeId;
	}

	/**
	 * The service part of a case reference is the episode's name, as the episode screens build it.
	 */
	public String getServiceKey() {
		return name;
	}

	/**
	 * The nursing work plan takes the process id as its second value.
	 */
	public String getEpisodeKey() {
		return processId;
	}

	/**
	 * The episode's state colour: the screens paint with it (applyColors) under this name too.
	 */
	public int getProgress() {
		return priority;
	}

	/**
	 * The episode's state colour: the screens paint with it (applyColors) under this name too.
	 */
	public int getMessage() {
		return priority;
	}

	public boolean isBookable() {
		return bookable;
	}

	public String getCenterId() {
		return centerId;
	}

	public int getThemeColor() {
		return priority;
	}

	/**
	 * The service part of a case reference: the episode's name, as EpisodeReference builds it.
	 */
	public String getDepartmentCode() {
		return name;
	}

	/**
	 * The value of a case reference: the episode's code, as EpisodeReference builds it.
	 */
	public String getNumber() {
		return episodeId;
	}

	/**
	 * The episode's state colour: the screens paint with it (applyColors) under this name too.
	 * FilingState picks a surgery's checklist page by it.
	 */
	public int getTypeId() {
		return priority;
	}

	/**
	 * The episode's code, which the patient screen opens with (as PatientNavigator.openForVisit).
	 */
	public String getHeaderField() {
		return episodeId;
	}

	/**
	 * The first part of a case reference: the center, as EpisodeReference builds it.
	 */
	public String getRecordCode() {
		return centerId;
	}

	/**
	 * The value of a case reference: the episode's code, as EpisodeReference builds it.
	 */
	public String getPatientCode() {
		return episodeId;
	}

	public int getStatusColor() {
		return priority;
	}

	public int getColorValue() {
		return priority;
	}

	public int getTintColor() {
		return priority;
	}

	public String getPatientLabel() {
		return patientLabel;
	}

	public boolean hasBadge() {
		return badge;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	public String getKindCode() {
		return kindCode;
	}

	public void setKindCode(String kindCode) {
		this.kindCode = kindCode;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setModifiedTime(long modifiedTime) {
		this.createdAt = modifiedTime;
	}

	public void setAddress(String address) {
		this.patientId = address;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * The surgery list keeps its rows under the center (PatientMapper's group id) and reads it back
	 * here: the center the parsers write through setCenterId.
	 */
	public void setPersonId(String personId) {
		this.centerId = personId;
	}

	public void setSigned(boolean signed) {
		this.signed = signed;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setEpisodeId(String episodeId) {
		this.episodeId = episodeId;
	}

	/**
	 * The admission date is the episode's start, which the screens show with the stay's length
	 * (getCreatedAt, DetailsBinder).
	 */
	public void setAdmissionDate(long admissionDate) {
		this.createdAt = admissionDate;
	}

	public void setDiagnostic(String diagnostic) {
		this.diagnostic = diagnostic;
	}

	public String getDiagnostic() {
		return diagnostic;
	}

	public void setEpisodeState(String episodeState) {
		this.identifier = episodeState;
	}

	public void setStateColor(int stateColor) {
		this.priority = stateColor;
	}

	public void setResponsibleDoctor(String responsibleDoctor) {
		this.responsibleDoctor = responsibleDoctor;
	}

	public void setResponsibleDoctorUsername(String responsibleDoctorUsername) {
		this.responsibleDoctorUsername = responsibleDoctorUsername;
	}

	public void setServiceAbbreviation(String serviceAbbreviation) {
		this.serviceAbbreviation = serviceAbbreviation;
	}

	public void setServiceAbbreviationAdmissionAct(String serviceAbbreviationAdmissionAct) {
		this.serviceAbbreviationAdmissionAct = serviceAbbreviationAdmissionAct;
	}

	public void setSeverityLevel(String severityLevel) {
		this.severityLevel = severityLevel;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public void setVideoCall(boolean videoCall) {
		this.videoCall = videoCall;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setIsolated(boolean isolated) {
		this.isolated = isolated;
	}

	public void setNecessaryReconcile(boolean necessaryReconcile) {
		this.necessaryReconcile = necessaryReconcile;
	}

	public void setInIcu(boolean inIcu) {
		this.inIcu = inIcu;
	}

	public void setResolveInterconsultationMandatory(boolean resolveInterconsultationMandatory) {
		this.resolveInterconsultationMandatory = resolveInterconsultationMandatory;
	}

	public void setEmergencyConsultations(boolean emergencyConsultations) {
		this.emergencyConsultations = emergencyConsultations;
	}

	public void setSurgeryReportMandatory(boolean surgeryReportMandatory) {
		this.surgeryReportMandatory = surgeryReportMandatory;
	}

	public void setPrescriptionEpisodeId(String prescriptionEpisodeId) {
		this.prescriptionEpisodeId = prescriptionEpisodeId;
	}

	public void setOrderEpisodeId(String orderEpisodeId) {
		this.orderEpisodeId = orderEpisodeId;
	}

	public void setNursingTasksEpisodeId(String nursingTasksEpisodeId) {
		this.nursingTasksEpisodeId = nursingTasksEpisodeId;
	}

	public void setShowHistoryByPatient(boolean showHistoryByPatient) {
		this.showHistoryByPatient = showHistoryByPatient;
	}

	public void setNotProtocolsAllowed(boolean notProtocolsAllowed) {
		this.notProtocolsAllowed = notProtocolsAllowed;
	}

	public void setNotMixesAllowed(boolean notMixesAllowed) {
		this.notMixesAllowed = notMixesAllowed;
	}

	public void setNotFavoritesAllowed(boolean notFavoritesAllowed) {
		this.notFavoritesAllowed = notFavoritesAllowed;
	}

	public void setEpisodeType(String episodeType) {
		this.episodeType = episodeType;
	}

	public void setCenterId(String centerId) {
		this.centerId = centerId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getProcessId() {
		return processId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setLastName(String lastName) {
		this.episodeId = lastName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setDocumentNo(String documentNo) {
		this.diagnostic = documentNo;
	}

	public void setId(String id) {
		this.patientId = id;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
