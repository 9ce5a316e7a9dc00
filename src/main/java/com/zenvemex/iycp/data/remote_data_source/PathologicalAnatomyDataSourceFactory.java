/*
 * Creates a PathologicalAnatomyDataSource around the given AdmissionMapper, using its
 * package-private constructor.
 */
package com.zenvemex.iycp.data.remote_data_source;

public abstract class PathologicalAnatomyDataSourceFactory implements dagger.internal.Factory {
    public static PathologicalAnatomyDataSource create(AdmissionMapper service) {
        return new PathologicalAnatomyDataSource(service);
    }
}
