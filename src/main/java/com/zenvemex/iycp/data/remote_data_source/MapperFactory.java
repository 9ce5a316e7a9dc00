/*
 * Static factory that returns a new ScheduleParser on each call, for dependency injection.
 */
package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

public abstract class MapperFactory implements Factory {

    public static ScheduleParser newInstance() {
        return new ScheduleParser();
    }

}
