package app.model;

public class NumberInfo {
    private String number;
    private String digits;

    public String getNumber() {
        return number;
    }

    public String getDigits() {
        return digits;
    }
}
