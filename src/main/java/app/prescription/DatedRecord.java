package app.prescription;

import app.model3.Prescription2;

import java.util.Date;

/**
 * A Prescription2 with an optional date, which stays null until setDate.
 */
public class DatedRecord extends Prescription2 {
    private Date date;

    public DatedRecord(String id) {
        super(id);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
