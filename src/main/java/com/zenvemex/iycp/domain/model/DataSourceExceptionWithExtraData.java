/*
 * Final variant of DataSourceException that also carries an arbitrary object, which callers must
 * cast back to whatever type the thrower stored.
 */
package com.zenvemex.iycp.domain.model;

import app.model3.ErrorCode;
import app.model3.ErrorInfo;

public final class DataSourceExceptionWithExtraData extends DataSourceException {

    private final Object extraData;

    public DataSourceExceptionWithExtraData(ErrorCode errorCode, Object extraData) {
        super(errorCode);
        this.extraData = extraData;
    }
    public DataSourceExceptionWithExtraData(ErrorInfo sourceError, Object extraData) {
        super(sourceError);
        this.extraData = extraData;
    }
    public Object getExtraData() {
        return extraData;
    }
}
