/*
 * Five levels in declared order, from ERROR at ordinal 0 to TRACE at 4.
 */
package app.logging;

public enum LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE
}
