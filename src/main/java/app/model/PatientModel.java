package app.model;

public class PatientModel {
    private String id;
    private String reportTemplateId;
    private String prestationSnpId;

    public String getId() {
        return id;
    }

    public String getPrestationSnpId() {
        return prestationSnpId;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }
}
