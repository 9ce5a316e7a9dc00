/*
 * Exposes one static create method that builds a CachedValueRepository from its three
 * collaborators. Because it sits in the same package, it can reach that class's package-private
 * constructor. The class is abstract and is never instantiated.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.PatientHistoryRemoteService;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ReportXmlMapper;

public abstract class CachedValueRepositoryFactory implements dagger.internal.Factory {
    /**
     * Arguments pass through unchanged and in constructor order; nothing is checked for null.
     */
    public static CachedValueRepository create(PatientHistoryRemoteService patientHistoryService, RemoteRequestSource remoteRequestSource, ReportXmlMapper reportXmlMapper) {
        return new CachedValueRepository(patientHistoryService, remoteRequestSource, reportXmlMapper);
    }
}
