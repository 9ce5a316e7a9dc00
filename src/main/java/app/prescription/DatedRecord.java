package app.prescription;

import app.model3.PrescriptionOrder;

import java.util.Date;

/**
 * A PrescriptionOrder with an optional date, which stays null until setDate.
 */
public class DatedRecord extends PrescriptionOrder {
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
