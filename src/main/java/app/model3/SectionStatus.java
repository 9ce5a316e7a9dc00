package app.model3;

public class SectionStatus {
    private String status;

    public String getStatus() {
        return status;
    }
}
