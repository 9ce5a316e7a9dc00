/*
 * Lazily creates and holds one shared AudioRecorder; after resetInstance, getInstance builds a new
 * one.
 */
package app.recording;

public abstract class RecordingStateHolder {

    private static AudioRecorder state;

    public static AudioRecorder getInstance() {
        if (state == null) {
            state = new AudioRecorder();
        }
        return state;
    }

    public static void resetInstance() {
        state = null;
    }
}
