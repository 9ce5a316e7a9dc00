/*
 * Static factory that returns a new KeyValueResponseMapper each time create is called.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class KeyValueMapperFactory implements Factory {

    public static KeyValueResponseMapper create() {
        return new KeyValueResponseMapper();
    }
}
