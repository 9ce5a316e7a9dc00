package app.model2;

import java.io.Serializable;

public class Cover implements Serializable {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
