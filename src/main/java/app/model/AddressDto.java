package app.model;

/**
 * One row of table3: column1 holds the key, column2 the value, and columns 3 to 7 the readable,
 * writable, deletable, sharable and locked flags.
 */
public class AddressDto {
    private String column1;
    private String column2;
    private boolean column3;
    private boolean column4;
    private boolean column5;
    private boolean column6;
    private boolean column7;

    public String getColumn1() {
        return column1;
    }

    public String getColumn2() {
        return column2;
    }

    public boolean getDeletable() {
        return column5;
    }

    public boolean getLocked() {
        return column7;
    }

    public boolean getReadable() {
        return column3;
    }

    public boolean getSharable() {
        return column6;
    }

    public boolean getWritable() {
        return column4;
    }

    public boolean isColumn3() {
        return column3;
    }

    public boolean isColumn4() {
        return column4;
    }

    public boolean isColumn5() {
        return column5;
    }

    public boolean isColumn6() {
        return column6;
    }

    public boolean isColumn7() {
        return column7;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public void setColumn3(boolean column3) {
        this.column3 = column3;
    }

    public void setColumn4(boolean column4) {
        this.column4 = column4;
    }

    public void setColumn5(boolean column5) {
        this.column5 = column5;
    }

    public void setColumn6(boolean column6) {
        this.column6 = column6;
    }

    public void setColumn7(boolean column7) {
        this.column7 = column7;
    }

    public void setDeletable(boolean deletable) {
        this.column5 = deletable;
    }

    public void setKey(String key) {
        this.column1 = key;
    }

    public void setLocked(boolean locked) {
        this.column7 = locked;
    }

    public void setReadable(boolean readable) {
        this.column3 = readable;
    }

    public void setSharable(boolean sharable) {
        this.column6 = sharable;
    }

    public void setValue(String value) {
        this.column2 = value;
    }

    public void setWritable(boolean writable) {
        this.column4 = writable;
    }
}
