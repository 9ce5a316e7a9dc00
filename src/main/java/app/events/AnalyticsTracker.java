/*
 * Declares an analytics sink for screen views, user properties and named events, plus flush, reset
 * and an enabled check.
 */
package app.events;

public interface AnalyticsTracker {
  void trackScreenView(String screenName, String screenClass, String executor);

  void setUserProperty(String name, String token);

  void trackEvent(String context, String event);

  void flush();

  void reset();

  boolean isEnabled();
}
