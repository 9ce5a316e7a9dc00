/*
 * Bundles a query string with the patient it concerns and a list of result items, all set and read
 * through plain accessors.
 */
package app.model3;

import java.util.List;

public class QueryResult {

    private String query;

    private Patient patient;

    private List items;

    public String getQuery() {
        return query;
    }

    public Patient getPatient() {
        return patient;
    }

    public List getItems() {
        return items;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public void setItems(List items) {
        this.items = items;
    }
}
