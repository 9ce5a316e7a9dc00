package app.model;

import app.model3.SelectOption;

public class FilterRecord {
    private String column1;
    private String column2;
    private String column3;
    private int column4;
    private String column5;
    private String column6;
    private long column7;

    public enum FilterKind {
        ALL_NURSE, SECTION, SERVICE, EPISODE_STATE, CIRCUITS, SURGERY_ROOM, ANESTHESIA, DOCTORS, NURSE,
        PRESTATIONS, CEX_ROOMS, CEX_DIARY_NAMES, HOSP_ATT_STATE, HOSP_ATT_AREA
    }

    public FilterRecord(String clinicalId, String fieldId, String filterHash, SelectOption option, FilterKind kind, int index) {
        this.column1 = clinicalId;
        this.column2 = fieldId;
        this.column3 = filterHash;
        this.column4 = kind.ordinal();
        this.column5 = option.getId();
        this.column6 = option.getLabel();
        this.column7 = index;
    }

    public FilterRecord() {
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

    public int getColumn4() {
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

    public String getOptionId() {
        return column5;
    }

    public String getOptionName() {
        return column6;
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

    public void setColumn4(int column4) {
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
}
