package app.model3;

public class TypedEntry {
    private String step;
    private String status;

    public String getStatus() {
        return status;
    }

    public String getStep() {
        return step;
    }
}
