/*
 * Checked exception that carries an ErrorInfo, built from a ready ErrorInfo or from an ErrorCode
 * with an optional message. Its no-argument printStackTrace also sends the code and message to
 * AnalyticsLogger.
 */
package com.zenvemex.iycp.domain.model;

import app.model3.ErrorCode;
import app.model3.ErrorInfo;
import app.ui.AnalyticsLogger;

public class DataSourceException extends Exception {

    private final ErrorInfo sourceError;

    public DataSourceException(ErrorInfo sourceError) {
        this.sourceError = sourceError;
    }

    public ErrorInfo getSourceError() {
        return sourceError;
    }

    @Override
    public void printStackTrace() {
        // This dereferences sourceError and its type, so it needs a non-null ErrorInfo. Only this
        // no-argument overload logs; the other printStackTrace overloads are inherited unchanged.
        AnalyticsLogger.logInfo("DataSourceException", "Reason: " + sourceError.getType().getCode());
        if (sourceError.getValue() != null) {
            AnalyticsLogger.logInfo("DataSourceException","Message: " + sourceError.getValue());
        }
        super.printStackTrace();
    }
    public DataSourceException(ErrorCode errorCode) {
        this.sourceError = new ErrorInfo(errorCode);
    }
    public DataSourceException(ErrorCode errorCode,String originalMessage) {
        this.sourceError = new ErrorInfo(errorCode, originalMessage);
    }
}
