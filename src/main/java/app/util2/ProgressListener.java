/*
 * Callback reporting a progress rate for the execution identified by executionId.
 */
package app.util2;

public interface ProgressListener {

  void onProgress(String executionId, int rate);

}
