/*
 * Dagger-style static factory that builds a ScribeFormRepository by passing all seven dependencies
 * straight to its constructor.
 */
package app.scribe;

import com.zenvemex.iycp.data.remote_data_source.DocumentRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.OrderItemMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.SearchBarBinding;
import com.zenvemex.iycp.data.remote_data_source.TaskJsonParser;

import dagger.internal.Factory;

import app.repository.RepositoryFacade;

public abstract class ScribeFormRepositoryFactory implements Factory {
    /**
     * Returns a new instance on every call. pairBuilder is not set here, so
     * ScribeFormRepositoryBinder must assign it before fetchGdpForm is used.
     */
    public static ScribeFormRepository create(ScribeRequests requests, RemoteRequestSource executor,
                                              RepositoryFacade updater,
                                              DocumentRemoteSource idParser,
                                              OrderItemMapper prescriptionParser,
                                              SearchBarBinding sessionParser,
                                              TaskJsonParser sessionResultParser){
        return new ScribeFormRepository(requests, executor,
                updater, idParser, prescriptionParser, sessionParser, sessionResultParser);
    }
}
