package app.repository;

import app.prescription.MedicalRouteFileStore;

import com.zenvemex.iycp.data.remote_data_source.FormRemoteService;
import com.zenvemex.iycp.data.remote_data_source.FormTemplateParser;
import com.zenvemex.iycp.data.remote_data_source.IndicatorMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.TabTitlesMapper;

import dagger.internal.Factory;

public abstract class RemoteFormRepositoryFactory implements Factory {
    /**
     * The arguments are passed in constructor order: snpFormListClient becomes listSource and
     * stateChecklistClient becomes associationSource.
     */
    public static RemoteFormRepository create(FormRemoteService appointmentClient, IndicatorMapper queryClient, FormTemplateParser snpFormListClient, TabTitlesMapper stateChecklistClient, RemoteRequestSource remoteRequestExecutor, MedicalRouteFileStore prescriptionFileManager) {
        return new RemoteFormRepository(appointmentClient, queryClient, snpFormListClient, stateChecklistClient, remoteRequestExecutor, prescriptionFileManager);
    }
}
