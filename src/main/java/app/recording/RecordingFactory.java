/*
 * Creates a new RecordingPresenter with every dependency unset; RecorderInjector fills them in.
 */
package app.recording;

import dagger.internal.Factory;

public abstract class RecordingFactory implements Factory {

    public static RecordingPresenter create() {
        return new RecordingPresenter();
    }
}
