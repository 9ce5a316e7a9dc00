/*
 * Declares one callback that receives a CameraFragment to bind.
 */
package app.camera;

public interface FragmentBinder {
    void bindFragment(CameraFragment fragment);

}
