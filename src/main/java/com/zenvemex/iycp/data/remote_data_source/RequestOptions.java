package com.zenvemex.iycp.data.remote_data_source;

import java.util.Map;

/**
 * Immutable request options: force a refresh and/or read from cache. Extra parameters are null
 * when the two-argument constructor is used.
 */
public class RequestOptions {
    private final Map extras;
    private final boolean forceRefresh;
    private final boolean fromCache;

    public RequestOptions(boolean forceRefresh, boolean fromCache) {
        this.forceRefresh = forceRefresh;
        this.fromCache = fromCache;
        this.extras = null;
    }

    public Map getExtras() {
        return this.extras;
    }

    public boolean isForceRefresh() {
        return this.forceRefresh;
    }

    public boolean isFromCache() {
        return this.fromCache;
    }

    public RequestOptions(boolean forceRefresh, boolean fromCache, Map parameters) {
        this.forceRefresh = forceRefresh;
        this.fromCache = fromCache;
        this.extras = parameters;
    }
}
