/*
 * Fixed durations in milliseconds, read through getMillis. Products up to DAYS_3 (259,200,000) fit
 * in an int, but DAYS_30 needs the 1000L factor because 2,592,000,000 exceeds the int maximum.
 */
package app.model3;

public enum TimeSpan {

    HOURS_24(24 * 60 * 60 * 1000),
    SECOND_3(3 * 1000),
    SECOND_5(5000),
    SECOND_10(5000 * 2),
    MINUTES_3(1000 * 60 * 3),
    MINUTES_5(5 * 60 * 1000),
    MINUTES_10((5 * 60 * 1000) * 2),
    MINUTES_1((1000 * 60) * 1),
    SECONDS_30(30000),
    SECONDS_40(40000),
    HOURS_8((60 * 60 * 1000) * 8),
    HOURS_4((60 * 60 * 1000) * 4),
    DAYS_3((24 * 60 * 60 * 1000) * 3),
    DAYS_30((24 * 60 * 60 * 1000L) * 30);

    private final long millis;

    TimeSpan(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return this.millis;
    }
}
