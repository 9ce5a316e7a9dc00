package com.zenvemex.iycp.data.remote_data_source;

import fa.Marker;

/**
 * Static factory that gives access to the package-private DischargeTypeMapper constructor.
 */
public abstract class DischargeTypeMapperProvider implements Marker {
    public static DischargeTypeMapper create() {
        return new DischargeTypeMapper();
    }
}
