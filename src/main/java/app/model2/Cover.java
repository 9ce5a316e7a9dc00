package app.model2;

public class Cover {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
