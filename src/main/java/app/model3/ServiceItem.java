package app.model3;

public class ServiceItem {
    private String id;

    public String getId() {
        return id;
    }
}
