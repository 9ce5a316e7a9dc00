package app.model;

public class Entry {
    private String column1;
    private String column2;
    private String column3;
    private String column4;
    private String column5;
    private boolean column6;
    private long column7;
    private String column8;
    private String column9;
    private String column10;
    private Integer column11;
    private boolean column12;

    public String getColumn1() {
        return column1;
    }

    public String getColumn10() {
        return column10;
    }

    public Integer getColumn11() {
        return column11;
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

    public long getColumn7() {
        return column7;
    }

    public String getColumn8() {
        return column8;
    }

    public String getColumn9() {
        return column9;
    }

    public boolean isColumn12() {
        return column12;
    }

    public boolean isColumn6() {
        return column6;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public void setColumn10(String column10) {
        this.column10 = column10;
    }

    public void setColumn11(Integer column11) {
        this.column11 = column11;
    }

    public void setColumn12(boolean column12) {
        this.column12 = column12;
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

    public void setColumn6(boolean column6) {
        this.column6 = column6;
    }

    public void setColumn7(long column7) {
        this.column7 = column7;
    }

    public void setColumn8(String column8) {
        this.column8 = column8;
    }

    public void setColumn9(String column9) {
        this.column9 = column9;
    }
}
