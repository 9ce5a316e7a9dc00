package app.model2;

import java.util.Date;
public class PersonInfo {
    private int lotId;
    private String lot;
    private Date expirationDate;
    private String serial;
    private String lotCode;

    public void setLotId(int lotId) {
        this.lotId = lotId;
    }

    public void setLot(String lot) {
        this.lot = lot;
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
}
