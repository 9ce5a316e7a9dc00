/*
 * Static entry point that builds a ClinicalRepository from its remote source, executor and
 * OrderMapper, reaching the package-private constructor. The abstract class exists only for this
 * method.
 */
package app.repository;

import app.data.mapper.OrderMapper;
import dagger.internal.Factory;

import com.zenvemex.iycp.data.remote_data_source.ClinicalRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

public abstract class ClinicalRepositoryFactory implements Factory {

    public static ClinicalRepository create(
            ClinicalRemoteDataSource remote,
            RemoteRequestSource executor,
            OrderMapper mapper
    ) {
        return new ClinicalRepository(remote, executor, mapper);
    }
}
