package app.model3;

public class RequestParams {
    private int id;
    private String name;
    private String kind;

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
