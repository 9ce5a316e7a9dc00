package app.model;

public class ItemEntity {
    private String id;
    private String detail;
    private String reference;
    private String title;
    private String summary;
    private String note;
    private int approved;
    private int visible;
    private int sent;
    private boolean signed;
    private long startTime;
    private long endTime;
    private long dueTime;
    private long closedTime;
    private String category;
    private int statusCode;
    private String description;
    private String owner;
    private int enabled;
    private long createdAt;
    private boolean locked;
    private String observations;
    private String code;
    private String results;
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
    private String sectionKey;
    private String referenceId;

    public int getApproved() {
        return approved;
    }

    public long getClosedTime() {
        return closedTime;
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
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public long getDueTime() {
        return dueTime;
    }

    public int getEnabled() {
        return enabled;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public boolean getLocked() {
        return locked;
    }

    public String getNote() {
        return note;
    }

    public String getObservations() {
        return observations;
    }

    public String getOwner() {
        return owner;
    }

    public String getReference() {
        return reference;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getResults() {
        return results;
    }

    public String getSectionKey() {
        return sectionKey;
    }

    public int getSent() {
        return sent;
    }

    public boolean getSigned() {
        return signed;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getVisible() {
        return visible;
    }

    public boolean isColumn21() {
        return column21;
    }

    public boolean isColumn24() {
        return column24;
    }

    public void setApproved(int approved) {
        this.approved = approved;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClosedTime(long closedTime) {
        this.closedTime = closedTime;
    }

    public void setCode(String code) {
        this.code = code;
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
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDueTime(int dueTime) {
        this.dueTime = dueTime;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
