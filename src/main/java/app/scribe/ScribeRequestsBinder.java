/*
 * Sets the audio info provider on a ScribeRequests that was created without one.
 */
package app.scribe;

import app.events.ResourceProvider;

public abstract class ScribeRequestsBinder {
    public static void setAudioInfo(ScribeRequests fb, ResourceProvider audioInfo){
        fb.audioInfo=audioInfo;
    }
}
