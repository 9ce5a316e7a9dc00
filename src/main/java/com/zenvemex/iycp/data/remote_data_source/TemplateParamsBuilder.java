/*
 * Builds a protocol prescription body with episodeId, userName and the protocol's id under
 * "protocol". When the protocol has children, their node ids are added as a "templateProtocolId"
 * array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.List;

import app.model3.FolderNode;
import app.model3.TreeNode;
import app.util2.CollectionUtils;

public class TemplateParamsBuilder implements PrescriptionParamsBuilder {
    private void addTemplateProtocolIds(FolderNode template, JsonParams object) {
        // With an empty child list the key is left out, rather than sent as an empty array.
        if (!CollectionUtils.isEmptyList(template.getChildren())) {
            JsonArrayWrapper array = new JsonArrayWrapper();
            // The unchecked cast only fails when an element that is not a TreeNode is read.
            for (TreeNode child : (List<TreeNode>) template.getChildren()) {
                array.addString(child.getNodeId());
            }
            object.putArray("templateProtocolId", array);
        }
    }

    private void addEpisodeAndUser(JsonParams object, String username, String episodeId) {
        object.putString("episodeId", episodeId);
        object.putString("userName", username);
    }

    private void addProtocolParams(FolderNode protocol, JsonParams object) {
        object.putString("protocol", protocol.getId());
        addTemplateProtocolIds(protocol, object);
    }

    @Override
    public JsonParams buildPrescriptionParams(String userName, String episodeId, TreeNode node, boolean isNew) {
        // The node must be a FolderNode, and isNew is not read.
        FolderNode protocol = (FolderNode) node;
        JsonParams params = new JsonParams();
        addEpisodeAndUser(params, userName, episodeId);
        addProtocolParams(protocol, params);
        return params;
    }
}
