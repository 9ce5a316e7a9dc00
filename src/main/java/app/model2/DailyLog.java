package app.model2;

public class DailyLog {
    private String name;
    private long epochDay;
    private String key;
    private long value;

    public long getEpochDay() {
        return epochDay;
    }

    public String getKey() {
        return key;
    }

    public long getValue() {
        return value;
    }

    public void setEpochDay(long epochDay) {
        this.epochDay = epochDay;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
