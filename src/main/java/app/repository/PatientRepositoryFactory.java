package app.repository;

import com.zenvemex.iycp.data.remote_data_source.AdmissionMapper;
import com.zenvemex.iycp.data.remote_data_source.ClinicalQueryDataSource;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionLoader;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

import dagger.internal.Factory;

/**
 * Binding factory that builds a PatientRepository, passing its four data sources to the
 * constructor in the order they are received.
 */
public abstract class PatientRepositoryFactory implements Factory {
    public static PatientRepository create(
            ClinicalQueryDataSource clinicalQueryDataSource,
            RemoteRequestSource remoteRequestSource,
            PrescriptionLoader prescriptionLoader,
            AdmissionMapper admissionMapper
    ){
        return new PatientRepository(
                clinicalQueryDataSource, remoteRequestSource,
                prescriptionLoader, admissionMapper
        );
    }
}
