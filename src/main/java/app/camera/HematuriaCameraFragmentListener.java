package app.camera;

public interface HematuriaCameraFragmentListener {

    /**
     * Receives the photo fragment instance; the method name ties the call to attachment.
     */
    void onAttached(HematuriaCameraFragment view);
}
