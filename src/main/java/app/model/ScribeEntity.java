package app.model;

public class ScribeEntity {
    private String name;

    public String getName() {
        return name;
    }
}
