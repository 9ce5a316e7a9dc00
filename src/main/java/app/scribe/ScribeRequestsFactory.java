/*
 * Dagger factory that creates a ScribeRequests from its remote source; audioInfo stays unset.
 */
package app.scribe;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;

import dagger.internal.Factory;

public abstract class ScribeRequestsFactory implements Factory {
    public static ScribeRequests create(ApiDataSource remoteSource){
        return new ScribeRequests(remoteSource);
    }
}
