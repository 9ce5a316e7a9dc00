/*
 * Chooses how to fetch a clinical document or its preview from its MediaCategory, using a strategy
 * map built once in the constructor. Each strategy calls one PatientHistoryRemoteService endpoint.
 * It then hands RemoteRequestSource.executeWithResponse a lambda that parses the response body as
 * JsonParams through ReportParser, along with the raw response and the FormField id. The caller
 * gets whatever executeWithResponse returns from that lambda. Four categories are registered, and
 * two of them share the image behaviour.
 */
package app.repository;

import app.model3.FormField;
import app.model3.MediaCategory;
import app.model3.ObjectEntry;
import app.model3.ReportFilter;
import app.model3.ViewMode;
import app.session2.Session;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.PatientHistoryRemoteService;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ReportParser;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.Map;

public class DocumentFetchRouter {
    private final PatientHistoryRemoteService api;
    private final RemoteRequestSource cache;
    private final ReportParser mapper;
    /**
     * Raw map from MediaCategory to DocumentStrategy, so each lookup is cast back to
     * DocumentStrategy.
     */
    private Map strategies;

    DocumentFetchRouter(PatientHistoryRemoteService api, RemoteRequestSource cache, ReportParser mapper) {
        this.api = api;
        this.cache = cache;
        this.mapper = mapper;
        // Must run in the constructor, because getDocument and getPreview read the map without
        // checking that it is filled.
        initStrategies();
    }

    private void initStrategies() {
        strategies = new HashMap<MediaCategory, DocumentStrategy>();
        strategies.put(MediaCategory.MEDICAL_ANALYTICS, new MedicalAnalyticsStrategy());
        strategies.put(MediaCategory.INFORMED_CONSENT, new InformedConsentStrategy());
        // The two image-like categories each get their own ImageStrategy instance, and both
        // instances behave the same.
        strategies.put(MediaCategory.AUDIO_VISUAL_MATERIAL, new ImageStrategy());
        strategies.put(MediaCategory.OTHER_IMAGE_AND_REPORT_MEDICAL_OBJECT, new ImageStrategy());
    }

    public ReportFilter getDocument(String url, FormField field, String urlid, MediaCategory type, ViewMode flavour) throws DataSourceException {
        // Looks the strategy up by category and forwards the arguments unchanged; only some
        // strategies pass the ViewMode on to their endpoint.
        return ((DocumentStrategy)strategies.get(type)).fetchDocument(urlid, url, field, flavour);
    }

    public ObjectEntry getPreview(FormField field, Session session, MediaCategory type, ViewMode flavour) throws DataSourceException {
        // Returns whatever the strategy produces; the informed-consent strategy returns null
        // without any remote call.
        return ((DocumentStrategy)strategies.get(type)).fetchPreview(field, session, flavour);
    }

    interface DocumentStrategy {
        ObjectEntry fetchPreview(FormField field, Session session, ViewMode flavour) throws DataSourceException;
        ReportFilter fetchDocument(String url, String urlid, FormField field, ViewMode flavour) throws DataSourceException;
    }

    /**
     * Laboratory analytics: the preview comes from fetchLaboratoryResult and the document from
     * fetchReportPdf, and both pass the ViewMode on.
     */
    class MedicalAnalyticsStrategy implements DocumentStrategy {
        @Override
        public ObjectEntry fetchPreview(FormField field, Session session, ViewMode flavour) throws DataSourceException {
            // The request is made eagerly here; only the parsing is deferred into the lambda given
            // to executeWithResponse.
            final ResultPage response = api.fetchLaboratoryResult(field, session, flavour);
            return  cache.executeWithResponse( () ->
                    toPreview(session, response), response, field.getId());
        }

        @Override
        public ReportFilter fetchDocument(String url, String field, FormField token, ViewMode mode) throws DataSourceException {
            final ResultPage response = api.fetchReportPdf(token, url, mode);
            return cache.executeWithResponse(() -> toDocument(response), response, token.getId());
        }

        private ReportFilter toDocument(ResultPage response) throws DataSourceException {
            return mapper.parseReport((JsonParams) response.getBody());
        }

        private ObjectEntry toPreview(Session session, ResultPage response) throws DataSourceException {
            // The session's provider value goes to the parser with the body, so the preview
            // depends on the current session.
            return mapper.parseLaboratoryReport(session.getProvider().getValue(), (JsonParams)response.getBody());

        }
    }

    /**
     * Consent documents are fetched by URL and field without a ViewMode, and this category has no
     * preview.
     */
    class InformedConsentStrategy implements DocumentStrategy {
        @Override
        public ReportFilter fetchDocument(String url, String field, FormField token, ViewMode mode) throws DataSourceException {
            final ResultPage response = api.fetchDocument(url, field, token);
            return cache.executeWithResponse( () -> toDocument(response), response, token.getId());
        }

        @Override
        public ObjectEntry fetchPreview(FormField field, Session session, ViewMode flavour) {
           return null;
        }

        private ReportFilter toDocument(ResultPage response) throws DataSourceException {
            return mapper.parseReport((JsonParams) response.getBody());
        }

    }

    /**
     * Serves audio-visual material and other images or reports: previews come from
     * fetchPatientDetailUrl and documents from fetchDetailUrl, and neither uses the ViewMode.
     */
    class ImageStrategy implements DocumentStrategy {
        @Override
        public ObjectEntry fetchPreview(FormField field, Session session, ViewMode flavour) throws DataSourceException {
            ResultPage response = api.fetchPatientDetailUrl(field, session);
            return  cache.executeWithResponse( () -> toPreview(session, response), response, field.getId());
        }
        @Override
        public ReportFilter fetchDocument(String url, String field, FormField token, ViewMode mode) throws DataSourceException {
            final ResultPage response = api.fetchDetailUrl(token, url);
            return cache.executeWithResponse( () -> toDocument(response), response, token.getId());
        }
        private ReportFilter toDocument(ResultPage response) throws DataSourceException {
            return mapper.parseReport((JsonParams) response.getBody());
        }
        private ObjectEntry toPreview(Session session, ResultPage response) throws DataSourceException {
            // Same provider-plus-body parsing as the laboratory preview, but through
            // parseDetailReport.
            return mapper.parseDetailReport(session.getProvider().getValue(), (JsonParams) response.getBody());
        }
    }

}
