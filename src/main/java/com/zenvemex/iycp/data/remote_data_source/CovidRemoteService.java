/*
 * Wraps the API client for COVID calls: reading a center's COVID indicator, reading the last value
 * of an indicator within an episode, and posting the COVID form. Each method builds a slash-joined
 * path id and a parameter map, then hands both to the client together with the center.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;

import app.repository.ParamBuilder;

import java.util.HashMap;

public class CovidRemoteService {
    private final ApiDataSource client;

    public CovidRemoteService(ApiDataSource client) {
        this.client = client;
    }

    public ResultPage fetchCovidIndicator(FormField center) {
        // The path id is just the center id; formatting with %s turns a null id into the text null
        // instead of failing here.
        String id = String.format("%s", center.getId());
        HashMap uiParams = new ParamBuilder().buildMap(
            "centerId", center.getId());
        return client.getResourceByQuery(center, "indicator/code/covid/", id, uiParams);
    }

    public ResultPage fetchLastEpisodeValue(FormField center, String person, String episode, String code) {
        // Example: center 7, person u1, episode 12 and code C1 give the path id 7/u1/12/C1.
        String id = String.format("%s/%s/%s/%s", center.getId(), person, episode, code);
        HashMap uiParams = new ParamBuilder().buildMap(
            "centerId", center.getId(),
            "username", person,
            "episodeId", episode,
            "codeIndicator", code);
        return client.getResourceByQuery(center, "indicator/LastEpisodeValue/", id, uiParams);
    }

    public void submitCovidForm(FormField center, String username, String section, String episodeId) {
        // The path puts the username before the center id, and the same JSON body is passed both
        // as the request body and inside the parameter map under params.
        String id = String.format("%s/%s", username, center.getId());
        JsonParams params = new EpisodeParamsBuilder().buildParams(section, center.getId(), username, episodeId);
        HashMap uiParams = new ParamBuilder().buildMap("params", params);
        client.postJson(center, "form/covid19/", id, params, uiParams);
    }
}
