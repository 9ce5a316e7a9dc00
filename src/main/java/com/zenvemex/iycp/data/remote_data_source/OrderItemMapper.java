/*
 * Maps order-catalogue JSON nodes into TreatmentItem trees. Profiles and folders become FormGroup
 * items with member lists; every other node becomes a MedicalNode, which may hold preoperative
 * children mapped recursively through mapResponse. Each item's expanded state depends on the
 * selection stored by setSelectedItem, so that call must come before mapping. mapPrestations
 * handles a separate, flat list of PrestationItem records.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormGroup;
import app.model3.MedicalNode;
import app.model3.PrestationItem;
import app.model3.TreatmentItem;

import java.util.ArrayList;
import java.util.List;

public class OrderItemMapper extends ResponseMapper {
    /**
     * The selection read by every mapResponse call; while it is null, every mapped item comes out
     * expanded.
     */
    private TreatmentItem selectedItem;

    private TreatmentItem buildSurgicalItem(JsonParams node) throws DataSourceException {
        MedicalNode surgery = new MedicalNode();
        surgery.setEditable(node.getBoolean("hasInformedConsent"));
        // Preoperatives are read only for surgical nodes that carry the key. Each one goes through
        // mapResponse, so a subclass override applies to the children too.
        if (node.getBoolean("isSurgical") && node.hasKey("preoperatives")) {
            surgery.setChildren(mapPreoperatives(node.getArray("preoperatives")));
        }
        return surgery;
    }

    private TreatmentItem buildProfileItem(JsonParams node) throws DataSourceException {
        FormGroup profile = new FormGroup();
        profile.setProfile(node.getBoolean("isProfile"));
        // The folder flag is always the opposite of isProfile, so a node that arrives here only
        // through isFolder is marked as a folder.
        profile.setFolder(!node.getBoolean("isProfile"));
        if (node.hasKey("prestationsProfile")) {
            profile.setMembers(mapList(node.getArray("prestationsProfile")));
        }
        return profile;
    }

    /**
     * Children keep the array's order, one mapped item per element.
     */
    private List mapPreoperatives(JsonArrayWrapper preoperativesNode) throws DataSourceException {
        List preoperatives = new ArrayList();
        for (int ix = 0; ix < preoperativesNode.size(); ix++) {
            preoperatives.add(mapResponse(preoperativesNode.getObject(ix)));
        }
        return preoperatives;
    }

    private PrestationItem buildPrestationItem(JsonParams prestationNode) throws DataSourceException {
        return new PrestationItem(
                prestationNode.getString("prestationId"),
                prestationNode.getBoolean("isActiveAppointment"),
                prestationNode.getBoolean("orderResult"));
    }

    @Override
    protected TreatmentItem mapResponse(JsonParams node) throws DataSourceException {
        // isProfile or isFolder picks the FormGroup shape; any other node, surgical or not,
        // becomes a MedicalNode.
        TreatmentItem item = node.getBoolean("isProfile")
                || node.getBoolean("isFolder")
                ? buildProfileItem(node)
                : buildSurgicalItem(node);
        item.setIdentifier(node.getString("id"));
        item.setSynced(node.getBoolean("hasClinicalReason"));
        item.setName(node.getString("description"));
        item.setSelected(node.getBoolean("isFavourite"));
        // The item is expanded when nothing is selected, when the selection is a folder (only a
        // FormGroup can be one), or when it has the selected id and the selection was expanded.
        item.setExpanded(selectedItem == null
                || (selectedItem instanceof FormGroup && ((FormGroup) selectedItem).isFolder())
                || (item.getId().equals(selectedItem.getId())
                && selectedItem.isExpanded()));
        // Photo requirement sets the active flag, the optional photo prestation id the notes,
        // isSurgical the availability, and the optional sectionId the tag.
        item.setActive(node.getBoolean("isPhotoMandatory"));
        item.setNotes(node.getOptionalString("photoPrestationId"));
        item.setAvailable(node.getBoolean("isSurgical"));
        item.setTag(node.getOptionalString("sectionId"));
        return item;
    }

    public void setSelectedItem(TreatmentItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Builds flat PrestationItem records from only the id, active-appointment and order-result
     * fields; no selection or expansion applies here.
     */
    public List mapPrestations(JsonArrayWrapper responseNode) throws DataSourceException {
        List prestations = new ArrayList();
        for (int ix = 0; ix < responseNode.size(); ix++) {
            prestations.add(buildPrestationItem(responseNode.getObject(ix)));
        }
        return prestations;
    }
}
