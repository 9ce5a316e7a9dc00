/*
 * Sends the template list query to the API and returns the raw ResultPage without parsing it;
 * TemplateRepository.loadTemplates parses the page into Template objects. The same params object
 * goes out both directly and wrapped under a "params" key in the body map.
 */
package app.remote2;

import com.zenvemex.iycp.data.remote_data_source.ApiDataSource;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;

import java.util.HashMap;

import app.endpoints.ApiEndpoint;
import app.model3.FormField;
import app.repository.ParamBuilder;

public class TemplateListFetcher {
    private final ApiDataSource remote;

    public TemplateListFetcher(ApiDataSource remote) {
        this.remote = remote;
    }

    public ResultPage fetchTemplates(
            FormField request,
            String episodeCode,
            boolean isProsthesis,
            String searchPattern) {

        JsonParams jsonParams = new JsonParams();
        jsonParams.put("cod_episodio", episodeCode);
        // The prosthesis flag is sent under the key "includeMasters", so asking for prosthesis
        // templates also asks the server to include masters.
        jsonParams.putBoolean("includeMasters", isProsthesis);
        jsonParams.put("pattern", searchPattern);

        // ParamBuilder nests the params under the key "params" to form the request body.
        HashMap bodyMap = new ParamBuilder()
                .buildMap("params", jsonParams);

        return remote.requestJson(
                request,
                ApiEndpoint.LIST_TEMPLATES.getPath(),
                "",
                jsonParams,
                bodyMap
        );
    }
}
