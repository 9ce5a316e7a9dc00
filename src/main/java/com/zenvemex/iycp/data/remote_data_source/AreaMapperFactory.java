/*
 * Static factory that builds a fresh AreaResponseMapper on every create call.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class AreaMapperFactory implements Factory {
    public static AreaResponseMapper create() {
        return new AreaResponseMapper();
    }
}
