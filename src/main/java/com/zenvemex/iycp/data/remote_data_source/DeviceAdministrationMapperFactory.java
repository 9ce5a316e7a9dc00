package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class DeviceAdministrationMapperFactory implements Factory {

    /**
     * Returns a new DeviceAdministrationMapper on every call; nothing is cached.
     */
    public static DeviceAdministrationMapper create() {
        return new DeviceAdministrationMapper();
    }

}
