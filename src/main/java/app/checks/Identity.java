package app.checks;

/**
 * Does nothing.
 */
public abstract class Identity
{
  /**
   * Returns its parameter.
   *
   * @param value the parameter
   * @return its parameter
   */
  public static Object identity(Object value)
  {
    return value;
  }
}
