package app.recording;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The dictation's upload queue keeps what is recorded while it is paused and hands it on once it resumes. */
public class UploadQueueTest {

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
}
