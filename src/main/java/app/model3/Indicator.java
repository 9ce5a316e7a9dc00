package app.model3;

/**
 * A pathology report's line as its parser reads it; the report screen reads the same line as a
 * ReportItem: the indicator is its key and the value its text.
 */
public class Indicator extends ReportItem {

    public void setIndicator(String indicator) {
        this.key = indicator;
    }

    public void setValue(double value) {
        this.value = String.valueOf(value);
    }
}
