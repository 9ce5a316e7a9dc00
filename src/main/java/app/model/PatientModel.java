package app.model;

import java.io.Serializable;

public class PatientModel implements Serializable {
    private String id;
    private String code;
    private String name;
    private String description;
    private String reportTemplateId;
    private String prestationSnpId;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getSubtitle() {
        return description;
    }

    public String getPrestationSnpId() {
        return prestationSnpId;
    }

    public String getReportTemplateId() {
        return reportTemplateId;
    }

    public void setFormTemplateId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReportTemplateId(String reportTemplateId) {
        this.reportTemplateId = reportTemplateId;
    }

    public void setPrestationId(String prestationSnpId) {
        this.prestationSnpId = prestationSnpId;
    }
}
