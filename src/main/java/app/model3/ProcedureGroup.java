package app.model3;

import java.util.List;

/**
 * Represents a grouping defined by a name, a code,
 * and a list of associated elements.
 */
public class ProcedureGroup {

    private String name;
    private String code;
    /**
     * Raw list with no fixed element type. It stays null until setItems is called.
     */
    private List items;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List getItems() {
        return items;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setItems(List items) {
        this.items = items;
    }
}
