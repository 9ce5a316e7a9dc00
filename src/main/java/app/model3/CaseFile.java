/*
 * Carries the fields of one case or request as a mutable bean, filled through setters and read
 * through getters, with no logic beyond storing values. Some accessors share a field under another
 * name. getNumber reads reference and getMainDiagnosis reads note. setPetitionerServiceId,
 * setPetitionerDoctorId and setAdmissionType write reference, status and title. Where two setters
 * write one field, whichever runs last wins, so call order matters when filling an instance.
 * Several fields have only a getter or only a setter in this class.
 */
package app.model3;

import java.util.Calendar;

public class CaseFile {
	private String headline;
	private SelectOption typeOption;
	/**
	 * Boxed, so total and sequence can hold null, unlike the boolean flags, which start as false.
	 */
	private Integer total;
	private Integer sequence;
	/**
	 * Shared by setStatus and setPetitionerDoctorId; getStatus returns whichever was set last.
	 */
	private String status;
	/**
	 * Shared by setReference and setPetitionerServiceId and read through getNumber; this class has
	 * no getReference.
	 */
	private String reference;
	/**
	 * Shared by setTitle and setAdmissionType.
	 */
	private String title;
	private DisplayItem owner;
	/**
	 * The Calendar setters store the caller's object itself, so later changes to that Calendar
	 * show through the getter.
	 */
	private Calendar dueDate;
	private String patientName;
	private Calendar registeredAt;
	private SelectOption sourceOption;
	private Slot slot;
	private SelectOption resultOption;
	/**
	 * Returned by both getNote and getMainDiagnosis.
	 */
	private Note note;
	private String specialty;
	private String extraNotes;
	private String location;
	private String region;
	/**
	 * Separate from observations: getObservation and setObservation use this field, and
	 * getObservations reads the other one.
	 */
	private String observation;
	private String summary;
	private String description;
	private String doctor;
	private String comment;
	private String unit;
	private SelectOption stageOption;
	private String notes;
	private boolean urgent;
	private boolean archived;
	private boolean completed;
	private boolean pinned;
	private String registry;
	private String id;
	private String requestedHospital;
	private NamePair details;
	private String requestType;
	private String requestCode;
	private String caseType;
	private String caseSubtype;
	private String priority;
	private String expectedDate;
	/**
	 * A SelectOption, distinct from the nursingUnitId string that setNursingUnitId writes.
	 */
	private SelectOption nursingUnit;
	private String secondResponsibleId;
	private String reasonAdmissionId;
	private SelectOption responsibleService;
	private SelectOption responsibleDoctor;
	private String area;
	private String accommodation;
	private String isolationReason;
	private String observations;
	private String procedureType;
	private SelectOption isolation;
	private SelectOption telemetry;
	private SelectOption currentItem;
	private SelectOption lastItem;
	private String category;
	private Calendar date;
	/**
	 * Boxed, so either bound of the range can be null.
	 */
	private Integer minRange;
	private Integer maxRange;
	/**
	 * Same type as slot but a separate field, written only by setSort.
	 */
	private Slot sort;
	private String petitionerService;
	private String petitionerDoctor;
	private Calendar admissionDate;
	private String areaType;
	private boolean editable;
	private boolean showCancelButton;
	private boolean cancellableRequest;
	private boolean showSecondResponsible;
	private String secondResponsible;
	private String secondResponsibleSectionId;
	private String secondResponsibleRole;
	private String nursingUnitId;
	private DisplayItem filter;
	private SelectOption selectedItem;

