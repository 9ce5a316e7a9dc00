/*
 * Loads and applies templates for an episode. loadTemplates gets the raw page from
 * TemplateListFetcher and passes a parsing lambda, the page and the request id to the
 * RemoteRequestSource. applyTemplate builds its request with LineDetailMapper, posts it to the
 * apply-template endpoint and maps the returned array back with LineDetailMapper.
 */
package app.remote2;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.List;

import app.endpoints.ApiEndpoint;
import app.linedetail.LineDetailMapper;
import app.model3.FormField;
import app.repository.ParamBuilder;
import app.templates.Template;

public class TemplateRepository {
    private final TemplateListFetcher listSource;
    private final RemoteRequestSource cache;
    private final ApiDataSource remote;

    public TemplateRepository(TemplateListFetcher listSource,
                               RemoteRequestSource cache,
                               ApiDataSource remote) {
        this.listSource = listSource;
        this.cache = cache;
        this.remote = remote;
    }

    private static List<Template> parseTemplates(ResultPage page)
            throws DataSourceException {
        TemplateMapper mapper = new TemplateMapper();
        // The payload is cast to a JsonArrayWrapper, so a response whose payload is not an array
        // throws ClassCastException here rather than a DataSourceException.
        JsonArrayWrapper arr = (JsonArrayWrapper) page.getPayload();
        return mapper.mapList(arr);
    }

    public List applyTemplate(
            FormField request,
            String episodeCode,
            String payloadJson,
            List selectedKits)
            throws DataSourceException {

        LineDetailMapper lineDetailMapper = new LineDetailMapper();
        // LineDetailMapper builds the request params from the episode code, the raw JSON payload
        // and the selected kits; the same params go out directly and nested under "params" in the
        // body.
        JsonParams params = lineDetailMapper.buildPlantillaRequest(
                episodeCode, payloadJson, selectedKits);

        HashMap bodyMap = new ParamBuilder()
                .buildMap("params", params);

        ResultPage resultPage = remote.requestJson(
                request,
                ApiEndpoint.APPLY_TEMPLATE.getPath(),
                "",
                params,
                bodyMap
        );

        // The response payload must be an array of line details; a new LineDetailMapper maps it
        // into the returned raw List.
        JsonArrayWrapper arr = (JsonArrayWrapper) resultPage.getPayload();
        return new LineDetailMapper().mapList(arr);
    }

    public List<Template> loadTemplates(
            FormField request,
            String episodeCode,
            boolean isProsthesis,
            String searchPattern)
            throws DataSourceException {

        // The list request is made right away; only the parsing is deferred into the lambda.
        ResultPage resultPage = listSource.fetchTemplates(
                request, episodeCode, isProsthesis, searchPattern);

        // Parsing is handed over as a lambda together with the page and the request id, so
        // executeWithResponse decides when parseTemplates runs and what the caller gets back.
        return cache.executeWithResponse(
                () -> parseTemplates(resultPage),
                resultPage,
                request.getId()
        );
    }
}
