/*
 * Builds an UploadSession from three required string keys of one JSON object.
 */
package app.form.parser;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.upload.UploadSession;

public class TemplateIndicatorParser {

    public UploadSession parse(JsonParams obj) throws DataSourceException {
        // The three values are passed in the order templateCode, indicatorCode,
        // titleIndicatorCode.
        return new UploadSession(obj.getString("templateCode"), obj.getString("indicatorCode"), obj.getString("titleIndicatorCode"));
    }
}
