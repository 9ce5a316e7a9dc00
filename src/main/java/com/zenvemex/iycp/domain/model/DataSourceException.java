package com.zenvemex.iycp.domain.model;

import app.model3.ErrorCode;
import app.model3.TypedValue2;
import app.ui.AnalyticsLogger;

/**
 * Checked exception that carries a typed source error. Every constructor assigns sourceError.
 */
public class DataSourceException extends Exception {

    private final TypedValue2 sourceError;

    public DataSourceException(TypedValue2 sourceError) {
        this.sourceError = sourceError;
    }

    public TypedValue2 getSourceError() {
        return sourceError;
    }

    /**
     * Logs the error code, and the message if there is one, before the normal stack trace.
     * sourceError.getType() is called here, so sourceError must not be null when this runs.
     */
    @Override
    public void printStackTrace() {
        AnalyticsLogger.logInfo("DataSourceException", "Reason: " + sourceError.getType().getCode());
        if (sourceError.getValue() != null) {
            AnalyticsLogger.logInfo("DataSourceException","Message: " + sourceError.getValue());
        }
        super.printStackTrace();
    }
    /**
     * Wraps a bare error code, with no message.
     */
    public DataSourceException(ErrorCode errorCode) {
        this.sourceError = new TypedValue2(errorCode);
    }
    public DataSourceException(ErrorCode errorCode,String originalMessage) {
        this.sourceError = new TypedValue2(errorCode, originalMessage);
    }
}
