/*
 * Callback with one no-argument method that signals completion.
 */
package listeners;

public interface OnCompleteListener {

    void onComplete();
}
