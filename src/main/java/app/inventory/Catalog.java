package app.inventory;

/**
 * One catalog of the offline data: its name and whether it must be updated.
 */
public class Catalog {
    private String name;
    private boolean update;

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
