package app.model3;

public class Indicator {
    private String indicator;
    private double value;

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
