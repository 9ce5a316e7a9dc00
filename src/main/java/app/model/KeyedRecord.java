package app.model;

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
    private String key2;
    private String id;
    private String displayKey;
    private long date;
    private String linkedEntry;
    private String phone;
    private String email;
    private String mobile;
    private String notes;
    private String status;
    private String firstName;
    private String secondName;
    private String thirdName;
    private int callType;
    private boolean active;
    private boolean urgent;
    private String sex;
    private String line1;
    private String line2;
    private String zip;
    private String line4;
    private String line5;
    private String line6;
    private int zoneStatus;
    private String contactActions;

    public int getCallType() {
        return callType;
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

    public String getContactActions() {
        return contactActions;
    }

    public long getDate() {
        return date;
    }

    public String getDisplayKey() {
        return displayKey;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine4() {
        return line4;
    }

    public String getLine5() {
        return line5;
    }

    public String getLine6() {
        return line6;
    }

    public String getLinkedEntry() {
        return linkedEntry;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhone() {
        return phone;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getSex() {
        return sex;
    }

    public String getThirdName() {
        return thirdName;
    }

    public String getZip() {
        return zip;
    }

    public int getZoneStatus() {
        return zoneStatus;
    }

    public boolean isColumn21() {
        return column21;
    }

    public boolean isColumn22() {
        return column22;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCallType(int callType) {
        this.callType = callType;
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
        this.date = date;
    }

    public void setDisplayKey(String displayKey) {
        this.displayKey = displayKey;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public void setLinkedEntry(String linkedEntry) {
        this.linkedEntry = linkedEntry;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setLine5(String line5) {
        this.line5 = line5;
    }

    public void setLine4(String line4) {
        this.line4 = line4;
    }

    public void setLine6(String line6) {
        this.line6 = line6;
    }
}
