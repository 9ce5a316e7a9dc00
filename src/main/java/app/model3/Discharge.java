package app.model3;

public class Discharge {
    private String secondResponsibleId;
    private boolean dischargePrescriptions;
    private boolean farewellGuide;
    private boolean cleanUncodedDiagnosis;
    private boolean hideGivenDocumentation;
    private String immediateExitus;
    private String mainExitus;
    private String dischargeConditionId;
    private String reasonId;
    private boolean obstetrics;
    private boolean traumatologicalEmergency;
    private boolean trafficAccident;
    private String startDate;
    private String admissionCause;
    private String admissionReason;
    private String arrivalMode;
    private String originCenter;
    private String emergencyProcedure;
    private String dischargeTreatmentObservations;
    private String id;
    private String processId;
    private CodedItem mainDiagnosis;
    private CodedItem secondaryDiagnosis1;
    private CodedItem secondaryDiagnosis2;
    private String dischargeSectionId;
    private String dischargeReasonId;
    private String uncodedDiagnosis;
    private String transferCenterId;
    private String transferCenter;
    private String transferReasonId;
    private String transferServiceId;
    private String transferSectionId;
    private String processDescription;
    private String dischargeDate;
    private String dischargeDoctorId;
    private String dischargeTreatment;

    public String getSecondResponsibleId() {
        return secondResponsibleId;
    }

    public boolean isDischargePrescriptions() {
        return dischargePrescriptions;
    }

    public boolean isFarewellGuide() {
        return farewellGuide;
    }

    public boolean isCleanUncodedDiagnosis() {
        return cleanUncodedDiagnosis;
    }

    public boolean isHideGivenDocumentation() {
        return hideGivenDocumentation;
    }

    public String getImmediateExitus() {
        return immediateExitus;
    }

    public String getMainExitus() {
        return mainExitus;
    }

    public String getDischargeConditionId() {
        return dischargeConditionId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public boolean isObstetrics() {
        return obstetrics;
    }

    public boolean isTraumatologicalEmergency() {
        return traumatologicalEmergency;
    }

    public boolean isTrafficAccident() {
        return trafficAccident;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getAdmissionCause() {
        return admissionCause;
    }

    public String getAdmissionReason() {
        return admissionReason;
    }

    public String getArrivalMode() {
        return arrivalMode;
    }

    public String getOriginCenter() {
        return originCenter;
    }

    public String getEmergencyProcedure() {
        return emergencyProcedure;
    }

    public String getDischargeTreatmentObservations() {
        return dischargeTreatmentObservations;
    }

    public String getId() {
        return id;
    }

    public String getProcessId() {
        return processId;
    }

    public CodedItem getMainDiagnosis() {
        return mainDiagnosis;
    }

    public CodedItem getSecondaryDiagnosis1() {
        return secondaryDiagnosis1;
    }

    public CodedItem getSecondaryDiagnosis2() {
        return secondaryDiagnosis2;
    }

    public String getDischargeSectionId() {
        return dischargeSectionId;
    }

    public String getDischargeReasonId() {
        return dischargeReasonId;
    }

    public String getUncodedDiagnosis() {
        return uncodedDiagnosis;
    }

    public String getTransferCenterId() {
        return transferCenterId;
    }

    public String getTransferCenter() {
        return transferCenter;
    }

    public String getTransferReasonId() {
        return transferReasonId;
    }

    public String getTransferServiceId() {
        return transferServiceId;
    }

    public String getTransferSectionId() {
        return transferSectionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setProcessDescription(String processDescription) {
        this.processDescription = processDescription;
    }

    public void setUncodedDiagnosis(String uncodedDiagnosis) {
        this.uncodedDiagnosis = uncodedDiagnosis;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setAdmissionCause(String admissionCause) {
        this.admissionCause = admissionCause;
    }

    public void setAdmissionReason(String admissionReason) {
        this.admissionReason = admissionReason;
    }

    public void setArrivalMode(String arrivalMode) {
        this.arrivalMode = arrivalMode;
    }

    public void setOriginCenter(String originCenter) {
        this.originCenter = originCenter;
    }

    public void setEmergencyProcedure(String emergencyProcedure) {
        this.emergencyProcedure = emergencyProcedure;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public void setDischargeDoctorId(String dischargeDoctorId) {
        this.dischargeDoctorId = dischargeDoctorId;
    }

    public void setDischargeSectionId(String dischargeSectionId) {
        this.dischargeSectionId = dischargeSectionId;
    }

    public void setDischargeReasonId(String dischargeReasonId) {
        this.dischargeReasonId = dischargeReasonId;
    }

    public void setTransferReasonId(String transferReasonId) {
        this.transferReasonId = transferReasonId;
    }

    public void setTransferCenterId(String transferCenterId) {
        this.transferCenterId = transferCenterId;
    }

    public void setTransferCenter(String transferCenter) {
        this.transferCenter = transferCenter;
    }

    public void setTransferServiceId(String transferServiceId) {
        this.transferServiceId = transferServiceId;
    }

    public void setTransferSectionId(String transferSectionId) {
        this.transferSectionId = transferSectionId;
    }

    public void setDischargeTreatment(String dischargeTreatment) {
        this.dischargeTreatment = dischargeTreatment;
    }

    public void setDischargeTreatmentObservations(String dischargeTreatmentObservations) {
        this.dischargeTreatmentObservations = dischargeTreatmentObservations;
    }

    public void setSecondResponsibleId(String secondResponsibleId) {
        this.secondResponsibleId = secondResponsibleId;
    }

    public void setDischargePrescriptions(boolean dischargePrescriptions) {
        this.dischargePrescriptions = dischargePrescriptions;
    }

    public void setFarewellGuide(boolean farewellGuide) {
        this.farewellGuide = farewellGuide;
    }

    public void setCleanUncodedDiagnosis(boolean cleanUncodedDiagnosis) {
        this.cleanUncodedDiagnosis = cleanUncodedDiagnosis;
    }

    public void setHideGivenDocumentation(boolean hideGivenDocumentation) {
        this.hideGivenDocumentation = hideGivenDocumentation;
    }

    public void setImmediateExitus(String immediateExitus) {
        this.immediateExitus = immediateExitus;
    }

    public void setMainExitus(String mainExitus) {
        this.mainExitus = mainExitus;
    }

    public void setDischargeConditionId(String dischargeConditionId) {
        this.dischargeConditionId = dischargeConditionId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setObstetrics(boolean obstetrics) {
        this.obstetrics = obstetrics;
    }

    public void setTraumatologicalEmergency(boolean traumatologicalEmergency) {
        this.traumatologicalEmergency = traumatologicalEmergency;
    }

    public void setTrafficAccident(boolean trafficAccident) {
        this.trafficAccident = trafficAccident;
    }

    public void setMainDiagnosis(CodedItem mainDiagnosis) {
        this.mainDiagnosis = mainDiagnosis;
    }

    public void setSecondaryDiagnosis1(CodedItem secondaryDiagnosis1) {
        this.secondaryDiagnosis1 = secondaryDiagnosis1;
    }

    public void setSecondaryDiagnosis2(CodedItem secondaryDiagnosis2) {
        this.secondaryDiagnosis2 = secondaryDiagnosis2;
    }
}
