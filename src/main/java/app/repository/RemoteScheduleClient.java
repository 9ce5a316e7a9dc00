package app.repository;

import app.form.parser.TemplateIndicatorParser;
import app.model3.FormField;
import app.model3.Selection;
import app.model3.TimeSpan;
import app.upload.UploadSession;

import com.zenvemex.iycp.data.remote_data_source.ApiRequestBuilder;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class RemoteScheduleClient {

    private final ApiRequestBuilder remoteSource;

    /**
     * All calls are passed straight to this builder.
     */
    public RemoteScheduleClient(ApiRequestBuilder remoteSource) {
        this.remoteSource = remoteSource;
    }

    /**
     * Sends the given files with their identifiers to the remote source.
     */
    void createEntries(FormField field, String id2, String fid, String uuid2, String pk, List files, TimeSpan span) {
        // Arguments are forwarded in the same order. Any failure surfaces as whatever the builder
        // throws, since no checked exception is declared.
        this.remoteSource.sendImage(field, id2, fid, uuid2, pk, files, span);
    }

    /**
     * Sends the upload session and selection to the remote source.
     */
    void updateEntries(FormField field, String s, UploadSession t, Selection k, TimeSpan d) {
        this.remoteSource.sendForm(field, s, t, k, d);
    }

    /**
     * Loads the template data for the given form field from the remote source
     * and parses it.
     */
    public UploadSession fetchResult(FormField field) throws DataSourceException {
        ResultPage response = this.remoteSource.getTemplateVideo(field);
        // The response payload must be a JsonParams instance or the cast throws ClassCastException.
        // Each call builds a new parser.
        return new TemplateIndicatorParser().parse((JsonParams) response.getPayload());
    }

    /**
     * Asks the remote source whether a picture is allowed for the given page.
     */
    boolean hasEntries(FormField field, String page) throws DataSourceException {
        // Passes the builder's answer through unchanged.
        return this.remoteSource.isPictureAllowed(field, page);
    }
}
