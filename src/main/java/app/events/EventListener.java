package app.events;

import java.util.Map;

/**
 * Callback invoked with an event name and a map of arguments.
 */
public interface EventListener {
  /**
   * Receives each event by name, with its arguments in a raw Map.
   */
  void onEvent(String event, Map args);
}
