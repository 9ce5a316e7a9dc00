package app.recording;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/** The dictation's upload queue keeps what is recorded while it is paused and hands it on once it resumes. */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueTest {

    /** As on a device, a released recorder can't be set up again. */
    @Implements(MediaRecorder.class)
    public static class DeviceMediaRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void setAudioSource(int audioSource) {
            if (getState() == STATE_RELEASED) {
                throw new IllegalStateException("setAudioSource called in an invalid state");
            }
            super.setAudioSource(audioSource);
        }
    }

    @Test
    public void segmentsQueuedWhilePausedAreDeliveredOnResume() {
        UploadQueue queue = new UploadQueue();
        List<Object> delivered = new ArrayList<>();
        queue.setListener(delivered::add);
        queue.pause();
        queue.enqueue("segment-1");
        queue.enqueue("segment-2");
        queue.resume();
        queue.completeHead();

        assertEquals(Arrays.asList("segment-1", "segment-2"), delivered);
        assertEquals(1, queue.size());
    }

    /** A dictation closed to resume later (closeRecording(false)) records again when reopened and
     *  started, as RecordingPresenter drives the recorder. */
    @Test
    @Config(shadows = DeviceMediaRecorder.class)
    public void aDictationClosedToResumeLaterRecordsAgainWhenReopened() {
        Context context = RuntimeEnvironment.getApplication();
        File folder = context.getCacheDir();
        AudioRecorder recorder = new AudioRecorder();
        recorder.initialize(context, folder, "scribe", 1, AudioRecorder.RecordState.NOT_INITIALIZED, 300000L, null, null);
        recorder.stop();
        recorder.prepareResume();

        recorder.initialize(context, folder, "scribe", 2, AudioRecorder.RecordState.RESUMED, 300000L, null, null);
        recorder.stop();
        assertEquals(AudioRecorder.RecordState.STARTED, recorder.getState());
        recorder.reset();
    }
}
