/*
 * Builds the HTTP calls for the scribe features and returns the ResultPage from ApiDataSource.
 * Most methods put the same keys into a JSON body and a localParams map, pick a relative URL with
 * an empty path, and call a JSON method with a five-minute timeout. getPatientInfo instead encodes
 * its ids in the path, and uploadAudio sends a multipart form. audioInfo is set by
 * ScribeRequestsBinder and is required by uploadAudio.
 */
package app.scribe;

import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.TimeSpan;
import app.model3.SizeUnit;
import app.repository.ParamBuilder;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.MultipartUtils;
import com.zenvemex.iycp.data.remote_data_source.PrestationsRequestBuilder;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ScribeRequests {

    private final ApiDataSource remoteSource;

    /**
     * Package-private and left unset by the constructor; uploadAudio reads it without a null
     * check.
     */
    ResourceProvider audioInfo;

    public ScribeRequests(ApiDataSource remoteSource) {
        this.remoteSource = remoteSource;
    }

    /**
     * Uses the V3 form URL, while formPresc, formAnte and formUser use V2.
     */
    public ResultPage getGdpForm(FormField selectedCenter, String idSession) {
        String path = "";

        JsonParams body = new JsonParams();
        body.putString("idSesion", idSession);

        Map<String, Object> localParams = new HashMap<>();
        localParams.put("idSesion", idSession);

        String url = "scribeIA/formularioIAV3/formGDP";

        return remoteSource.patchJsonWithTimeout(selectedCenter,
                url, path, body, localParams, TimeSpan.MINUTES_5);
    }

    public ResultPage getPatientInfo(FormField selectedCenter, String nhc, Encounter episode,
                                     String takeId) {
        // Path segments come in a fixed order: session id, episode code, service id, center id,
        // nhc, giving for example S1/E2/SV3/C4/123.
        String value = episode.getSessionId()+"/"+episode.getCode()+"/"+episode.getServiceId()+"/"+selectedCenter.getId()+"/"+nhc;

        String path = value;

        String url="aggregation/scribe/patientinfo/";

        Map<String, Object> localParams = new HashMap<>();
        localParams.put("idSesion", episode.getSessionId());
        localParams.put("episodeId", episode.getCode());
        localParams.put("serviceId", episode.getServiceId());
        localParams.put("centerId", selectedCenter.getId());
        localParams.put("nhc", nhc);

        HashMap<String, Object> mapParams = new HashMap<>();

        // takeId is optional. When it is null it is left out of both maps, and mapParams stays
        // empty.
        if (takeId != null) {
            mapParams.put("takeId", takeId);
            localParams.put("takeId", takeId);
        }

        return remoteSource.putResource(selectedCenter, url, path, mapParams, localParams);

    }

    /**
     * sessionId is sent under the episodeId key. Ids are copied into a JSON array in list order,
     * and that same array object goes into both the body and localParams.
     */
    public ResultPage getPrescriptionInfo(FormField selectedCenter, List<String> prescIds,
                                          String sessionId) {
        String path = "";

        JsonParams body = new JsonParams();

        JsonArrayWrapper array=new JsonArrayWrapper();
        for (int i=0;i<prescIds.size();i++) {
            array.addString(prescIds.get(i));
        }

        Map<String, Object> localParams = new HashMap<>();

        body.putString("episodeId", sessionId);
        body.putArray("prescriptionIds", array);

        localParams.put("episodeId", sessionId);
        localParams.put("prescriptionIds", array);

        String url = "prescription/info";

        return remoteSource.requestJsonWithTimeout(selectedCenter, url, path, body, localParams,TimeSpan.MINUTES_5);
    }

    /**
     * The body comes from PrestationsRequestBuilder, and localParams wraps it under the single key
     * params; this call uses requestJson with no explicit timeout.
     */
    public ResultPage getPrestations(FormField selectedCenter, String sessionId,
                                     String scopeRef, List<String> prestCodes) {
        String path = "";

        JsonParams body=new PrestationsRequestBuilder().buildPrestationsRequest(sessionId,
                scopeRef, prestCodes);

        String url = "prestations/info";

        Map<String, Object> localParams = new  ParamBuilder().buildMap("params", body);

        return remoteSource.requestJson(selectedCenter,
                url, path, body, localParams);

    }

    /**
     * Same shape as getAnteForm and getUserForm; they differ only in URL and, for getUserForm, the
     * extra codForm key.
     */
    public ResultPage getPrescForm(FormField selectedCenter, String idSession) {

        String path = "";

        JsonParams body = new JsonParams();
        body.putString("idSesion", idSession);

        Map<String, Object> localParams = new HashMap<>();
        localParams.put("idSesion", idSession);

        String url = "scribeIA/formularioIAV2/formPresc";
        return remoteSource.patchJsonWithTimeout(selectedCenter,
                url, path, body, localParams, TimeSpan.MINUTES_5);
    }

    public ResultPage getAnteForm(FormField selectedCenter, String idSession) {
        String path = "";

        JsonParams body = new JsonParams();
        body.putString("idSesion", idSession);

        Map<String, Object> localParams = new HashMap<>();
        localParams.put("idSesion", idSession);

        String url = "scribeIA/formularioIAV2/formAnte";
        return remoteSource.patchJsonWithTimeout(selectedCenter,
                url, path, body, localParams, TimeSpan.MINUTES_5);
    }

    public ResultPage getUserForm(FormField selectedCenter, String idSession, String code) {
        String path = "";

        JsonParams body = new JsonParams();
        body.putString("idSesion", idSession);
        body.putString("codForm", code);
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("idSesion", idSession);
        localParams.put("codForm", code);
        String url = "scribeIA/formularioIAV2/formUser";
        return remoteSource.patchJsonWithTimeout(selectedCenter,
                url, path, body, localParams, TimeSpan.MINUTES_5);
    }

    /**
     * Builds the multipart upload of one audio file with its metadata. The creation date comes
     * from the device clock at call time, in ISO 8601 without a zone. isLast becomes the text true
     * or false, and idSesion is added only when sessionId is non-null.
     */
    public ResultPage uploadAudio(FormField selectedCenter, Booking patient,
                                  Encounter selectedAppointment, File currentFile, String lang,
                                  String sessionId, boolean isLast, String operationCode) {

        Map<String, Object> localParams = new HashMap<>();
        localParams.put("idActo", selectedAppointment.getCode());
        localParams.put("idPaciente", patient.getDisplayKey());
        String currentDate=CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE,
                Calendar.getInstance().getTime());
        localParams.put("fecha_creacion", currentDate);
        localParams.put("ultimo_audio", String.valueOf(isLast));
        localParams.put("idioma", lang);
        localParams.put("centerId", selectedCenter.getId());
        localParams.put("ambitoId", selectedAppointment.getScopeId());
        localParams.put("serviceId", selectedAppointment.getServiceRef());
        localParams.put("tipoConsulta", operationCode);

        if (sessionId != null) {
            localParams.put("idSesion", sessionId);
        }

        // Same params plus the file's size and duration
        Map<String, Object> map = new HashMap<>();
        for (String key : localParams.keySet()) {
            map.put(key, localParams.get(key));
        }
        // The size is converted to kilobytes and cast to int before " kB" is appended; the
        // duration comes from audioInfo with an " s" suffix.
        map.put("file_size", (int) SizeUnit.KB.convert(currentFile.length())+" kB");
        map.put("file_length", audioInfo.getFileSize(currentFile)+" s");

        // The file goes in a part named archivo. Text parts are built from localParams only, so
        // file_size and file_length are sent only through map.
        MultipartBody.Part body = new MultipartUtils().toFilePart("archivo", currentFile);

        String url = "scribeIA/notificaAudioIA";

        Map parts = new MultipartUtils().toTextParts((Map) localParams);

        return remoteSource.sendListRequestWithTimeout(selectedCenter,
                url, parts, Collections.singletonList(body), map, TimeSpan.MINUTES_5);
    }

}
