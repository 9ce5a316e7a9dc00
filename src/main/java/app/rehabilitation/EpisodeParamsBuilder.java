/*
 * Builds a flat JSON parameter object holding the FormField's id as centerId, the encounter's
 * episode id and the given host name as hostName.
 */
package app.rehabilitation;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import app.model3.Encounter;
import app.model3.FormField;

public class EpisodeParamsBuilder
{
    public JsonParams buildEpisodeParams(final FormField formField, final Encounter appointment2, final String s) {
        final JsonParams jsonParams = new JsonParams();
        jsonParams.put("centerId", formField.getId());
        jsonParams.put("episodeId", appointment2.getEpisodeId());
        jsonParams.put("hostName", s);
        return jsonParams;
    }
}
