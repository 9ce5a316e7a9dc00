package app.recording;

import fa.d_2;

/**
 * Builds a RecordingScreen with empty fields; RecordingScreenInjector must fill them before use.
 */
public abstract class RecordingScreenFactory implements d_2 {
  public static RecordingScreen create() {
    return new RecordingScreen();
  }
}
