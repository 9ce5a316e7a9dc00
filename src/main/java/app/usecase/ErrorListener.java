package app.usecase;

import app.model3.TypedValue2;

/**
 * Shared failure callback. The submit callbacks and FormListener extend it.
 */
public interface ErrorListener {
    void onError(TypedValue2 error);
}
