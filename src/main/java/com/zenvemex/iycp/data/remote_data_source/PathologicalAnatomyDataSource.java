/*
 * Maps a pathological anatomy response into an ObjectEntry. The episode is mapped by the shared
 * AdmissionMapper, and the indicators come from the "Get_DetailPathologicalAnatomy" array. The
 * overridden mapResponse turns one JSON object into an Indicator with a name and a numeric value.
 * The list itself comes from the inherited mapList over that array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.Booking;
import app.model3.Indicator;
import app.model3.ObjectEntry;

/**
 * Maps the pathological anatomy detail of an episode.
 */
public class PathologicalAnatomyDataSource extends ResponseMapper {
    private final AdmissionMapper service;

    PathologicalAnatomyDataSource(AdmissionMapper service) {
        this.service = service;
    }

    @Override
    protected Indicator mapResponse(JsonParams jsonObject) throws DataSourceException {
        Indicator indicator = new Indicator();
        indicator.setIndicator(jsonObject.getString("indicator"));
        indicator.setValue(jsonObject.getDouble("value"));
        return indicator;
    }

    public ObjectEntry getPathologicalAnatomy(String userId, JsonParams jsonElement) throws DataSourceException {
        // The mapper keeps the patient id as state, so it is set before the episode is mapped.
        service.setPatientId(userId);
        Booking episode = service.mapResponse(jsonElement);
        JsonArrayWrapper array = jsonElement.getArray("Get_DetailPathologicalAnatomy");
        List<Indicator> indicators = mapList(array);
            return new ObjectEntry(episode, episode.getAppointment(), indicators);
    }
}
