package app.repository;

import com.zenvemex.iycp.data.remote_data_source.PatientHistoryRemoteService;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ReportParser;

import dagger.internal.Factory;

public abstract class DocumentFetchRouterFactory implements Factory {
    public static DocumentFetchRouter create(
            PatientHistoryRemoteService haemoService,
            RemoteRequestSource requestSource,
            ReportParser parser
    ) {
        return new DocumentFetchRouter(haemoService, requestSource, parser);
    }
}
