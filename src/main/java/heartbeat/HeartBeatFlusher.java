/*
 * Exposes a Task that yields the pending heartbeat payload as a string.
 */
package heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatFlusher  {

  Task getHeartBeatsTask();
}