	public void setTotal(Integer total) {
		this.total = total;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUrgent(boolean urgent) {
		this.urgent = urgent;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	/**
	 * Slot equality uses only its first part, so two slots with different display text can compare
	 * equal.
	 */
	public void setSlot(Slot slot) {
		this.slot = slot;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setOwner(DisplayItem owner) {
		this.owner = owner;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public void setTypeOption(SelectOption typeOption) {
		this.typeOption = typeOption;
	}

	public void setSourceOption(SelectOption sourceOption) {
		this.sourceOption = sourceOption;
	}

	/**
	 * Stores the given Calendar by reference, not as a copy.
	 */
	public void setDueDate(Calendar dueDate) {
		this.dueDate = dueDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setNote(Note note) {
		this.note = note;
	}

	public void setRegisteredAt(Calendar registeredAt) {
		this.registeredAt = registeredAt;
	}

	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public void setRegistry(String registry) {
		this.registry = registry;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setExtraNotes(String extraNotes) {
		this.extraNotes = extraNotes;
	}

	public void setObservation(String observation) {
		this.observation = observation;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setStageOption(SelectOption stageOption) {
		this.stageOption = stageOption;
	}

	public void setResultOption(SelectOption resultOption) {
		this.resultOption = resultOption;
	}

	public Calendar getDueDate() {
		return dueDate;
	}

	public Integer getSequence() {
		return sequence;
	}

	public Integer getTotal() {
		return total;
	}

	public String getHeadline() {
		return headline;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Reads reference, which both setReference and setPetitionerServiceId write.
	 */
	public String getNumber() {
		return reference;
	}

	public String getStatus() {
		return status;
	}

	public DisplayItem getOwner() {
		return owner;
	}

	public Slot getSlot() {
		return slot;
	}

	public String getComment() {
		return comment;
	}

	public String getLocation() {
		return location;
	}

	public String getDoctor() {
		return doctor;
	}

	public Note getNote() {
		return note;
	}

	public String getSpecialty() {
		return specialty;
	}

	public String getUnit() {
		return unit;
	}

	public String getExtraNotes() {
		return extraNotes;
	}

	public String getRegion() {
		return region;
	}

	public SelectOption getTypeOption() {
		return typeOption;
	}

	public SelectOption getStageOption() {
		return stageOption;
	}

	public SelectOption getSourceOption() {
		return sourceOption;
	}

	public String getObservation() {
		return observation;
	}

	public SelectOption getResultOption() {
		return resultOption;
	}

	/**
	 * None of id, requestedHospital, details, the request and case fields, priority or
	 * expectedDate has a setter in this class, so through this class's own methods they stay null.
	 */
	public String getId() {
		return id;
	}

	public String getRequestedHospital() {
		return requestedHospital;
	}

	public NamePair getDetails() {
		return details;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getRequestCode() {
		return requestCode;
	}

	public String getCaseType() {
		return caseType;
	}

	public String getCaseSubtype() {
		return caseSubtype;
	}

	public String getPriority() {
		return priority;
	}

	public String getExpectedDate() {
		return expectedDate;
	}

	/**
	 * Returns note, the same object as getNote.
	 */
	public Note getMainDiagnosis() {
		return note;
	}

	/**
	 * There is no setter for this SelectOption in this class; setNursingUnitId writes only the
	 * separate string.
	 */
	public SelectOption getNursingUnit() {
		return nursingUnit;
	}

	public String getSecondResponsibleId() {
		return secondResponsibleId;
	}

	public String getReasonAdmissionId() {
		return reasonAdmissionId;
	}

	/**
	 * Neither responsibleService nor responsibleDoctor has a setter in this class.
	 */
	public SelectOption getResponsibleService() {
		return responsibleService;
	}

	public SelectOption getResponsibleDoctor() {
		return responsibleDoctor;
	}

	public String getArea() {
		return area;
	}

	public String getAccommodation() {
		return accommodation;
	}

	public String getIsolationReason() {
		return isolationReason;
	}

	/**
	 * Reads observations, not the observation field used by getObservation.
	 */
	public String getObservations() {
		return observations;
	}

	public String getProcedureType() {
		return procedureType;
	}

	public SelectOption getIsolation() {
		return isolation;
	}

	/**
	 * telemetry has no setter in this class, unlike isolation, which setIsolation writes.
	 */
	public SelectOption getTelemetry() {
		return telemetry;
	}

	public void setCurrentItem(SelectOption currentItem) {
		this.currentItem = currentItem;
	}

	public void setLastItem(SelectOption lastItem) {
		this.lastItem = lastItem;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	public void setMinRange(Integer minRange) {
		this.minRange = minRange;
	}

	public void setMaxRange(Integer maxRange) {
		this.maxRange = maxRange;
	}

	public void setSort(Slot sort) {
		this.sort = sort;
	}

	public void setFilter(DisplayItem filter) {
		this.filter = filter;
	}

	public void setIsolation(SelectOption isolation) {
		this.isolation = isolation;
	}

	public void setSelectedItem(SelectOption selectedItem) {
		this.selectedItem = selectedItem;
	}

	public void setIsolationReason(String isolationReason) {
		this.isolationReason = isolationReason;
	}

	public void setAccommodation(String accommodation) {
		this.accommodation = accommodation;
	}

	public void setProcedureType(String procedureType) {
		this.procedureType = procedureType;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setReasonAdmissionId(String reasonAdmissionId) {
		this.reasonAdmissionId = reasonAdmissionId;
	}

	public void setSecondResponsibleId(String secondResponsibleId) {
		this.secondResponsibleId = secondResponsibleId;
	}

	/**
	 * Writes reference, replacing any value from setReference; getNumber then returns this id.
	 */
	public void setPetitionerServiceId(String petitionerServiceId) {
		this.reference = petitionerServiceId;
	}

	public void setPetitionerService(String petitionerService) {
		this.petitionerService = petitionerService;
	}

	public void setPetitionerDoctor(String petitionerDoctor) {
		this.petitionerDoctor = petitionerDoctor;
	}

	/**
	 * Writes status, so getStatus afterwards returns the doctor id instead of any status set
	 * earlier.
	 */
	public void setPetitionerDoctorId(String petitionerDoctorId) {
		this.status = petitionerDoctorId;
	}

	public void setAdmissionDate(Calendar admissionDate) {
		this.admissionDate = admissionDate;
	}

	public void setAreaType(String areaType) {
		this.areaType = areaType;
	}

	/**
	 * Writes title, so getTitle returns the admission type after this call.
	 */
	public void setAdmissionType(String admissionType) {
		this.title = admissionType;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setShowCancelButton(boolean showCancelButton) {
		this.showCancelButton = showCancelButton;
	}

	public void setCancellableRequest(boolean cancellableRequest) {
		this.cancellableRequest = cancellableRequest;
	}

	public void setShowSecondResponsible(boolean showSecondResponsible) {
		this.showSecondResponsible = showSecondResponsible;
	}

	public void setSecondResponsible(String secondResponsible) {
		this.secondResponsible = secondResponsible;
	}

	public void setSecondResponsibleSectionId(String secondResponsibleSectionId) {
		this.secondResponsibleSectionId = secondResponsibleSectionId;
	}

	public void setSecondResponsibleRole(String secondResponsibleRole) {
		this.secondResponsibleRole = secondResponsibleRole;
	}

	/**
	 * Writes the string id only; the SelectOption returned by getNursingUnit is untouched.
	 */
	public void setNursingUnitId(String nursingUnitId) {
		this.nursingUnitId = nursingUnitId;
	}
}
