/*
 * Static factory that returns a new DischargeTypeMapper on each call.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class DischargeTypeMapperProvider implements Factory {
    public static DischargeTypeMapper create() {
        return new DischargeTypeMapper();
    }
}
