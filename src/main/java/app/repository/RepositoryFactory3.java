package app.repository;

import app.prescription.MedicalRouteFileStore;

import com.zenvemex.iycp.data.remote_data_source.FormRemoteService;
import com.zenvemex.iycp.data.remote_data_source.FormTemplateParser;
import com.zenvemex.iycp.data.remote_data_source.IndicatorMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.TabTitlesMapper;

import dagger.internal.Factory;

public abstract class RepositoryFactory3 implements Factory {
    /**
     * The arguments are passed in constructor order: snpFormListClient becomes listSource and
     * stateChecklistClient becomes associationSource.
     */
    public static RemoteDataRepository2 create(FormRemoteService appointmentClient, IndicatorMapper queryClient, FormTemplateParser snpFormListClient, TabTitlesMapper stateChecklistClient, RemoteRequestSource remoteRequestExecutor, MedicalRouteFileStore prescriptionFileManager) {
        return new RemoteDataRepository2(appointmentClient, queryClient, snpFormListClient, stateChecklistClient, remoteRequestExecutor, prescriptionFileManager);
    }
}
