/*
 * Turns one episode object from a remote response into an Episode for the prescription flow.
 * request first builds the Episode from its area and lets CommonEpisodeMapper fill the shared
 * fields, including the id. It rejects the result when no id came back, then copies the flags and
 * strings the common mapper does not cover. For requests that are not active, the episode's state
 * is checked against the colour entries the list data source holds for its area.
 */
package com.zenvemex.iycp.data.remote_data_source;

import android.graphics.Color;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ColorEntry;
import app.model3.Episode;
import app.model3.ErrorCode;
import app.repository.ListDataSource;
import app.util2.StringUtils;

import java.util.List;

public class EpisodeParser implements PrescriptionRequester {
    private final ListDataSource client;
    private final CommonEpisodeMapper commonBuilder;

    public EpisodeParser(ListDataSource client, CommonEpisodeMapper commonBuilder){
        this.client = client;
        this.commonBuilder = commonBuilder;
    }

    /**
     * The mother's record number is kept only for neonates; for any other episode the summary
     * becomes null.
     */
    private String parseMotherNhc(JsonParams json) throws DataSourceException {
        return json.optBoolean("isNeonate") ? json.optString("motherNhc") : null;
    }

    /**
     * The Episode is keyed by the area, while its label prefers the sub-type: for example, a null
     * sub-type with area "A" gives the label "A".
     */
    private Episode parseArea(JsonParams json, String subType) throws DataSourceException {
        String area = json.getString("area");
        Episode episode = new Episode(area);
        if (subType != null) {
            episode.setAreaLabel(subType);
        } else {
            episode.setAreaLabel(area);
        }
        return episode;
    }

    private String parseAlert(JsonParams json) throws DataSourceException {
        return json.has("alert")? json.getString("alert") : null;
    }

    // Marks the episode as unknown when its state is not among the area's colour entries.
    private void applyUnknownAreaColor(Episode episode) throws DataSourceException {
        // Entries are fetched for the episode's area with no patient type.
        List<ColorEntry> colorEntries = this.client.getItems(episode.getAreaName(), null);
        if (!colorEntries.contains(episode.getState())) {
            episode.setStateName("Unknown");
            episode.setStateColor(Color.parseColor("#4f81bd"));
        }
    }

    @Override
    public Episode request(String username, String area, JsonParams json, String subType, boolean isActive, boolean isReviewed) throws DataSourceException {
        Episode episode = parseArea(json, subType);
        commonBuilder.mapEpisodeWithId(username, area, json, episode, isActive);
        // This check must follow the common mapper, because that is what sets the id; an empty id
        // aborts with a parse error.
        if (StringUtils.isEmpty(episode.getEpisodeId())) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        }
        episode.setStarted(json.optBoolean("evaluated"));
        episode.setPriority(parseAlert(json));
        episode.setCompleted(json.optBoolean("evolution"));
        episode.setDeleted(json.optBoolean("prescriptionLocked"));
        episode.setSummary(parseMotherNhc(json));
        episode.setServiceName(json.optString("service"));
        episode.setShortName(json.optString("serviceId"));
        episode.setOwner(json.optString("circuitId"));
        episode.setBirthEpisode(json.optBoolean("isBirthEpisode"));
        episode.setDone(json.optBoolean("warningPrescription"));
        episode.setOptional(json.optBoolean("warningOrder"));
        episode.setReviewed(json.optBoolean("videoCallEmergency"));
        episode.setFlagged( json.optBoolean("isReleaseResourceAvailable"));
        episode.setCode(json.optString("caseReleaseResource"));
        episode.setDescription(json.optString("areaId"));
        episode.setLocation(json.optString("episodeServiceId"));
        // A missing rcp key counts as urgent, so only an explicit false clears the flag.
        if (json.has("rcp")) {
            episode.setUrgent(json.getBoolean("rcp"));
        } else {
            episode.setUrgent(true);
        }
        episode.setDueDate(json.optDate("preDischargeDate"));
        if (!isActive) {
            applyUnknownAreaColor(episode);
        }
        return episode;
    }
}
