package app.model;

/**
 * One row of Table10. The named accessors that RecordMapper uses read and write the columns, by
 * type in the mapper's order: id 1, detail 2, reference 3, title 4, summary 5, note 6, start, end,
 * due and closing times 7 to 10, category (also read as the section key) 11, status code 12,
 * description 13, reference id 14, owner 15, enabled 16, creation time 17, approved 18, visible 19,
 * sent 20, signed 21, observations 22, code 23, locked 24 and results 25.
 */
public class ItemEntity {
    private String column1;
    private String column2;
    private String column3;
    private String column4;
    private String column5;
    private String column6;
    private long column7;
    private long column8;
    private long column9;
    private long column10;
    private String column11;
    private int column12;
    private String column13;
    private String column14;
    private String column15;
    private int column16;
    private long column17;
    private int column18;
    private int column19;
    private int column20;
    private boolean column21;
    private String column22;
    private String column23;
    private boolean column24;
    private String column25;

    public int getApproved() {
        return column18;
    }

    public long getClosedTime() {
        return column10;
    }

    public String getColumn1() {
        return column1;
    }

    public long getColumn10() {
        return column10;
    }

    public String getColumn11() {
        return column11;
    }

    public int getColumn12() {
        return column12;
    }

    public String getColumn13() {
        return column13;
    }

    public String getColumn14() {
        return column14;
    }

    public String getColumn15() {
        return column15;
    }

    public int getColumn16() {
        return column16;
    }

    public long getColumn17() {
        return column17;
    }

    public int getColumn18() {
        return column18;
    }

    public int getColumn19() {
        return column19;
    }

    public String getColumn2() {
        return column2;
    }

    public int getColumn20() {
        return column20;
    }

    public String getColumn22() {
        return column22;
    }

    public String getColumn23() {
        return column23;
    }

    public String getColumn25() {
        return column25;
    }

    public String getColumn3() {
        return column3;
    }

    public String getColumn4() {
        return column4;
    }

    public String getColumn5() {
        return column5;
    }

    public String getColumn6() {
        return column6;
    }

    public long getColumn7() {
        return column7;
    }

    public long getColumn8() {
        return column8;
    }

    public long getColumn9() {
        return column9;
    }

    public long getCreatedAt() {
        return column17;
    }

    public String getDescription() {
        return column13;
    }

    public String getDetail() {
        return column2;
    }

    public long getDueTime() {
        return column9;
    }

    public int getEnabled() {
        return column16;
    }

    public long getEndTime() {
        return column8;
    }

    public String getId() {
        return column1;
    }

    public boolean getLocked() {
        return column24;
    }

    public String getNote() {
        return column6;
    }

    public String getObservations() {
        return column22;
    }

    public String getOwner() {
        return column15;
    }

    public String getReference() {
        return column3;
    }

    public String getReferenceId() {
        return column14;
    }

    public String getResults() {
        return column25;
    }

    public String getSectionKey() {
        return column11;
    }

    public int getSent() {
        return column20;
    }

    public boolean getSigned() {
        return column21;
    }

    public long getStartTime() {
        return column7;
    }

    public int getStatusCode() {
        return column12;
    }

    public String getSummary() {
        return column5;
    }

    public String getTitle() {
        return column4;
    }

    public int getVisible() {
        return column19;
    }

    public boolean isColumn21() {
        return column21;
    }

    public boolean isColumn24() {
        return column24;
    }

    public void setApproved(int approved) {
        this.column18 = approved;
    }

    public void setCategory(String category) {
        this.column11 = category;
    }

    public void setClosedTime(long closedTime) {
        this.column10 = closedTime;
    }

    public void setCode(String code) {
        this.column23 = code;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public void setColumn10(long column10) {
        this.column10 = column10;
    }

    public void setColumn11(String column11) {
        this.column11 = column11;
    }

    public void setColumn12(int column12) {
        this.column12 = column12;
    }

    public void setColumn13(String column13) {
        this.column13 = column13;
    }

    public void setColumn14(String column14) {
        this.column14 = column14;
    }

    public void setColumn15(String column15) {
        this.column15 = column15;
    }

    public void setColumn16(int column16) {
        this.column16 = column16;
    }

    public void setColumn17(long column17) {
        this.column17 = column17;
    }

    public void setColumn18(int column18) {
        this.column18 = column18;
    }

    public void setColumn19(int column19) {
        this.column19 = column19;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public void setColumn20(int column20) {
        this.column20 = column20;
    }

    public void setColumn21(boolean column21) {
        this.column21 = column21;
    }

    public void setColumn22(String column22) {
        this.column22 = column22;
    }

    public void setColumn23(String column23) {
        this.column23 = column23;
    }

    public void setColumn24(boolean column24) {
        this.column24 = column24;
    }

    public void setColumn25(String column25) {
        this.column25 = column25;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public void setColumn4(String column4) {
        this.column4 = column4;
    }

    public void setColumn5(String column5) {
        this.column5 = column5;
    }

    public void setColumn6(String column6) {
        this.column6 = column6;
    }

    public void setColumn7(long column7) {
        this.column7 = column7;
    }

    public void setColumn8(long column8) {
        this.column8 = column8;
    }

    public void setColumn9(long column9) {
        this.column9 = column9;
    }

    public void setCreatedAt(long createdAt) {
        this.column17 = createdAt;
    }

    public void setDescription(String description) {
        this.column13 = description;
    }

    public void setDetail(String detail) {
        this.column2 = detail;
    }

    public void setDueTime(int dueTime) {
        this.column9 = dueTime;
    }

    public void setDueTime(long dueTime) {
        this.column9 = dueTime;
    }

    public void setEnabled(int enabled) {
        this.column16 = enabled;
    }

    public void setEndTime(int endTime) {
        this.column8 = endTime;
    }

    public void setEndTime(long endTime) {
        this.column8 = endTime;
    }

    public void setId(String id) {
        this.column1 = id;
    }

    public void setLocked(boolean locked) {
        this.column24 = locked;
    }

    public void setNote(String note) {
        this.column6 = note;
    }

    public void setObservations(String observations) {
        this.column22 = observations;
    }

    public void setOwner(String owner) {
        this.column15 = owner;
    }

    public void setReference(String reference) {
        this.column3 = reference;
    }

    public void setResults(String results) {
        this.column25 = results;
    }

    public void setSent(int sent) {
        this.column20 = sent;
    }

    public void setSigned(boolean signed) {
        this.column21 = signed;
    }

    public void setStartTime(int startTime) {
        this.column7 = startTime;
    }

    public void setStartTime(long startTime) {
        this.column7 = startTime;
    }

    public void setStatusCode(int statusCode) {
        this.column12 = statusCode;
    }

    public void setSummary(String summary) {
        this.column5 = summary;
    }

    public void setTitle(String title) {
        this.column4 = title;
    }

    public void setVisible(int visible) {
        this.column19 = visible;
    }

    public void setReferenceId(String referenceId) {
        this.column14 = referenceId;
    }
}
