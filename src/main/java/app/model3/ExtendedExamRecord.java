/*
 * Extends ExamRecord with an extra code, name, note, order and flag. It overrides isComplete so
 * these records never count as complete, whatever the count and form code hold.
 */
package app.model3;

public class ExtendedExamRecord extends ExamRecord {

    private String extraCode;
    private String extraName;
    private String note;
    private int order;
    private boolean flag;

    public String getExtraName() {
        return extraName;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    public String getNote() {
        return note;
    }

    public String getExtraCode() {
        return extraCode;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    /**
     * order is a plain int, so it reads 0 until set.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

}
