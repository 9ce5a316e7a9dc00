package app.model;

import app.model3.Worker;

import app.model3.SearchFilter;
import app.model3.SortOrder;

public class FilterEntity {
    private String column1;
    private String column2;
    private String column3;
    private byte column4;
    private byte column5;
    private long column6;
    private int column7;
    private byte column9;
    private String column10;
    private byte column11;
    private byte column12;
    private String flagA;
    private String flagB;
    private String flagC;
    private String unitCode;
    private String dateMillis;
    private String reportKey;
    private String flagD;
    private String flagE;

    public FilterEntity() {
    }

    public FilterEntity(String category, String unit, String arg2, Worker worker, SearchFilter filter) {
        this.column1 = category;
        this.column2 = unit;
        this.column3 = arg2;
        this.column4 = (byte) (filter.isStartDateSet() ? 1 : 0);
        this.column5 = (byte) (filter.isFlagTwo() ? 1 : 0);
        this.column6 = filter.getDate().getTimeInMillis();
        this.column7 = (filter.getSortOrder() != null ? filter.getSortOrder() : SortOrder.NONE).ordinal();
        this.column9 = (byte) (filter.isIncludeHidden() ? 1 : 0);
        this.column10 = filter.getDateMode().getKey();
        this.column11 = (byte) (filter.isIncludeRestricted() ? 1 : 0);
        this.column12 = (byte) (filter.isFlagE() ? 1 : 0);
    }

    public String getColumn1() {
        return column1;
    }

    public String getColumn10() {
        return column10;
    }

    public byte getColumn11() {
        return column11;
    }

    public byte getColumn12() {
        return column12;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn3() {
        return column3;
    }

    public byte getColumn4() {
        return column4;
    }

    public byte getColumn5() {
        return column5;
    }

    public long getColumn6() {
        return column6;
    }

    public int getColumn7() {
        return column7;
    }

    public byte getColumn9() {
        return column9;
    }

    public String getDateMillis() {
        return dateMillis;
    }

    public String getFlagA() {
        return flagA;
    }

    public String getFlagB() {
        return flagB;
    }

    public String getFlagC() {
        return flagC;
    }

    public String getFlagD() {
        return flagD;
    }

    public String getFlagE() {
        return flagE;
    }

    public String getReportKey() {
        return reportKey;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public void setColumn10(String column10) {
        this.column10 = column10;
    }

    public void setColumn11(byte column11) {
        this.column11 = column11;
    }

    public void setColumn12(byte column12) {
        this.column12 = column12;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public void setColumn4(byte column4) {
        this.column4 = column4;
    }

    public void setColumn5(byte column5) {
        this.column5 = column5;
    }

    public void setColumn6(long column6) {
        this.column6 = column6;
    }

    public void setColumn7(int column7) {
        this.column7 = column7;
    }

    public void setColumn9(byte column9) {
        this.column9 = column9;
    }
}
