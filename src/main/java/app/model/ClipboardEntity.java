package app.model;

public class ClipboardEntity {
    private String userName;
    private String patientType;
    private String episodeType;
    private String label;
    private String value;

    public ClipboardEntity(String userName, String patientType, String episodeType, String label, String value) {
        this.userName = userName;
        this.patientType = patientType;
        this.episodeType = episodeType;
        this.label = label;
        this.value = value;
    }

    public String getUserName() {
        return userName;
    }

    public String getPatientType() {
        return patientType;
    }

    public String getEpisodeType() {
        return episodeType;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
