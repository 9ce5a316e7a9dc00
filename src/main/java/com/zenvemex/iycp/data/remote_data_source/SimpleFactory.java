/*
 * The static create method returns a new DocumentRemoteSource each time it is called.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class SimpleFactory implements Factory {
    public static DocumentRemoteSource create() {
        return new DocumentRemoteSource();
    }
}
