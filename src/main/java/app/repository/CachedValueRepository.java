/*
 * Fetches report content through a patient-history remote service. Each load method fetches a page
 * first, then passes three things to a RemoteRequestSource: a lambda that maps the page's
 * JsonParams payload through ReportXmlMapper, the raw page, and the form field's id. The mapped
 * value, a String or an ObjectEntry, is what the executor returns. fetchValue is the exception: it
 * returns the page payload cast straight to String, with no executor and no mapper.
 */
package app.repository;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.PatientHistoryRemoteService;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ReportXmlMapper;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;
import app.model3.ObjectEntry;
import app.session2.Session;

public class CachedValueRepository {
    /**
     * Remote service behind every fetch; each public method makes exactly one call on it.
     */
    private final PatientHistoryRemoteService dataSource;
    /**
     * Every load method hands it the mapping lambda, the raw page and the field id; fetchValue
     * bypasses it.
     */
    private final RemoteRequestSource cacheSource;
    private final ReportXmlMapper mapper;

    CachedValueRepository(PatientHistoryRemoteService patientHistoryService, RemoteRequestSource remoteRequestSource, ReportXmlMapper reportXmlMapper) {
        this.dataSource = patientHistoryService;
        this.cacheSource = remoteRequestSource;
        this.mapper = reportXmlMapper;
    }

    /**
     * The payload is cast to JsonParams, so a page carrying another payload type throws
     * ClassCastException before the mapper runs.
     */
    private String readString(ResultPage resultPage) throws DataSourceException {
        return this.mapper.extractReportContent((JsonParams) resultPage.getPayload());
    }

    /**
     * The mapper gets the session provider's code along with the payload, so a session without a
     * provider fails here with a NullPointerException.
     */
    private ObjectEntry readResult(Session appointment, ResultPage resultPage) throws DataSourceException {
        return this.mapper.toReportXml(appointment.getProvider().getCode(), (JsonParams) resultPage.getPayload());
    }

    /**
     * Same mapping as readString; loadTextPair uses it for surgery reports.
     */
    private String readTextBy(ResultPage resultPage) throws DataSourceException {
        return this.mapper.extractReportContent((JsonParams) resultPage.getPayload());
    }

    String loadString(FormField persistentFile, String str) throws DataSourceException {
        ResultPage<JsonParams> remoteResult = this.dataSource.fetchPreAnesthesiaReport(persistentFile, str);
        // Mapping happens inside the lambda rather than here, so executeWithResponse receives the
        // unmapped page and the field id alongside the code that maps it.
        return this.cacheSource.executeWithResponse(() -> readString(remoteResult), remoteResult, persistentFile.getId());
    }

    
    String fetchValue(FormField persistentFile, String str) {
        // The payload must already be a String; any other payload type throws ClassCastException
        // on this cast.
        return (String) this.dataSource.fetchReportXml(persistentFile, str).getPayload();
    }

    
    ObjectEntry loadResult(FormField persistentFile, Session appointment) throws DataSourceException {
        ResultPage<JsonParams> remoteResult = this.dataSource.fetchPatientReportXml(persistentFile, appointment);
        return this.cacheSource.executeWithResponse(() -> readResult(appointment, remoteResult), remoteResult, persistentFile.getId());
    }

    String loadTextPair(FormField persistentFile, String str, String str2) throws DataSourceException {
        ResultPage<JsonParams> remoteResult = this.dataSource.fetchSurgeryReport(persistentFile, str, str2);
        return this.cacheSource.executeWithResponse(() -> readTextBy(remoteResult), remoteResult, persistentFile.getId());
    }
}
