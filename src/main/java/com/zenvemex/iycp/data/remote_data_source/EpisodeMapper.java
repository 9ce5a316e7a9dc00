/*
 * Converts episode records (TaskData) to and from JSON params, using the same keys in both
 * directions. Codification and prestation are nested objects holding a code and a description, and
 * inclusionDate is the only key treated as optional on both sides.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.SelectOption;
import app.model3.TaskData;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

public class EpisodeMapper {

    /**
     * Codification and prestation must be non-null, because their getId and getLabel are called
     * without checks.
     */
    public JsonParams toParams(TaskData episode) {
        JsonParams params = new JsonParams();
        params.putBoolean("linked", episode.isLinked());
        params.putString("episodeId", episode.getEpisodeId());
        params.putInt("externalEpisodeYear", episode.getExternalEpisodeYear());
        params.putInt("externalEpisodeId", episode.getExternalEpisodeId());
        params.putString("takeFormId", episode.getTakeFormId());
        // The codification's id and label are written as code and description, the same nested
        // shape that toEpisode reads back into a SelectOption.
        JsonParams codification = new JsonParams();
        codification.putString("code", episode.getCodification().getId());
        codification.putString("description", episode.getCodification().getLabel());
        params.putObject("codification", codification);

        // A null inclusion date leaves the key out entirely, which matches toEpisode reading the
        // date only when the key is present.
        if (episode.getInclusionDate() != null) {
            params.putString("inclusionDate", CalendarUtils.formatIso(
                episode.getInclusionDate().getTime()));
        }
        params.putString("state", episode.getState());
        JsonParams prestation = new JsonParams();
        prestation.putString("code", episode.getPrestation().getId());
        prestation.putString("description", episode.getPrestation().getLabel());
        params.putObject("prestation", prestation);
        return params;
    }

    /**
     * Every field except inclusionDate is read unconditionally, and the nested objects are rebuilt
     * as SelectOption values from code and description.
     */
    public TaskData toEpisode(JsonParams params) throws DataSourceException {
        TaskData episode = new TaskData();
        episode.setLinked(params.getBoolean("linked"));
        episode.setEpisodeId(params.getString("episodeId"));
        episode.setExternalEpisodeYear(params.getInt("externalEpisodeYear"));
        episode.setExternalEpisodeId(params.getInt("externalEpisodeId"));
        episode.setTakeFormId(params.getString("takeFormId"));
        JsonParams codification = params.getObject("codification");
        episode.setCodification(new SelectOption(codification.getString("code"),
            codification.getString("description")));

        // The date text is parsed with the zoneless ISO-8601 pattern into milliseconds and then
        // wrapped in a Calendar; without the has check an absent date would be parsed too.
        if (params.has("inclusionDate")) {
            episode.setInclusionDate(CalendarUtils.calendarOf(CalendarUtils.parseTimeMillis(
                DateFormatPattern.ISO8601_NO_ZONE_DATE, params.getValue("inclusionDate"))));
        }
        episode.setState(params.getString("state"));
        JsonParams prestation = params.getObject("prestation");
        episode.setPrestation(new SelectOption(prestation.getString("code"),
            prestation.getString("description")));
        return episode;
    }
}
