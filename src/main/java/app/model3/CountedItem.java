/*
 * Mutable bean for an item with a name, code, description and count, created empty and filled
 * through its setters. toString returns the name, so anything that renders the object as text
 * shows that name.
 */
package app.model3;

public class CountedItem {

    private String description;
    private String name;
    private String code;

    /**
     * Boxed, so it stays null until setCount runs instead of defaulting to 0.
     */
    private Integer count;
    private String owner;
    private String label;

    public CountedItem() {

    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Integer getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public String getLabel() {
        return label;
    }
}
