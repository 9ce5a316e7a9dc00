package app.model3;

public class TypedEntry {
    private int step;
    private int status;

    public int getStatus() {
        return status;
    }

    public int getStep() {
        return step;
    }
}
