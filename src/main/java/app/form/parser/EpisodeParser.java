/*
 * Maps an episode JSON object into TaskData, copying scalar fields and building two SelectOption
 * values from the nested codification and prestation objects. Each nested object supplies its code
 * and description, in that order.
 */
package app.form.parser;

import app.model3.SelectOption;
import app.model3.TaskData;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class EpisodeParser extends ResponseMapper<TaskData> {

    @Override
    protected TaskData mapResponse(JsonParams json) throws DataSourceException {
        TaskData data = new TaskData();
        // The linked key feeds setFlagged, and episodeId becomes the task code.
        data.setFlagged(json.getBoolean("linked"));
        data.setCode(json.getString("episodeId"));
        data.setExternalYear(json.getInt("externalEpisodeYear"));
        data.setExternalId(json.getInt("externalEpisodeId"));
        // takeFormId is the only key here read with getOptString.
        data.setTakeFormId(json.getOptString("takeFormId"));
        data.setInclusionDate(json.getCalendar("inclusionDate"));
        data.setState(json.getString("state"));

        // Both nested objects are read the same way: getParams for the object, then getString for
        // its code and description.
        JsonParams codification = json.getParams("codification");
        data.setCodification(new SelectOption(codification.getString("code"), codification.getString("description")));

        JsonParams prestation = json.getParams("prestation");
        data.setPrestation(new SelectOption(prestation.getString("code"), prestation.getString("description")));
        return data;
    }
}
