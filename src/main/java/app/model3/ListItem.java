package app.model3;

public class ListItem {
    private String currentDate;
    private String nullArg;
    private String value;

    public ListItem() {
    }

    public ListItem(String currentDate, String nullArg) {
        this.currentDate = currentDate;
        this.nullArg = nullArg;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
