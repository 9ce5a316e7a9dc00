/*
 * Logging contract in which withPrefix and forClass return Logger instances and isLoggable accepts
 * any LogLevel.
 */
package app.logging;

public interface Logger {
    void info(String msg);

    Logger withPrefix(String prefix);

    void warn(String msg);

    boolean isLoggable(LogLevel debug);

    void error(String msg, Exception e);

    Logger forClass(Class<?> clazz);
}
