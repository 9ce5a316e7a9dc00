/*
 * Converts a prescription protocol between JSON params and a FolderNode whose children are
 * ProtocolItem prescriptions. fromMap reads the protocol id and name plus an optional
 * protocol_children array. toMap writes the same keys back. Both directions use identical key
 * names for the protocol and for each child's id, name, parent id and parent name.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FolderNode;
import app.model3.ProtocolItem;
import app.model3.TreeNode;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionConverter implements TmpPrescriptionMapper.Converter {
    @Override
    public TreeNode fromMap(JsonParams params) throws DataSourceException {
        FolderNode folder = new FolderNode();
        folder.setId(params.getString("protocol_id"));
        folder.setName(params.getString("protocol_name"));
        List items = new ArrayList();
        JsonArrayWrapper array = params.optArray("protocol_children");
        // Without a children array, the folder's children are never set; with an empty array, they
        // are set to an empty list.
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JsonParams p = array.getObject(i);
                ProtocolItem treeElement = new ProtocolItem();
                treeElement.setId(p.getString("prescription_id"));
                treeElement.setName(p.getString("prescription_name"));
                treeElement.setParentId(p.getString("parent_prescription_id"));
                treeElement.setParentName(p.getString("parent_prescription_name"));
                // Every child is typed as a prescription; no item type is read from the JSON.
                treeElement.setItemType(ProtocolItem.ItemType.PRESCRIPTION);
                items.add(treeElement);
            }
            folder.setChildren(items);
        }
        return folder;
    }

    @Override
    public JsonParams toMap(TreeNode treeElement) {
        // The node must be a FolderNode, or the cast throws ClassCastException, and its children
        // are iterated as ProtocolItem entries.
        FolderNode folder = (FolderNode) treeElement;
        JsonArrayWrapper array = new JsonArrayWrapper();
        if (folder.getChildren() != null) {
            for (ProtocolItem node : (List<ProtocolItem>) folder.getChildren()) {
                JsonParams p = new JsonParams();
                p.putString("prescription_id", node.getId());
                p.putString("prescription_name", node.getName());
                p.putString("parent_prescription_id", node.getParentId());
                p.putString("parent_prescription_name", node.getParentName());
                array.addObject(p);
            }
        }
        JsonParams result = new JsonParams();
        result.putString("protocol_id", folder.getId());
        result.putString("protocol_name", folder.getName());
        // An empty or null child list leaves protocol_children out instead of writing an empty
        // array.
        if (!array.isEmpty()) {
            result.putArray("protocol_children", array);
        }
        return result;
    }
}
