package app.model;

public class ScribeLinkEntity {
    private int column1;
    private String column2;
    private int column3;
    private int column4;

    public ScribeLinkEntity(String column2, int column3, int column4) {
        this.column2 = column2;
        this.column3 = column3;
        this.column4 = column4;
    }

    public int getColumn1() {
        return column1;
    }

    public void setColumn1(int column1) {
        this.column1 = column1;
    }

    public String getColumn2() {
        return column2;
    }

    public int getColumn3() {
        return column3;
    }

    public int getColumn4() {
        return column4;
    }
}
