package app.model3;

public class JsonArrayWrapper {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The type's code, which the note's request sends as its template: the id. */
    public String getCode() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
