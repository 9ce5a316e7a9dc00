package app.model3;

/**
 * No per-constant data, so only the name and ordinal tell the constants apart.
 */
public enum ScheduleUnitField {

    EVERY_CERTAIN_AMOUNT_TIME,

    DURATION,

    START_WITHIN
}
