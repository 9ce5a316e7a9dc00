/*
 * Wraps EpisodeRemoteService calls for episodes and package assessments, running each fetch
 * through executor.executeWithResponse with the field's id. In submitObservations, after the
 * assessment is sent, buildObservationsPayload saves the returned form's pathway when one is
 * present. It pairs the returned observations with the caller's responses and maps the result with
 * PrescriptionPackageMapper. EpisodeDataSource maps the episode and episode-type lists, while
 * saveItem calls remote directly.
 */
package app.repository;

import app.model3.ActionResponse;
import app.model3.Booking;
import app.model3.ClinicianReference;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.KeyValue;
import app.model3.Patient;
import app.model3.SurgeryCase;
import app.prescription.MedicalRouteFileStore;
import app.common.CollectionUtil;

import com.zenvemex.iycp.data.remote_data_source.EpisodeDataSource;
import com.zenvemex.iycp.data.remote_data_source.EpisodeRemoteService;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionPackageMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemRemoteRepository {

    private final EpisodeRemoteService remote;
    private final RemoteRequestSource executor;
    private final MedicalRouteFileStore clinicalPathwayHelper;
    private final EpisodeDataSource mapper;

    ItemRemoteRepository(
            EpisodeRemoteService remote,
            RemoteRequestSource executor,
            EpisodeDataSource mapper,
            MedicalRouteFileStore clinicalPathwayHelper
    ) {
        this.remote = remote;
        this.executor = executor;
        this.mapper = mapper;
        this.clinicalPathwayHelper = clinicalPathwayHelper;
    }

    /**
     * Creates an episode and returns the response payload.
     */
    public String fetchString(
            FormField field,
            ExternalConsultation consultation,
            Booking booking
    ) throws DataSourceException {
        ResultPage request = remote.createSnpEpisode(field, consultation, booking);
        // The executor's result is cast to String, so the createSnpEpisode payload must be a
        // string.
        return (String) executor.executeWithResponse(request::getPayload, request, field.getId());
    }

    private static boolean matchesCode(KeyValue keyValue, ActionResponse encounterInfo) {
        // Compares the response text with the key, which holds an observation id. A null response
        // text throws NullPointerException.
        return encounterInfo.getResponseText().equals(keyValue.getKey());
    }

    private ClinicianReference buildObservationsPayload(
            ResultPage request,
            List list
    ) throws DataSourceException {
        // Only a form containing clinicalPathwayInfo is saved, and the whole form object goes to
        // saveRoute.
        if(((JsonParams) request.getPayload()).hasKey("form") && ((JsonParams) request.getPayload()).getObject("form")
                .hasKey("clinicalPathwayInfo")) {
            clinicalPathwayHelper.saveRoute(((JsonParams) request.getPayload())
                    .getObject("form"));
        }

        // Works on a copy, so the removals below leave the caller's responses list intact.
        List tempList =  new ArrayList(list);

        // Unlike the guarded check above, this read assumes the "form" key exists.
        JsonArrayWrapper observations = ((JsonParams) request.getPayload()).getObject("form").getArray("observations");
        List<KeyValue> data = new ArrayList<>();

        // Pair each observation with its first value code and drop matching responses
        for (int i = 0; i < observations.size(); i++) {
            JsonParams arrayItem = observations.getObject(i);
            JsonArrayWrapper values = arrayItem.getArray("values");
            // The key is the observation id and the value is the code of its first value, so each
            // observation needs at least one value.
            KeyValue entry = new KeyValue(arrayItem.getString("id"), values.getObject(0).getString("code"));
            data.add(entry);
            // Only the first response whose text matches is removed per observation, so a
            // duplicate response stays in tempList.
            ActionResponse find = (ActionResponse) CollectionUtil.findFirst(tempList, encounterInfo -> matchesCode(entry, (ActionResponse) encounterInfo));
            if (find != null) {
                tempList.remove(find);
            }
        }

        // Responses without a matching observation are appended with an empty value. Example:
        // observations A and B with codes a and b, plus responses with texts B and C, give A=a,
        // B=b, C="".
        for (ActionResponse encounterInfo : (List<ActionResponse>)tempList) {
            data.add(new KeyValue(encounterInfo.getResponseText(), ""));
        }

        // The mapper receives the pairs and the full payload.
        return new PrescriptionPackageMapper().mapPackage(
                data,
                (JsonParams) request.getPayload()
        );
    }

    /**
     * Submits the package assessment and maps the returned observations.
     */
    public ClinicianReference submitObservations(
            FormField field,
            String patientId,
            Patient patient,
            List responses,
            String packageCode,
            SurgeryCase model,
            ExternalConsultation consultation,
            Map extraParams
    ) throws DataSourceException {
        ResultPage request = remote.submitValoratePackage(field, consultation, patient, responses, packageCode, model, patientId, extraParams);
        // The caller's responses list goes to buildObservationsPayload, which works on a copy.
        return executor.executeWithResponse(() -> buildObservationsPayload(request, responses), request, field.getId());
    }

    /**
     * Closes the episode.
     */
    public void saveItem(
            FormField field,
            String episodeId,
            Boolean completed,
            Boolean confirmed
    ) {
        // No executor is involved, and any result of closeCexEpisode is discarded.
        remote.closeCexEpisode(field, episodeId, completed, confirmed);
    }

    /**
     * Fetches the patient's episodes.
     */
    public List fetchList(
            FormField field,
            String patientId,
            List types,
            int page
    ) throws DataSourceException {
        ResultPage request = remote.fetchPatientEpisodes(field, patientId, types, page);
        // The page number goes only to the remote request; mapping uses the field description and
        // patient id.
        return executor.executeWithResponse(() -> loadObservationsList(field, patientId, request), request, field.getId());
    }

    private List loadObservationsList(
            FormField field,
            String patientId,
            ResultPage request
    ) throws DataSourceException {
        return mapper.loadEpisodes(field.getDescription(), patientId, (JsonArrayWrapper) request.getPayload());
    }

    /**
     * Maps the response payload to a list.
     */
    private List loadRawList(ResultPage request) throws DataSourceException {
        // Maps the fetchEpisodeTypes array payload through parseCenters.
        return mapper.parseCenters((JsonArrayWrapper) request.getPayload());
    }

    public List fetchRawList(FormField field) throws DataSourceException {
        ResultPage request = remote.fetchEpisodeTypes(field);
        return executor.executeWithResponse(() -> loadRawList(request), request, field.getId());
    }
}
