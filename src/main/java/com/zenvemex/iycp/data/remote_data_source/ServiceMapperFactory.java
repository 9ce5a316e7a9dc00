package com.zenvemex.iycp.data.remote_data_source;

import di.Marker;

public abstract class ServiceMapperFactory implements Marker {

    /**
     * Returns a new DeviceAdministrationMapper on every call; nothing is cached.
     */
    public static DeviceAdministrationMapper create() {
        return new DeviceAdministrationMapper();
    }

}
