package app.recording;

import fa.d_2;

public abstract class RecordingFactory implements d_2 {

    /**
     * Returns a presenter with no dependencies; RecorderInjector and the attach methods fill them
     * in afterwards.
     */
    public static RecordingPresenter create() {
        return new RecordingPresenter();
    }
}
