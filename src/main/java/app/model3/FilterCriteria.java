/*
 * Serializable selection criterion holding a code, a name and a raw list of items, with equality
 * defined by code and name only.
 */
package app.model3;

import java.util.Objects;

import java.io.Serializable;
import java.util.List;

/**
 * Criterios de selección; la igualdad se basa en el código y el nombre.
 */
public class FilterCriteria implements Serializable {

    private List items;
    private String code;
    private String name;

    public List getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Items are ignored, so criteria with the same code and name but different lists are equal; a
     * null field matches only null, and an instance of a subclass never equals an instance of this
     * class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FilterCriteria filterCriteria = (FilterCriteria) o;
        return Objects.equals(code, filterCriteria.code) && Objects.equals(name, filterCriteria.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, name);
    }




}
