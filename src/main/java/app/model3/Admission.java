package app.model3;

import app.util2.CollectionUtils;

import java.util.List;

import java.util.Calendar;
/**
 * Episodes are kept in list order: the first element is the first episode and the last element is
 * the last one.
 */
public class Admission {

    private FormField place;

    private List episodes;

    private String reference;

    private String code;

    private Sex patientInfo;

    private Worker2 worker;
    private String date;
    private String petitionerServiceId;
    private String petitionerService;
    private String petitionerDoctor;
    private String petitionerDoctorId;
    private String isolationReason;
    private String accommodation;
    private String procedureType;
    private Calendar admissionDate;
    private String area;
    private String areaType;
    private String admissionType;
    private String reasonAdmissionId;
    private boolean editable;
    private boolean showCancelButton;
    private boolean cancellableRequest;
    private boolean showSecondResponsible;
    private String secondResponsible;
    private String secondResponsibleId;
    private String secondResponsibleSectionId;
    private String secondResponsibleRole;
    private String nursingUnitId;

    public String getReference() {
        return reference;
    }

    public TreatmentItem getFirstEpisode() {
        // Empty episodes give null. Elements are cast to TreatmentItem, so any other element type
        // throws ClassCastException.
        return CollectionUtils.isEmptyList(episodes) ? null : (TreatmentItem) episodes.get(0);
    }

    public String getFirstEpisodeId() {
        return CollectionUtils.isEmptyList(episodes) ? null
                : ((TreatmentItem) episodes.get(0)).getId();
    }

    public Sex getPatientInfo() {
        return patientInfo;
    }

    public FormField getPlace() {
        return place;
    }

    public TreatmentItem getLastEpisode() {
        // The last element is at index size() - 1, so with three episodes it is index 2.
        return CollectionUtils.isEmptyList(episodes)
                ? null : (TreatmentItem) episodes.get(episodes.size() - 1);
    }

    public String getLastEpisodeId() {
        return CollectionUtils.isEmptyList(episodes)
                ? null : ((TreatmentItem) episodes.get(episodes.size() - 1)).getId();
    }

    public List getEpisodes() {
        return episodes;
    }

    public Worker2 getWorker() {
        return worker;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPatientInfo(Sex patientInfo) {
        this.patientInfo = patientInfo;
    }

    public void setPlace(FormField place) {
        this.place = place;
    }

    public void setEpisodes(List episodes) {
        this.episodes = episodes;
    }

    public void setWorker(Worker2 worker) {
        this.worker = worker;
    }

    public String getDate() {
        return date;
    }

    public void setPetitionerServiceId(String petitionerServiceId) {
        this.petitionerServiceId = petitionerServiceId;
    }

    public void setPetitionerService(String petitionerService) {
        this.petitionerService = petitionerService;
    }

    public void setPetitionerDoctor(String petitionerDoctor) {
        this.petitionerDoctor = petitionerDoctor;
    }

    public void setPetitionerDoctorId(String petitionerDoctorId) {
        this.petitionerDoctorId = petitionerDoctorId;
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

    public void setAdmissionDate(Calendar admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public void setAdmissionType(String admissionType) {
        this.admissionType = admissionType;
    }

    public void setReasonAdmissionId(String reasonAdmissionId) {
        this.reasonAdmissionId = reasonAdmissionId;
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

    public void setSecondResponsibleId(String secondResponsibleId) {
        this.secondResponsibleId = secondResponsibleId;
    }

    public void setSecondResponsibleSectionId(String secondResponsibleSectionId) {
        this.secondResponsibleSectionId = secondResponsibleSectionId;
    }

    public void setSecondResponsibleRole(String secondResponsibleRole) {
        this.secondResponsibleRole = secondResponsibleRole;
    }

    public void setNursingUnitId(String nursingUnitId) {
        this.nursingUnitId = nursingUnitId;
    }
}
