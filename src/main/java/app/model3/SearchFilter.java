/*
 * Holds the selections and option lists behind a search filter screen, plus flags for dates,
 * sorting and restricted or hidden items. Callers fill it through setters and add/remove helpers,
 * and many getters and setters are aliases for the same list, such as getNurses, getWards,
 * getNurseUnits and getUnitList. matches then decides, for a user and status, whether nothing
 * narrows the filter: no listed option chosen, selections equal to the expected ones, date today
 * and no sort. Setters keep the caller's list object, so later changes to that list show up here.
 */
package app.model3;

import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class SearchFilter
{
	/**
	 * types backs the type options: addTypeOption, removeTypeOption, setTypeOptions and
	 * getTypeOptions.
	 */
	private List types = new ArrayList();

	private List priorities = new ArrayList();
	private List unitList = new ArrayList();
	/**
	 * Stays null while the chosen day is today; see setDate and getDate.
	 */
	private Calendar date;
	private boolean startDateSet;
	private boolean endDateSet;
	private boolean includeFlagged;
	private boolean sorted;
	private boolean includeRestricted;
	private boolean includeHidden;
	private boolean closedOnly;
	private SortOrder sortOrder;

	/**
	 * unitNames holds the selected values, roomNames the selected types and stateNames the
	 * selected states; each ToExpect list holds what that selection is compared against in
	 * matches.
	 */
	private List unitNames = new ArrayList();
	private List unitNamesToExpect = new ArrayList();
	private List roomNames = new ArrayList();
	private List roomNamesToExpect = new ArrayList();
	private List categoryNames = new ArrayList();
	private List stateOptions = new ArrayList();
	private List roomOptions = new ArrayList();
	private List doctorOptions = new ArrayList();

	private List categoryOptions = new ArrayList();
	private List stageOptions = new ArrayList();
	private List stateNames = new ArrayList();
	private List stateNamesToExpect = new ArrayList();
	private List sourceOptions = new ArrayList();
	/**
	 * Defaults to ReportType.DATE until setDateMode replaces it.
	 */
	private ReportType dateMode = ReportType.DATE;
	private boolean loaded;
	private List<SelectOption> hospAttStates = new ArrayList();
	private List<SelectOption> sections = new ArrayList();
	private List<SelectOption> services = new ArrayList();
	private List episodeStates = new ArrayList();
	private List circuits = new ArrayList();
	private List surgeryRooms = new ArrayList();
	private List anesthesia = new ArrayList();
	private List doctors = new ArrayList();
	private List prestations = new ArrayList();
	private List cexRooms = new ArrayList();
	private List cexDiaryNames = new ArrayList();
	private List hospAttAreas = new ArrayList();
	private boolean emergencyOnly;
	/**
	 * Starts null, unlike the lists above, so getServiceOptions returns null until
	 * setServiceOptions runs.
	 */
	private List<SelectOption> serviceOptions;
	private boolean editable;
	private boolean editableFlag;
	private boolean readOnly;
	private boolean readOnlyFlag;
	private List<SelectOption> activeOptions;
	private List<SelectOption> sectionOptions;
	private boolean flagE;
	private boolean likeFilter;
	private boolean flagTwo;
	private boolean flagThree;
	private boolean likeMovement;

	private boolean isRoomOptionsEmpty()
	{
		return roomOptions.isEmpty();
	}

	private boolean isCategoryFilterUnset()
	{
		// True when both date flags agree (both set or both unset) and no category option is
		// chosen; one date flag set alone fails it.
		return startDateSet == endDateSet && categoryOptions.isEmpty();
	}

	private boolean isPriorityOptionsEmpty()
	{
		return priorities.isEmpty();
	}

	private boolean isSourceOptionsEmpty()
	{
		return sourceOptions.isEmpty();
	}

	private boolean isTypeOptionsEmpty()
	{
		return types.isEmpty();
	}

	public void removeTypeOption(SelectOption value)
	{
		// The remove helpers in this style skip a null list and remove only the first equal entry;
		// removing an absent value does nothing.
		if (types != null)
		{
			types.remove(value);
		}
	}

	private boolean isStageOptionsEmpty()
	{
		return stageOptions.isEmpty();
	}

	/**
	 * Same size plus set containment, so order is ignored: selected [A, B] and expected [B, A]
	 * match, while [A] against [A, B] fails on size. Duplicates are judged only by count.
	 */
	private boolean isSelectedStatesMatch()
	{
		if (stateNames.size() != stateNamesToExpect.size())
		{
			return false;
		}

		return new HashSet(stateNames).containsAll(stateNamesToExpect);
	}

	private boolean isDoctorOptionsEmpty()
	{
		return doctorOptions.isEmpty();
	}

	private boolean isUnitListEmpty()
	{
		return CollectionUtils.isEmptyList(unitList);
	}

	private boolean isSelectedValuesMatch()
	{
		// Same test as isSelectedStatesMatch, for unitNames against unitNamesToExpect.
		if (unitNames.size() != unitNamesToExpect.size())
		{
			return false;
		}
		return new HashSet(unitNames).containsAll(unitNamesToExpect);
	}

	private boolean isSelectedTypesMatch()
	{
		// Same test again, for roomNames against roomNamesToExpect.
		if (roomNames.size() != roomNamesToExpect.size())
		{
			return false;
		}
		return new HashSet(roomNames).containsAll(roomNamesToExpect);
	}

	private boolean isStateOptionsEmpty()
	{
		return stateOptions.isEmpty();
	}

	private boolean isNotClosedOnly()
	{
		return !closedOnly;
	}

	public List getUnitList()
	{
		return unitList;
	}

	public List getStateOptions()
	{
		return stateOptions;
	}

	/**
	 * Stores the list itself, not a copy, so changes the caller makes later change what matches
	 * expects.
	 */
	public void setExpectedValues(List names)
	{
		this.unitNamesToExpect = names;
	}

	public void setExpectedTypes(List names)
	{
		this.roomNamesToExpect = names;
	}

	public void setExpectedStates(List names)
	{
		this.stateNamesToExpect = names;
	}

	public void setSorted(boolean sorted)
	{
		this.sorted = sorted;
	}

	/**
	 * The index is matched against SortOrder ordinals among the options for this context; see
	 * SortOrder.fromIndex.
	 */
	public void setSortOrderFrom(String context, int index)
	{
		this.sortOrder = SortOrder.fromIndex(context, index);
	}

	/**
	 * Applies only to users who cannot edit with this code; user must not be null.
	 */
	public boolean isStartDateApplicable(Worker user, String status)
	{
		return !user.canEditWithCode(status) && startDateSet;
	}

	/**
	 * The counterpart of isStartDateApplicable: only users who can edit with this code, and only
	 * when restricted items are included.
	 */
	public boolean isRestrictedApplicable(Worker user, String status)
	{
		return user.canEditWithCode(status) && includeRestricted;
	}

	public boolean isIncludeHidden()
	{
		return includeHidden;
	}

	public boolean matches(Worker user, String status)
	{
		// Read up front; only the date check below uses it.
		Calendar today = Calendar.getInstance();

		// Users who can edit with this code skip every other check; the answer is just
		// includeRestricted.
		if (user.canEditWithCode(status))
		{
			return includeRestricted;
		}

		// The listed option lists must be empty, the three selections must equal their expected
		// lists, the date flags must agree and closedOnly must be off; lists such as sections,
		// services or doctors do not take part. The checks short-circuit in this order.
		boolean result = isCategoryFilterUnset() &&
				isSelectedValuesMatch() &&
				isSelectedTypesMatch() &&
				isTypeOptionsEmpty() &&
				isStageOptionsEmpty() &&
				isRoomOptionsEmpty() &&
				isDoctorOptionsEmpty() &&
				isUnitListEmpty() &&
				isStateOptionsEmpty() &&
				isSelectedStatesMatch() &&
				isNotClosedOnly() &&
				isSourceOptionsEmpty() &&
				isPriorityOptionsEmpty();
		if (!result)
		{
			return false;
		}

		// Compared by year, month and day only, so any time of today passes; a null date counts as
		// today.
		if (date != null &&
				(date.get(Calendar.YEAR) != today.get(Calendar.YEAR) ||
						date.get(Calendar.MONTH) != today.get(Calendar.MONTH) ||
						date.get(Calendar.DATE) != today.get(Calendar.DATE)))
		{
			return false;
		}
		// A null sort order counts the same as NONE.
		if (sortOrder != null && sortOrder != SortOrder.NONE)
		{
			return false;
		}

		return true;
	}

	public boolean isSorted()
	{
		return sorted;
	}

	public SortOrder getSortOrder()
	{
		return sortOrder;
	}

	public void removeSelectedValue(SelectOption value)
	{
		if (unitNames != null)
		{
			unitNames.remove(value);
		}
	}

	public void removeSelectedType(SelectOption value)
	{
		if (roomNames != null)
		{
			roomNames.remove(value);
		}
	}

	/**
	 * The add helpers in this style create the list if it is null and skip values already present,
	 * so each option appears at most once.
	 */
	public void addRoomOption(SelectOption value)
	{
		if (roomOptions == null)
		{
			roomOptions = new ArrayList();
		}
		if (!roomOptions.contains(value))
		{
			roomOptions.add(value);
		}
	}

	public void addTypeOption(SelectOption value)
	{
		if (types == null)
		{
			types = new ArrayList();
		}
		if (!types.contains(value))
		{
			types.add(value);
		}
	}

	public boolean isClosedOnly()
	{
		return closedOnly;
	}

	/**
	 * Removes without a null check, so categoryOptions must not have been set to null.
	 */
	public void removeCategoryOption(SelectOption value)
	{
		categoryOptions.remove(value);
	}

	public void removeCategoryName(SelectOption value)
	{
		categoryNames.remove(value);
	}

	public void addSelectedValue(SelectOption value)
	{
		if (unitNames == null)
		{
			// Lazily creates the list so adding works even after setSelectedValues(null).
			unitNames = new ArrayList();
		}
		if (!unitNames.contains(value))
		{
			unitNames.add(value);
		}
	}

	/**
	 * Replaces the selection with the caller's list, which later add and remove calls then modify
	 * in place.
	 */
	public void setSelectedValues(List values)
	{
		unitNames = values;
	}

	public void setRoomOptions(List roomOptions)
	{
		this.roomOptions = roomOptions;
	}

	public void removePriorityOption(SelectOption value)
	{
		if (priorities != null)
		{
			priorities.remove(value);
		}
	}

	public void addSelectedType(SelectOption value)
	{
		if (roomNames == null)
		{
			roomNames = new ArrayList();
		}
		if (!roomNames.contains(value))
		{
			roomNames.add(value);
		}
	}

	public void addPriorityOption(SelectOption value)
	{
		if (priorities == null)
		{
			priorities = new ArrayList();
		}
		if (!priorities.contains(value))
		{
			priorities.add(value);
		}
	}

	public void removeSourceOption(SelectOption option)
	{
		if (sourceOptions != null)
		{
			sourceOptions.remove(option);
		}
	}

	public void addCategoryOption(SelectOption value)
	{
		if (categoryOptions == null)
		{
			categoryOptions = new ArrayList();
		}
		if (!categoryOptions.contains(value))
		{
			categoryOptions.add(value);
		}
	}

	public void addCategoryName(SelectOption value)
	{
		// No null check and no lazy creation here, so categoryNames must be non-null; duplicates
		// are still skipped.
		if (!categoryNames.contains(value))
		{
			categoryNames.add(value);
		}
	}

	public void setTypeOptions(List typeOptions)
	{
		this.types = typeOptions;
	}

	public void setSelectedTypes(List selectedTypes)
	{
		this.roomNames = selectedTypes;
	}

	public void addSourceOption(SelectOption option)
	{
		if (sourceOptions == null)
		{
			sourceOptions = new ArrayList();
		}
		if (!sourceOptions.contains(option))
		{
			sourceOptions.add(option);
		}
	}

	public void setSelectedStates(List selectedStates)
	{
		// matches reads this list's size, so it must not be null by the time matches runs.
		this.stateNames = selectedStates;
	}

	public void setDoctorOptions(List doctorOptions)
	{
		this.doctorOptions = doctorOptions;
	}

	public void setCategoryOptions(List categoryOptions)
	{
		this.categoryOptions = categoryOptions;
	}

	public void setCategoryNames(List categoryNames)
	{
		this.categoryNames = categoryNames;
	}

	public void addUnitOption(SelectOption value)
	{
		if (unitList == null)
		{
			unitList = new ArrayList();
		}
		if (!unitList.contains(value))
		{
			unitList.add(value);
		}
	}

	public void removeRoomOption(SelectOption value)
	{
		if (roomOptions != null)
		{
			roomOptions.remove(value);
		}
	}

	/**
	 * A date on today's day is stored as null, so setting today at 09:00 leaves getDate returning
	 * the current moment and getItems returning null; any other day is kept as given.
	 */
	public void setDate(Calendar date)
	{
		this.date = null;
		if (date != null)
		{
			if (!CalendarUtils.isSameDay(date.getTimeInMillis(),
					Calendar.getInstance().getTimeInMillis()))
			{
				this.date = date;
			}
		}
	}

	public Calendar getDate()
	{
		if (date == null)
		{
			// Never returns null: with no stored date it returns a new Calendar for now, a fresh
			// one on each call.
			return Calendar.getInstance();
		}
		return date;
	}

	public void removeUnitOption(SelectOption value)
	{
		// Creates an empty list first when null, so removing from a null unit list leaves an empty
		// one instead of failing.
		if (unitList == null)
		{
			unitList = new ArrayList();
		}
		unitList.remove(value);
	}

	public void removeSelectedState(SelectOption value)
	{
		if (stateNames != null)
		{
			stateNames.remove(value);
		}
	}

	public void setStateOptions(List stateOptions)
	{
		this.stateOptions = stateOptions;
	}

	public void removeStateOption(SelectOption value)
	{
		if (stateOptions != null)
		{
			stateOptions.remove(value);
		}
	}

	/**
	 * Needs stageOptions non-null, unlike addStageOption, which creates it.
	 */
	public void removeStageOption(SelectOption value)
	{
		stageOptions.remove(value);
	}

	public void addStageOption(SelectOption value)
	{
		if (stageOptions == null)
		{
			stageOptions = new ArrayList();
		}
		if (!stageOptions.contains(value))
		{
			stageOptions.add(value);
		}
	}

	public void setStageOptions(List stageOptions)
	{
		this.stageOptions = stageOptions;
	}

	public void removeDoctorOption(SelectOption value)
	{
		if (doctorOptions != null)
		{
			doctorOptions.remove(value);
		}
	}

	public void addSelectedState(SelectOption value)
	{
		if (stateNames == null)
		{
			stateNames = new ArrayList();
		}
		if (!stateNames.contains(value))
		{
			stateNames.add(value);
		}
	}

	public void addDoctorOption(SelectOption value)
	{
		if (doctorOptions == null)
		{
			doctorOptions = new ArrayList();
		}
		if (!doctorOptions.contains(value))
		{
			doctorOptions.add(value);
		}
	}

	public void addStateOption(SelectOption value)
	{
		if (stateOptions == null)
		{
			stateOptions = new ArrayList();
		}
		if (!stateOptions.contains(value))
		{
			stateOptions.add(value);
		}
	}

	public void setUnitList(List unitList)
	{
		this.unitList = unitList;
	}

	public void setClosedOnly(boolean closed)
	{
		this.closedOnly = closed;
	}

	public void setStartDateSet(boolean startDateSet)
	{
		this.startDateSet = startDateSet;
	}

	public List getSelectedValues()
	{
		return unitNames;
	}

	public List getSelectedTypes()
	{
		return roomNames;
	}

	public void setIncludeRestricted(boolean includeRestricted)
	{
		this.includeRestricted = includeRestricted;
	}

	public void setIncludeHidden(boolean includeHidden)
	{
		this.includeHidden = includeHidden;
	}

	public void setEndDateSet(boolean endDateSet)
	{
		this.endDateSet = endDateSet;
	}

	public void setIncludeFlagged(boolean includeFlagged)
	{
		this.includeFlagged = includeFlagged;
	}

	public void setSourceOptions(List sourceOptions)
	{
		this.sourceOptions = sourceOptions;
	}

	public void setPriorityOptions(List priorityOptions)
	{
		this.priorities = priorityOptions;
	}

	public void setDateMode(ReportType index)
	{
		this.dateMode = index;
	}

	public ReportType getDateMode()
	{
		return dateMode;
	}

	public List getCategoryOptions()
	{
		return categoryOptions;
	}

	public List getCategoryNames()
	{
		return categoryNames;
	}

	public List getRoomOptions()
	{
		return roomOptions;
	}

	public List getTypeOptions()
	{
		return types;
	}

	public List getPriorityOptions()
	{
		return priorities;
	}

	public List getSelectedStates()
	{
		return stateNames;
	}

	public List getStageOptions()
	{
		return stageOptions;
	}

	public List getSourceOptions()
	{
		return sourceOptions;
	}

	public List getDoctorOptions()
	{
		return doctorOptions;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public List<SelectOption> getHospAttStates() {
		return hospAttStates;
	}

	public List<SelectOption> getSections() {
		return sections;
	}

	public List<SelectOption> getServices() {
		return services;
	}

	public List getEpisodeStates() {
		return episodeStates;
	}

	public List getCircuits() {
		return circuits;
	}

	public List getSurgeryRooms() {
		return surgeryRooms;
	}

	public List getAnesthesia() {
		return anesthesia;
	}

	public List getDoctors() {
		return doctors;
	}

	/**
	 * unitList is reached under several names: getNurses, getNurseUnits, getWards and getUnitList,
	 * and written by setNurses, setNurseUnits and setUnitList.
	 */
	public List getNurses() {
		return unitList;
	}

	public List getPrestations() {
		return prestations;
	}

	public List getCexRooms() {
		return cexRooms;
	}

	public List getCexDiaryNames() {
		return cexDiaryNames;
	}

	public List getHospAttAreas() {
		return hospAttAreas;
	}

	/**
	 * Returns hospAttStates, the same list as getHospAttStates.
	 */
	public List getRecordTypes() {
		return hospAttStates;
	}

	/**
	 * services is also returned by getServices, getId and getPatients.
	 */
	public List getStates() {
		return services;
	}

	/**
	 * Returns the raw date, which is null when none or today was set, unlike getDate.
	 */
	public Calendar getItems() {
		return date;
	}

	public List getCircuitElements() {
		return circuits;
	}

	public List getAnesthesiaRisks() {
		return anesthesia;
	}

	public List getNurseUnits() {
		return unitList;
	}

	public List getTreatments() {
		return prestations;
	}

	public List getId() {
		return services;
	}

	/**
	 * Returns doctors, like getDoctors and getTherapists.
	 */
	public List getUnitId() {
		return doctors;
	}

	/**
	 * Returns sections, the same list as getSections.
	 */
	public List getServiceId() {
		return sections;
	}

	public List getPatients() {
		return services;
	}

	public List getWards() {
		return unitList;
	}

	/**
	 * circuits is also read through getCircuits and getCircuitElements.
	 */
	public List getConsultants() {
		return circuits;
	}

	/**
	 * isEnabled and isValorated both read flagTwo, as does isFlagTwo.
	 */
	public boolean isEnabled() {
		return flagTwo;
	}

	public boolean isEmergencyOnly() {
		return emergencyOnly;
	}

	public boolean isValorated() {
		return flagTwo;
	}

	/**
	 * Returns surgeryRooms, same as getSurgeryRooms.
	 */
	public List getTheaters() {
		return surgeryRooms;
	}

	/**
	 * Returns anesthesia, also read by getAnesthesia and getAnesthesiaRisks.
	 */
	public List getAsaValues() {
		return anesthesia;
	}

	public List getTherapists() {
		return doctors;
	}

	public List getTreatmentTypes() {
		return prestations;
	}

	/**
	 * Returns episodeStates, the list addEpisodeState and removeEpisodeState change.
	 */
	public List<SelectOption> getStatusOptions() {
		return episodeStates;
	}

	public List<SelectOption> getServiceOptions() {
		return serviceOptions;
	}

	/**
	 * Returns prestations, as do getPrestations, getTreatments and getTreatmentTypes.
	 */
	public List getPrestationOptions() {
		return prestations;
	}

	/**
	 * Returns cexDiaryNames, the list getCexDiaryNames returns.
	 */
	public List getDiaryExternalOptions() {
		return cexDiaryNames;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setEditableFlag(boolean editableFlag) {
		this.editableFlag = editableFlag;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setReadOnlyFlag(boolean readOnlyFlag) {
		this.readOnlyFlag = readOnlyFlag;
	}

	public void setHospAttStates(List<SelectOption> hospAttStates) {
		this.hospAttStates = hospAttStates;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void setActiveOptions(List<SelectOption> activeOptions) {
		this.activeOptions = activeOptions;
	}

	public void setSectionOptions(List<SelectOption> sectionOptions) {
		this.sectionOptions = sectionOptions;
	}

	public void setServiceOptions(List<SelectOption> serviceOptions) {
		this.serviceOptions = serviceOptions;
	}

	public void setSections(List<SelectOption> sections) {
		this.sections = sections;
	}

	public void setServices(List<SelectOption> services) {
		this.services = services;
	}

	public void setEpisodeStates(List episodeStates) {
		this.episodeStates = episodeStates;
	}

	public void setCircuits(List circuits) {
		this.circuits = circuits;
	}

	public void setSurgeryRooms(List surgeryRooms) {
		this.surgeryRooms = surgeryRooms;
	}

	public void setAnesthesia(List anesthesia) {
		this.anesthesia = anesthesia;
	}

	public void setDoctors(List doctors) {
		this.doctors = doctors;
	}

	public void setNurses(List nurses) {
		this.unitList = nurses;
	}

	public void setPrestations(List prestations) {
		this.prestations = prestations;
	}

	public void setCexRooms(List cexRooms) {
		this.cexRooms = cexRooms;
	}

	public void setCexDiaryNames(List cexDiaryNames) {
		this.cexDiaryNames = cexDiaryNames;
	}

	public void setHospAttAreas(List hospAttAreas) {
		this.hospAttAreas = hospAttAreas;
	}

	public void setFlagE(boolean flagE) {
		this.flagE = flagE;
	}

	public boolean isStartDateSet() {
		return startDateSet;
	}

	public boolean isIncludeRestricted() {
		return includeRestricted;
	}

	public boolean isFlagE() {
		return flagE;
	}

	public boolean isFlagTwo() {
		return flagTwo;
	}

	public void setLikeFilter(boolean likeFilter) {
		this.likeFilter = likeFilter;
	}

	public void setFlagTwo(boolean flagTwo) {
		this.flagTwo = flagTwo;
	}

	public void setFlagThree(boolean flagThree) {
		this.flagThree = flagThree;
	}

	public void setLikeMovement(boolean likeMovement) {
		this.likeMovement = likeMovement;
	}

	/**
	 * These ArrayList setters write the same fields as setCircuits, setAnesthesia, setNurses and
	 * setPrestations.
	 */
	public void setCircuitElements(ArrayList circuitElements) {
		this.circuits = circuitElements;
	}

	public void setAnesthesiaRisks(ArrayList anesthesiaRisks) {
		this.anesthesia = anesthesiaRisks;
	}

	public void setNurseUnits(ArrayList nurseUnits) {
		this.unitList = nurseUnits;
	}

	public void setTreatments(ArrayList treatments) {
		this.prestations = treatments;
	}

	/**
	 * These add helpers append without a duplicate check and need the list non-null, so a value
	 * added twice is stored twice.
	 */
	public void addDoctor(SelectOption option)
	{
		doctors.add(option);
	}

	public void removeDoctor(SelectOption option)
	{
		// List.remove drops only the first equal entry, so a value added twice needs two removals.
		doctors.remove(option);
	}

	public void addSection(SelectOption option)
	{
		sections.add(option);
	}

	public void removeSection(SelectOption option)
	{
		sections.remove(option);
	}

	public void addService(SelectOption option)
	{
		services.add(option);
	}

	public void removeService(SelectOption option)
	{
		services.remove(option);
	}

	public void addEpisodeState(SelectOption option)
	{
		episodeStates.add(option);
	}

	public void removeEpisodeState(SelectOption option)
	{
		episodeStates.remove(option);
	}

	public void addCircuitElement(SelectOption option)
	{
		circuits.add(option);
	}

	public void removeCircuitElement(SelectOption option)
	{
		circuits.remove(option);
	}

	public void addSurgeryRoom(SelectOption option)
	{
		surgeryRooms.add(option);
	}

	public void removeSurgeryRoom(SelectOption option)
	{
		surgeryRooms.remove(option);
	}

	public void addAnesthesiaRisk(SelectOption option)
	{
		anesthesia.add(option);
	}

	public void removeAnesthesiaRisk(SelectOption option)
	{
		anesthesia.remove(option);
	}

	public void addNurseUnit(SelectOption option)
	{
		// Appends to unitList, which addUnitOption also fills; this path does not skip duplicates.
		unitList.add(option);
	}

	public void removeNurseUnit(SelectOption option)
	{
		unitList.remove(option);
	}

	public void addTreatment(SelectOption option)
	{
		prestations.add(option);
	}

	public void removeTreatment(SelectOption option)
	{
		prestations.remove(option);
	}

	public void addCexRoom(SelectOption option)
	{
		cexRooms.add(option);
	}

	public void removeCexRoom(SelectOption option)
	{
		cexRooms.remove(option);
	}

	public void addCexDiaryName(SelectOption option)
	{
		cexDiaryNames.add(option);
	}

	public void removeCexDiaryName(SelectOption option)
	{
		cexDiaryNames.remove(option);
	}

	public void addHospAttArea(SelectOption option)
	{
		hospAttAreas.add(option);
	}

	public void removeHospAttArea(SelectOption option)
	{
		hospAttAreas.remove(option);
	}

	public void addHospAttState(SelectOption option)
	{
		// Appends to hospAttStates, the list getRecordTypes also returns.
		hospAttStates.add(option);
	}

	public void removeHospAttState(SelectOption option)
	{
		hospAttStates.remove(option);
	}
}
