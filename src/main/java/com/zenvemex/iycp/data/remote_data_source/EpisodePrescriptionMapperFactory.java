package com.zenvemex.iycp.data.remote_data_source;

/**
 * Every call returns a new mapper; no instance is shared.
 */
public abstract class EpisodePrescriptionMapperFactory implements dagger.internal.Factory {
    public static EpisodePrescriptionMapper create() {
        return new EpisodePrescriptionMapper();
    }
}
