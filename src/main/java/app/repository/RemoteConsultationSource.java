/*
 * Fetches clinical lists over the network and parses them into domain objects. Each public fetch
 * makes its remote call first, so a failure there throws before the executor is reached. Parsing
 * is deferred in a lambda that the executor may run against the response it already holds. The
 * parsers cast the response extras to JsonArrayWrapper, so a response with other extras fails when
 * the lambda runs.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.ClinicalRemoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.ValoratorUserMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteItemService;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.ServiceMapper;
import com.zenvemex.iycp.data.remote_data_source.PrestationWorkStationMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.ClinicalRecord;
import app.model3.FormField;
import app.model3.PatientSummary;

/**
 * Every fetch follows the same pattern. It calls one remote endpoint, then passes a parsing
 * lambda, the response and the form field id to the executor.
 */
public class RemoteConsultationSource {
    /**
     * Source of the raw ResultPage for every fetch; each public method calls exactly one of its
     * endpoints.
     */
    private final ClinicalRemoteDataSource remoteApi;
    /**
     * Receives every deferred parser together with its response and the field id, and returns the
     * parsed list.
     */
    private final RemoteRequestSource executor;
    /**
     * Used only by queryFiltered, the one parser that needs the field id and a group name besides
     * the response.
     */
    private final RemoteItemService remoteQuery;

    public RemoteConsultationSource(
        ClinicalRemoteDataSource remoteApi,
        RemoteRequestSource executor,
        RemoteItemService remoteQuery
    ) {
        this.remoteApi = remoteApi;
        this.executor = executor;
        this.remoteQuery = remoteQuery;
    }

    /**
     * Uses the same PrestationWorkStationMapper as parseItemList, so workstations by episode and by order
     * parse to the same shape.
     */
    private static List parseGroupList(ResultPage response) throws DataSourceException {
        return new PrestationWorkStationMapper().mapList(
            (JsonArrayWrapper) response.extras()
        );
    }

    private static List parseItemList(ResultPage response) throws DataSourceException {
        return new PrestationWorkStationMapper().mapList(
            (JsonArrayWrapper) response.extras()
        );
    }

    /**
     * Unlike the static parsers, this one passes the field id and the start group's name to
     * RemoteItemService, so parsed items depend on that group.
     */
    private List queryFiltered(
        FormField formField,
        PatientSummary patient,
        ResultPage response
    ) throws DataSourceException {
        return remoteQuery.parseItems(
            formField.getId(),
            patient.getName(),
            (JsonArrayWrapper) response.extras()
        );
    }

    /**
     * Services fetched for a clinical record are parsed with ServiceMapper.
     */
    private static List parseProcedures(ResultPage response) throws DataSourceException {
        return new ServiceMapper().mapList(
            (JsonArrayWrapper) response.extras()
        );
    }

    /**
     * Users by specialty are parsed with ValoratorUserMapper; extras must be a JsonArrayWrapper.
     */
    private static List parseAppointments(ResultPage response) throws DataSourceException {
        return new ValoratorUserMapper().mapList(
            (JsonArrayWrapper) response.extras()
        );
    }

    public List fetchGroups(
        FormField formField,
        String codigoEpisodio
    ) throws DataSourceException {
        ResultPage response = remoteApi.getWorkstationsByEpisode(
            formField,
            codigoEpisodio
        );
        // The lambda captures the response, so parsing sees the exact page returned above.
        return executor.executeWithResponse(
            () -> parseGroupList(response),
            response,
            formField.getId()
        );
    }

    public List fetchRequests(
        FormField formField,
        String idOrden
    ) throws DataSourceException {
        ResultPage response = remoteApi.getWorkstationsByOrder(
            formField,
            idOrden
        );
        return executor.executeWithResponse(
            () -> parseItemList(response),
            response,
            formField.getId()
        );
    }

    public List fetchRange(
        FormField formField,
        PatientSummary beginPatient,
        PatientSummary endPatient
    ) throws DataSourceException {
        // Both bounds go to the priority endpoint, but only the start group reaches the parser.
        ResultPage response = remoteApi.getPriority(
            formField,
            beginPatient,
            endPatient
        );
        return executor.executeWithResponse(
            () -> queryFiltered(formField, beginPatient, response),
            response,
            formField.getId()
        );
    }

    public List fetchByFilter(
        FormField formField,
        ClinicalRecord patient
    ) throws DataSourceException {
        // The whole clinical record is sent to the endpoint; the parser reads only the response.
        ResultPage response = remoteApi.getValuatorServices(
            formField,
            patient
        );
        return executor.executeWithResponse(
            () -> parseProcedures(response),
            response,
            formField.getId()
        );
    }

    public List fetchBySpecialty(
        FormField formField,
        String specialtyId
    ) throws DataSourceException {
        ResultPage response = remoteApi.getValoratorUsers(
            formField,
            specialtyId
        );
        return executor.executeWithResponse(
            () -> parseAppointments(response),
            response,
            formField.getId()
        );
    }
}
