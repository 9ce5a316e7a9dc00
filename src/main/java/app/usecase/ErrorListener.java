/*
 * Single callback through which use cases report a failure as an ErrorInfo.
 */
package app.usecase;

import app.model3.ErrorInfo;

public interface ErrorListener {
    void onError(ErrorInfo error);
}
