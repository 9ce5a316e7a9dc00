/*
 * Callback that receives a VideoFragment once it is attached.
 */
package app.camera;

public interface VideoFragmentListener {

    void onAttached(VideoFragment view);
}
