/*
 * This generic success callback also inherits the error method from ErrorListener.
 */
package app.usecase;

public interface ResultCallback<T> extends ErrorListener {
    void onSuccess(T result);
}
