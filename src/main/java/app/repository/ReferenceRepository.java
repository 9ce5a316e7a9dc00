/*
 * Fetches reference lists from CatalogRemoteService and maps each JSON array reply to a List. Each
 * finder makes its remote call first, passes queryRunner a lambda over that response together with
 * the response and field id, and returns what the runner returns. Five of the six loaders map with
 * the shared TheaterMapper through loadList. Only loadPatientList, used by findByName, uses the
 * ServiceMapper.
 */
package app.repository;

import app.mapper2.ServiceMapper;
import app.mapper2.TheaterMapper;

import com.zenvemex.iycp.data.remote_data_source.CatalogRemoteService;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

public class ReferenceRepository {
    private final CatalogRemoteService remoteSource;
    private final RemoteRequestSource queryRunner;
    private final TheaterMapper lookupMapper;
    private final ServiceMapper listMapper;

    /**
     * Public, unlike CatalogRepository's constructor, so callers outside this package can build it
     * directly.
     */
    public ReferenceRepository(CatalogRemoteService remoteSource, RemoteRequestSource queryRunner
            , TheaterMapper lookupMapper, ServiceMapper listMapper) {
        this.remoteSource = remoteSource;
        this.queryRunner = queryRunner;
        this.lookupMapper = lookupMapper;
        this.listMapper = listMapper;
    }

    /**
     * The cast throws ClassCastException when the reply data is not a JsonArrayWrapper.
     */
    private List loadList(ResultPage responses, TheaterMapper mapper)
            throws DataSourceException {
        JsonArrayWrapper array = (JsonArrayWrapper) responses.getData();
        return mapper.mapList(array);
    }

    /**
     * The finders are package-private, so only code in this package can call them.
     */
    List findByIds(FormField step, List ids) throws DataSourceException {
        ResultPage response = remoteSource.getEmergencyCircuits(step, ids);
        return queryRunner.executeWithResponse(
                () -> loadCodeList(response),
                response, step.getId());
    }

    /**
     * loadCodeList, loadNameList, loadKeyList, loadStatusList and loadTypeList share this one-line
     * body, so changing lookupMapper affects all five finders that use them.
     */
    private List loadCodeList(ResultPage responses) throws DataSourceException {
        return loadList(responses, lookupMapper);
    }

    List findAll(FormField step) throws DataSourceException {
        ResultPage response = remoteSource.getCexServices(step);
        return queryRunner.executeWithResponse(
                () -> loadNameList(response),
                response, step.getId());
    }

    private List loadNameList(ResultPage responses) throws DataSourceException {
        return loadList(responses, lookupMapper);
    }

    List findByCodes(FormField step, List codes) throws DataSourceException {
        ResultPage response = remoteSource.getCexPrestations(step, codes);
        return queryRunner.executeWithResponse(
                () -> loadKeyList(response),
                response, step.getId());
    }

    private List loadKeyList(ResultPage responses) throws DataSourceException {
        return loadList(responses, lookupMapper);
    }

    /**
     * Here patient is the FormField whose id goes to the runner; dateStr reaches only the remote
     * call.
     */
    List findByName(FormField patient, String dateStr) throws DataSourceException {
        ResultPage response = remoteSource.getUserServices(patient, dateStr);
        return queryRunner.executeWithResponse(
                () -> loadPatientList(response),
                response, patient.getId());
    }

    /**
     * The only loader that uses listMapper.
     */
    private List loadPatientList(ResultPage responses)
            throws DataSourceException {
        JsonArrayWrapper array = (JsonArrayWrapper) responses.getData();
        return listMapper.mapList(array);
    }

    List findStatuses(FormField step) throws DataSourceException {
        ResultPage response = remoteSource.getSurgeryOrService(step);
        return queryRunner.executeWithResponse(
                () -> loadStatusList(response),
                response, step.getId());
    }

    private List loadStatusList(ResultPage responses) throws DataSourceException {
        return loadList(responses, lookupMapper);
    }

    List findTypes(FormField step) throws DataSourceException {
        ResultPage response = remoteSource.getSurgeryOrTheater(step);
        return queryRunner.executeWithResponse(
                () -> loadTypeList(response),
                response, step.getId());
    }

    private List loadTypeList(ResultPage responses) throws DataSourceException {
        return loadList(responses, lookupMapper);
    }
}
