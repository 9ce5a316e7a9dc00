/*
 * Holds how a patient's discharge is set up: destination name and code, origin code, an
 * appointment and flags for required forms and steps. Status-dependent questions go through
 * Department's status checks: readmission reads either the pending or the readmitted flag, and
 * hospital origin needs an emergency status plus a fixed origin code. Several setters write under
 * a second name, so destination, destinationCode and discharged can each be filled from more than
 * one setter.
 */
package app.model3;

public class DischargeInfo
{
	/**
	 * Written by both setDischarged and setMedicalTransferDischargeType, so whichever runs last
	 * wins.
	 */
	private boolean discharged;

	/**
	 * Display name of the destination; toString returns it, isTransfer compares it, and the status
	 * constructor, setDestination and setName all write it.
	 */
	private String destination;
	private String destinationCode;
	private String originCode;
	private boolean temporary;
	private boolean urgent;
	private boolean admitted;
	private boolean inpatient;
	private boolean outpatient;
	private boolean scheduled;
	private boolean pending;
	private boolean readmitted;
	private Booking appointment;
	private String type;
	private boolean mainDiagnosticMandatory;
	private boolean uncodedDiagnosticMandatory;
	private boolean reconcilePrescription;
	private boolean emergencyReportMandatory;
	private boolean covidUrgFormMandatory;
	private boolean covidHospFormMandatory;
	private boolean requiresDocumentationSubmitted;
	private boolean removeIsolationMandatory;

	/**
	 * Returns pending for hospitalization or day-hospital statuses and readmitted for emergency
	 * statuses; any other status gives false. The emergency check runs second, so a status that
	 * passes both checks takes readmitted.
	 */
	public boolean isReadmissionApplicable(String status)
	{
		boolean result = false;
		if (Department.isHospitalization(status) || Department.isDayHospital(status))
		{
			result = pending;
		}
		if (Department.isEmergencyRoom(status))
		{
			result = readmitted;
		}
		return result;
	}

	public String toString()
	{
		return destination;
	}

	public void setDestinationCode(String destinationCode)
	{
		this.destinationCode = destinationCode;
	}

	public String getDestinationCode()
	{
		return destinationCode;
	}

	/**
	 * The emergency check short-circuits, so originCode is only read for emergency statuses; for
	 * those it must have been set, since equals is called on it.
	 */
	public boolean isHospitalOrigin(String status)
	{
		return Department.isEmergencyRoom(status) && originCode.equals("Hospitalizacion");
	}

	public void setTemporary(boolean temporary)
	{
		this.temporary = temporary;
	}

	public void setUrgent(boolean urgent)
	{
		this.urgent = urgent;
	}

	public DischargeInfo(String status)
	{
		destination = status;

	}

	public DischargeInfo()
	{
	}

	public void setDischarged(boolean discharged)
	{
		this.discharged = discharged;
	}

	public boolean isDischarged()
	{
		return discharged;
	}

	public void setDestination(String destination)
	{
		this.destination = destination;
	}

	public void setOriginCode(String code)
	{
		originCode = code;
	}

	public void setAdmitted(boolean a)
	{
		this.admitted = a;
	}

	public void setInpatient(boolean b)
	{
		this.inpatient = b;
	}

	public void setOutpatient(boolean b)
	{
		this.outpatient = b;
	}

	public void setScheduled(boolean b)
	{
		this.scheduled = b;
	}

	/**
	 * Matches the two transfer destinations by exact, case-sensitive text; destination must be
	 * non-null here.
	 */
	public boolean isTransfer()
	{
		return destination.equals("TRASLADO A OTRO CENTRO") ||
				destination.equals("TRASLADO A CENTRO SOCIO-SANITA");
	}

	public void setReadmitted(boolean readmitted)
	{
		this.readmitted = readmitted;
	}

	public boolean isReadmitted()
	{
		return readmitted;
	}

	public void setPending(boolean pending)
	{
		this.pending = pending;
	}

	public boolean isPending()
	{
		return pending;
	}


	public Booking getAppointment() {
		return appointment;
	}

	/**
	 * setId and setName are alternative entry points for destinationCode and destination.
	 */
	public void setId(String id) {
		this.destinationCode = id;
	}

	public void setName(String name) {
		this.destination = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setMedicalTransferDischargeType(boolean medicalTransferDischargeType) {
		this.discharged = medicalTransferDischargeType;
	}

	public void setMainDiagnosticMandatory(boolean mainDiagnosticMandatory) {
		this.mainDiagnosticMandatory = mainDiagnosticMandatory;
	}

	public void setUncodedDiagnosticMandatory(boolean uncodedDiagnosticMandatory) {
		this.uncodedDiagnosticMandatory = uncodedDiagnosticMandatory;
	}

	public void setReconcilePrescription(boolean reconcilePrescription) {
		this.reconcilePrescription = reconcilePrescription;
	}

	public void setEmergencyReportMandatory(boolean emergencyReportMandatory) {
		this.emergencyReportMandatory = emergencyReportMandatory;
	}

	public void setCovidUrgFormMandatory(boolean covidUrgFormMandatory) {
		this.covidUrgFormMandatory = covidUrgFormMandatory;
	}

	public void setCovidHospFormMandatory(boolean covidHospFormMandatory) {
		this.covidHospFormMandatory = covidHospFormMandatory;
	}

	public void setRequiresDocumentationSubmitted(boolean requiresDocumentationSubmitted) {
		this.requiresDocumentationSubmitted = requiresDocumentationSubmitted;
	}

	public void setRemoveIsolationMandatory(boolean removeIsolationMandatory) {
		this.removeIsolationMandatory = removeIsolationMandatory;
	}
}
