package app.model2;

import java.io.Serializable;
import java.util.Date;
import java.util.GregorianCalendar;

public class PersonInfo extends app.model.PersonInfo implements Serializable {
    private Date expirationDate;
    private String serial;
    private String lotCode;

    public void setLotId(int lotId) {
        setId(lotId);
    }

    public void setLot(String lot) {
        setName(lot);
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setLotCode(String lotCode) {
        this.lotCode = lotCode;
    }

    public String getCode() {
        return lotCode;
    }

    public GregorianCalendar getDate() {
        if (expirationDate == null) {
            return null;
        }
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(expirationDate);
        return calendar;
    }

    public String getSerial() {
        return serial;
    }

    /** A lot's expiry date, where the article search reads a person's date. */
    @Override
    public Date getBirthDate() {
        return expirationDate;
    }

    /** A lot's serial, where the article search reads a person's address. */
    @Override
    public String getAddress() {
        return serial;
    }
}
