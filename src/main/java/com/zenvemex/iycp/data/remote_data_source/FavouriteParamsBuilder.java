/*
 * Builds the JSON body that marks a diet as favourite or not, with episodeId, userName, the node's
 * favourite flag and an id.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Diet;
import app.model3.TreeNode;

public class FavouriteParamsBuilder implements PrescriptionParamsBuilder {
    @Override
    public JsonParams buildPrescriptionParams(String userName, String episodeId, TreeNode node, boolean isNew) {
        // The node must be a Diet, or the cast throws ClassCastException.
        Diet diet = (Diet) node;
        JsonParams params = new JsonParams();
        fillFavouriteParams(params, userName, episodeId, diet, isNew);
        // When isNew is true, fillFavouriteParams has already written "id", so the key is written
        // twice and diet.getId() is the later write.
        params.putString("id", diet.getId());
        return params;
    }

    public void fillFavouriteParams(JsonParams object, String username, String episodeId, TreeNode node, boolean isNew) {
        object.putString("episodeId", episodeId);
        object.putString("userName", username);
        object.putBoolean("favourite", node.isFavourite());
        if (isNew) {
            object.putString("id", node.getNodeId());
        }
    }
}
