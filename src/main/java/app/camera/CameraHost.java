/*
 * Contract for the activity that hosts VideoFragment: it supplies configuration objects, titles
 * and paths, and receives status, progress, result, microphone and reset requests. VideoFragment
 * casts its activity to this type in onCreateView.
 */
package app.camera;

import java.io.File;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;

public interface CameraHost {

    FormField getConfig();
    Booking getCameraInfo();
    String getScreenTitle();
    String getSubtitle();
    Encounter getSettings();
    void setStatus(boolean visible, String message);
    void setHostResult(int statusCode);
    void closeHost();
    void hideProgress();
    boolean hasThumbnail(File file);
    String getSavePath();
    void resetViews();
    boolean isPlaybackEnabled();
    void showProgress();
    int getOrientation();
    void setMicEnabled(boolean enabled);
    String getOutputPath();
}
