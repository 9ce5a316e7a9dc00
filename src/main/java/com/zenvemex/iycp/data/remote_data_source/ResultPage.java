package com.zenvemex.iycp.data.remote_data_source;

/**
 * The page a remote call returns; ApiRequest under the name most callers use.
 */
public class ResultPage<T> extends ApiRequest<T> {
    public ResultPage(T payload, long total) {
        super(payload, total);
    }

    public ResultPage(T payload, long total, String message) {
        super(payload, total);
        setMessage(message);
    }
}
