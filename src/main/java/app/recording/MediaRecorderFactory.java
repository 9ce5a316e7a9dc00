/*
 * Creates a MediaRecorder bound to a context; this constructor needs API 31 or later.
 */
package app.recording;

import android.content.Context;
import android.media.MediaRecorder;

public abstract class MediaRecorderFactory {

    public static MediaRecorder create( Context context) {
        return new MediaRecorder(context);
    }
}
