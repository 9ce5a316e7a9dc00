package com.zenvemex.iycp.data.remote_data_source;

import dagger.internal.Factory;

/** Creates {@link ResultEvolutionDataSource} instances. */
public abstract class ResultEvolutionDataSourceFactory implements Factory {
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static ResultEvolutionDataSource create(ResultValueMapper mapper) {
        return new ResultEvolutionDataSource(mapper);
    }
}
