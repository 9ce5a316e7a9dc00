/*
 * Carries two raw lists, patients and visits, stored and returned as the same list objects without
 * copying or checks.
 */
package app.model3;

import java.util.List;

public class ResultLists {
    private List patients;
    private List visits;

    public List getPatients() {
        return patients;
    }

    public List getVisits() {
        return visits;
    }

    public void setPatients(List patients) {
        this.patients = patients;
    }

    public void setVisits(List visits) {
        this.visits = visits;
    }
}
