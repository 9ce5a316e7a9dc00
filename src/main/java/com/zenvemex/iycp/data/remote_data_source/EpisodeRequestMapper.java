package com.zenvemex.iycp.data.remote_data_source;

import app.model3.TreatmentItem;

import java.util.List;

/**
 * Builds the request body that links treatment items to an episode.
 */
public class EpisodeRequestMapper {

    /**
     * Adds exactly one id per item, in list order. An empty list gives an empty prestationIds
     * array.
     */
    public JsonParams toEpisodeRequest(String episodeId, List<TreatmentItem> treatmentItems) {
        JsonParams params = new JsonParams();
        params.put("episodeId", episodeId);
        JsonArrayWrapper prestationIds = new JsonArrayWrapper();
        for (TreatmentItem treatmentItem : treatmentItems) {
            // Composite ids keep only their last part
            if (treatmentItem.getId().contains(",")) {
                // For example "12,34,56" sends "56". "12," sends "12", because split drops
                // trailing empty strings.
                String[] data = treatmentItem.getId().split(",");
                prestationIds.addString(data[data.length - 1]);
            } else {
                prestationIds.addString(treatmentItem.getId());
            }
        }
        params.putArray("prestationIds", prestationIds);
        return params;
    }
}
