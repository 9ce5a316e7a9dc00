/*
 * Creates a RecordingScreen with no fields set; RecordingScreenInjector fills them in afterwards.
 */
package app.recording;

import dagger.internal.Factory;

public abstract class RecordingScreenFactory implements Factory {
  public static RecordingScreen create() {
    return new RecordingScreen();
  }
}
