package app.model3;

public class SectionStatus {
    private int status;

    public int getStatus() {
        return status;
    }
}
