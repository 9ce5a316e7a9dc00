package app.model;

/**
 * One measurement row of Table12. ScheduleMapper writes the parent's reference id (the foreign key
 * to Table13) in column1, then code, value, upper and lower limits, reference and description in
 * column2 to column7, the list position in column8 (the read order) and the date in column9.
 */
public class ScheduleEntryDto {
    private String column1;
    private String column2;
    private String column3;
    private String column4;
    private String column5;
    private String column6;
    private String column7;
    private long column8;
    private long column9;

    public String getCode() {
        return column2;
    }

    public String getColumn1() {
        return column1;
    }

    public String getColumn2() {
        return column2;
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

    public String getColumn7() {
        return column7;
    }

    public long getColumn8() {
        return column8;
    }

    public long getColumn9() {
        return column9;
    }

    public String getDescription() {
        return column7;
    }

    public String getLowerLimit() {
        return column5;
    }

    public String getReference() {
        return column6;
    }

    public long getTimestamp() {
        return column9;
    }

    public String getUnit() {
        return column1;
    }

    public String getUpperLimit() {
        return column4;
    }

    public String getValue() {
        return column3;
    }

    public void setCode(String code) {
        this.column2 = code;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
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

    public void setColumn7(String column7) {
        this.column7 = column7;
    }

    public void setColumn8(long column8) {
        this.column8 = column8;
    }

    public void setColumn9(long column9) {
        this.column9 = column9;
    }

    public void setDescription(String description) {
        this.column7 = description;
    }

    public void setIndex(int index) {
        this.column8 = index;
    }

    public void setLowerLimit(String lowerLimit) {
        this.column5 = lowerLimit;
    }

    public void setName(String name) {
        this.column1 = name;
    }

    public void setReference(String reference) {
        this.column6 = reference;
    }

    public void setTimestamp(long timestamp) {
        this.column9 = timestamp;
    }

    public void setUpperLimit(String upperLimit) {
        this.column4 = upperLimit;
    }

    public void setValue(String value) {
        this.column3 = value;
    }
}
