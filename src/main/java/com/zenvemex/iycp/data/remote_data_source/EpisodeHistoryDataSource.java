/*
 * Fetches an episode's history evolution by sending the episode id both as the path and as the
 * "episodeId" parameter through the shared ApiDataSource.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.repository.ParamBuilder;

import java.util.HashMap;

public class EpisodeHistoryDataSource {

    private final ApiDataSource dataSource;

    public EpisodeHistoryDataSource(ApiDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public ResultPage getHistoryEvolution(FormField center, String episodeId){
        String path = episodeId;
        HashMap params = new ParamBuilder().buildMap("episodeId", episodeId);
        return dataSource.getResource(center, "history/historyEvolution/", path, params);
    }
}
