package app.model3;

public class ServiceCenter {
    private String id;

    public String getId() {
        return id;
    }
}
