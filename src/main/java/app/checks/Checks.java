package app.checks;

/**
 * Does some verification.
 */
public abstract class Checks
{
  /**
   * Throws an exception if the parameter is null.
   *
   * @param value the parameter
   * @return the parameter's value
   * @throws NullPointerException if the parameter is null
   */
  public static Object requireNonNull(Object value)
  {
    value.getClass();
    return value;
  }

  /**
   * Throws an exception with a message if the parameter is null.
   *
   * @param value   the parameter
   * @param message the message
   * @return the parameter's value
   * @throws NullPointerException if the parameter is null
   */
  public static Object requireNonNullWithMessage(Object value, String message)
  {
    if (value == null)
    {
      throw new NullPointerException(message);
    }

    return value;
  }

  /**
   * Throws an exception with a formatted message if the parameter is false.
   *
   * @param condition   the parameter
   * @param format      the message formatter
   * @param arguments   the message parameters
   * @throws IllegalStateException if the parameter is false
   */
  public static void checkState(boolean condition, String format, Object... arguments)
  {
    if (!condition) throw new IllegalStateException(String.format(format, arguments));
  }
}
