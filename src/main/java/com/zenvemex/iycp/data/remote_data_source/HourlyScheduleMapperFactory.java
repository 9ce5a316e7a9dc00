package com.zenvemex.iycp.data.remote_data_source;

public abstract class HourlyScheduleMapperFactory implements dagger.internal.Factory {
    /**
     * Returns a new mapper on every call.
     */
    public static HourlyScheduleMapper create() {
        return new HourlyScheduleMapper();
    }

}
