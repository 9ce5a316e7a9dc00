package app.model;

public class EntryUpdate {
    private String column1;
    private String column2;
    private byte column4;
    private String column5;
    private String column6;
    private String column7;
    private String column8;
    private String column9;
    private String column10;
    private String column11;
    private long column12;
    private String column13;
    private int column14;
    private boolean column15;
    private String column16;
    private Boolean column17;
    private String column18;
    private int column19;
    private int column20;
    private int column21;
    private boolean column22;
    private String column23;
    private String column24;
    private int column25;
    private String column26;
    private String column27;
    private String column28;
    private boolean column29;
    private boolean column30;
    private String column31;
    private String column32;
    private Long column33;
    private Long column34;
    private String column35;
    private String column36;
    private String column37;
    private String column38;
    private Long column39;
    private String column40;
    private String column41;
    private String column42;
    private String column43;

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn2() {
        return column2;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public byte getColumn4() {
        return column4;
    }

    public void setColumn4(byte column4) {
        this.column4 = column4;
    }

    public String getColumn5() {
        return column5;
    }

    public void setColumn5(String column5) {
        this.column5 = column5;
    }

    public String getColumn6() {
        return column6;
    }

    public void setColumn6(String column6) {
        this.column6 = column6;
    }

    public String getColumn7() {
        return column7;
    }

    public void setColumn7(String column7) {
        this.column7 = column7;
    }

    public String getColumn8() {
        return column8;
    }

    public void setColumn8(String column8) {
        this.column8 = column8;
    }

    public String getColumn9() {
        return column9;
    }

    public void setColumn9(String column9) {
        this.column9 = column9;
    }

    public String getColumn10() {
        return column10;
    }

    public void setColumn10(String column10) {
        this.column10 = column10;
    }

    public String getColumn11() {
        return column11;
    }

    public void setColumn11(String column11) {
        this.column11 = column11;
    }

    public long getColumn12() {
        return column12;
    }

    public void setColumn12(long column12) {
        this.column12 = column12;
    }

    public String getColumn13() {
        return column13;
    }

    public void setColumn13(String column13) {
        this.column13 = column13;
    }

    public int getColumn14() {
        return column14;
    }

    public void setColumn14(int column14) {
        this.column14 = column14;
    }

    public boolean getColumn15() {
        return column15;
    }

    public void setColumn15(boolean column15) {
        this.column15 = column15;
    }

    public String getColumn16() {
        return column16;
    }

    public void setColumn16(String column16) {
        this.column16 = column16;
    }

    public Boolean getColumn17() {
        return column17;
    }

    public void setColumn17(Boolean column17) {
        this.column17 = column17;
    }

    public String getColumn18() {
        return column18;
    }

    public void setColumn18(String column18) {
        this.column18 = column18;
    }

    public int getColumn19() {
        return column19;
    }

    public void setColumn19(int column19) {
        this.column19 = column19;
    }

    public int getColumn20() {
        return column20;
    }

    public void setColumn20(int column20) {
        this.column20 = column20;
    }

    public int getColumn21() {
        return column21;
    }

    public void setColumn21(int column21) {
        this.column21 = column21;
    }

    public boolean getColumn22() {
        return column22;
    }

    public void setColumn22(boolean column22) {
        this.column22 = column22;
    }

    public String getColumn23() {
        return column23;
    }

    public void setColumn23(String column23) {
        this.column23 = column23;
    }

    public String getColumn24() {
        return column24;
    }

    public void setColumn24(String column24) {
        this.column24 = column24;
    }

    public int getColumn25() {
        return column25;
    }

    public void setColumn25(int column25) {
        this.column25 = column25;
    }

    public String getColumn26() {
        return column26;
    }

    public void setColumn26(String column26) {
        this.column26 = column26;
    }

    public String getColumn27() {
        return column27;
    }

    public void setColumn27(String column27) {
        this.column27 = column27;
    }

    public String getColumn28() {
        return column28;
    }

    public void setColumn28(String column28) {
        this.column28 = column28;
    }

    public boolean getColumn29() {
        return column29;
    }

    public void setColumn29(boolean column29) {
        this.column29 = column29;
    }

    public boolean getColumn30() {
        return column30;
    }

    public void setColumn30(boolean column30) {
        this.column30 = column30;
    }

    public String getColumn31() {
        return column31;
    }

    public void setColumn31(String column31) {
        this.column31 = column31;
    }

    public String getColumn32() {
        return column32;
    }

    public void setColumn32(String column32) {
        this.column32 = column32;
    }

    public Long getColumn33() {
        return column33;
    }

    public void setColumn33(Long column33) {
        this.column33 = column33;
    }

    public Long getColumn34() {
        return column34;
    }

    public void setColumn34(Long column34) {
        this.column34 = column34;
    }

    public String getColumn35() {
        return column35;
    }

    public void setColumn35(String column35) {
        this.column35 = column35;
    }

    public String getColumn36() {
        return column36;
    }

    public void setColumn36(String column36) {
        this.column36 = column36;
    }

    public String getColumn37() {
        return column37;
    }

    public void setColumn37(String column37) {
        this.column37 = column37;
    }

    public String getColumn38() {
        return column38;
    }

    public void setColumn38(String column38) {
        this.column38 = column38;
    }

    public Long getColumn39() {
        return column39;
    }

    public void setColumn39(Long column39) {
        this.column39 = column39;
    }

    public String getColumn40() {
        return column40;
    }

    public void setColumn40(String column40) {
        this.column40 = column40;
    }

    public String getColumn41() {
        return column41;
    }

    public void setColumn41(String column41) {
        this.column41 = column41;
    }

    public String getColumn42() {
        return column42;
    }

    public void setColumn42(String column42) {
        this.column42 = column42;
    }

    public String getColumn43() {
        return column43;
    }

    public void setColumn43(String column43) {
        this.column43 = column43;
    }
}
