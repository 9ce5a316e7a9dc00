package app.model;

/**
 * One booking row of table3, keyed by the center (column1) and the booking id (column2); column4
 * holds the display key the alternate lookup uses. The named accessors read and write the columns:
 * key2 1, id 2, linked entry 3, display key 4, date 5, phone 6, email 7, mobile 8, notes 9,
 * status 10, third name 11, first name 12, second name 13, call type (also read as the zone
 * status) 14, address lines 15 to 20 (line1, line2, zip, line4, line5, line6), active 21 and
 * urgent 22.
 */
public class KeyedRecord {
    private String column1;
    private String column2;
    private String column3;
    private String column4;
    private long column5;
    private String column6;
    private String column7;
    private String column8;
    private String column9;
    private String column10;
    private String column11;
    private String column12;
    private String column13;
    private int column14;
    private String column15;
    private String column16;
    private String column17;
    private String column18;
    private String column19;
    private String column20;
    private boolean column21;
    private boolean column22;

    public int getCallType() {
        return column14;
    }

    public String getColumn1() {
        return column1;
    }

    public String getColumn10() {
        return column10;
    }

    public String getColumn11() {
        return column11;
    }

    public String getColumn12() {
        return column12;
    }

    public String getColumn13() {
        return column13;
    }

    public int getColumn14() {
        return column14;
    }

    public String getColumn15() {
        return column15;
    }

    public String getColumn16() {
        return column16;
    }

    public String getColumn17() {
        return column17;
    }

    public String getColumn18() {
        return column18;
    }

    public String getColumn19() {
        return column19;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn20() {
        return column20;
    }

    public String getColumn3() {
        return column3;
    }

    public String getColumn4() {
        return column4;
    }

    public long getColumn5() {
        return column5;
    }

    public String getColumn6() {
        return column6;
    }

    public String getColumn7() {
        return column7;
    }

    public String getColumn8() {
        return column8;
    }

    public String getColumn9() {
        return column9;
    }

    public boolean isActive() {
        return column21;
    }

    public long getDate() {
        return column5;
    }

    public String getDisplayKey() {
        return column4;
    }

    public String getEmail() {
        return column7;
    }

    public String getFirstName() {
        return column12;
    }

    public String getId() {
        return column2;
    }

    public String getLine1() {
        return column15;
    }

    public String getLine2() {
        return column16;
    }

    public String getLine4() {
        return column18;
    }

    public String getLine5() {
        return column19;
    }

    public String getLine6() {
        return column20;
    }

    public String getLinkedEntry() {
        return column3;
    }

    public String getMobile() {
        return column8;
    }

    public String getNotes() {
        return column9;
    }

    public String getPhone() {
        return column6;
    }

    public String getSecondName() {
        return column13;
    }

    public String getStatus() {
        return column10;
    }

    public String getKey2() {
        return column1;
    }

    public String getThirdName() {
        return column11;
    }

    public String getZip() {
        return column17;
    }

    public int getZoneStatus() {
        return column14;
    }

    public boolean isColumn21() {
        return column21;
    }

    public boolean isColumn22() {
        return column22;
    }

    public boolean isUrgent() {
        return column22;
    }

    public void setActive(boolean active) {
        this.column21 = active;
    }

    public void setCallType(int callType) {
        this.column14 = callType;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public void setColumn10(String column10) {
        this.column10 = column10;
    }

    public void setColumn11(String column11) {
        this.column11 = column11;
    }

    public void setColumn12(String column12) {
        this.column12 = column12;
    }

    public void setColumn13(String column13) {
        this.column13 = column13;
    }

    public void setColumn14(int column14) {
        this.column14 = column14;
    }

    public void setColumn15(String column15) {
        this.column15 = column15;
    }

    public void setColumn16(String column16) {
        this.column16 = column16;
    }

    public void setColumn17(String column17) {
        this.column17 = column17;
    }

    public void setColumn18(String column18) {
        this.column18 = column18;
    }

    public void setColumn19(String column19) {
        this.column19 = column19;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public void setColumn20(String column20) {
        this.column20 = column20;
    }

    public void setColumn21(boolean column21) {
        this.column21 = column21;
    }

    public void setColumn22(boolean column22) {
        this.column22 = column22;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public void setColumn4(String column4) {
        this.column4 = column4;
    }

    public void setColumn5(long column5) {
        this.column5 = column5;
    }

    public void setColumn6(String column6) {
        this.column6 = column6;
    }

    public void setColumn7(String column7) {
        this.column7 = column7;
    }

    public void setColumn8(String column8) {
        this.column8 = column8;
    }

    public void setColumn9(String column9) {
        this.column9 = column9;
    }

    public void setDate(long date) {
        this.column5 = date;
    }

    public void setDisplayKey(String displayKey) {
        this.column4 = displayKey;
    }

    public void setEmail(String email) {
        this.column7 = email;
    }

    public void setFirstName(String firstName) {
        this.column12 = firstName;
    }

    public void setId(String id) {
        this.column2 = id;
    }

    public void setKey2(String key2) {
        this.column1 = key2;
    }

    public void setLinkedEntry(String linkedEntry) {
        this.column3 = linkedEntry;
    }

    public void setMobile(String mobile) {
        this.column8 = mobile;
    }

    public void setNotes(String notes) {
        this.column9 = notes;
    }

    public void setPhone(String phone) {
        this.column6 = phone;
    }

    public void setSecondName(String secondName) {
        this.column13 = secondName;
    }

    public void setStatus(String status) {
        this.column10 = status;
    }

    public void setThirdName(String thirdName) {
        this.column11 = thirdName;
    }

    public void setUrgent(boolean urgent) {
        this.column22 = urgent;
    }

    public void setLine1(String line1) {
        this.column15 = line1;
    }

    public void setLine2(String line2) {
        this.column16 = line2;
    }

    public void setZip(String zip) {
        this.column17 = zip;
    }

    public void setLine5(String line5) {
        this.column19 = line5;
    }

    public void setLine4(String line4) {
        this.column18 = line4;
    }

    public void setLine6(String line6) {
        this.column20 = line6;
    }
}
