/*
 * Builds prescription request bodies from tree nodes. builderFor picks a PrescriptionParamsBuilder
 * for each node, first by the node's class and then by its FilterType through a lookup table, and
 * the public methods place each built block under a prescription or protocol key. buildParams
 * separately builds a body of prestation ids for a clinical record.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.Encounter;
import app.model3.ClinicalRecord;
import app.model3.EmptyPrescription;
import app.model3.FilterType;
import app.model3.MixtureTreatment;
import app.model3.NonDrugItem;
import app.model3.Prescription;
import app.model3.TreatmentItem;
import app.model3.TreeNode;
import app.util2.StringUtils;

public class PrescriptionRequestBuilder {

    /**
     * Holds one shared builder per FilterType, filled by the instance initializer and reused
     * across calls. The class-specific builders in builderFor are created fresh on each call.
     */
    private final Map builders = new HashMap();{
        builders.put(FilterType.PHARMACOLOGICAL, new PharmaPrescriptionParams());
        builders.put(FilterType.NON_PHARMACOLOGICAL, new NoPharmaFormMapper());
        builders.put(FilterType.FAVOURITE, new FavouriteParamsBuilder());
        builders.put(FilterType.PROTOCOL, new TemplateParamsBuilder());
    }

    /**
     * The class checks run in the order shown, and a node that matches an earlier one never
     * reaches a later one. A Prescription with a code gets the outpatient builder. A type with no
     * table entry returns null.
     */
    private PrescriptionParamsBuilder builderFor(TreeNode node) {
        if(node instanceof EmptyPrescription)
            return new NoPharmaPrescriptionMapper();
        if(node instanceof NonDrugItem)
            return new NoPharmaRequestMapper();
        if(node instanceof MixtureTreatment)
            return new MixRequestMapper();
        if(node instanceof Prescription)
            return ((Prescription)node).getCode() != null ? new OutPatientPrescriptionParams() : (PrescriptionParamsBuilder)builders.get(node.getType());
        else
            return (PrescriptionParamsBuilder)builders.get(node.getType());
    }

    /**
     * Nodes whose builder is null are skipped without error. Each array key is added only when its
     * array is non-empty, so entries that produce nothing give an empty object.
     */
    public JsonParams buildPrescriptionRequest(String visitId, Encounter visit, List entries, boolean templateOnly) {
        JsonArrayWrapper fees = new JsonArrayWrapper();
        JsonArrayWrapper templates = new JsonArrayWrapper();
        for(TreeNode node : (List<TreeNode>) entries)
        {
            PrescriptionParamsBuilder builder = builderFor(node);
            if(builder != null) {
                JsonParams container = builder.buildPrescriptionParams(visitId, visit.getDisplayName(), node, templateOnly);
                // protocols are sent apart from the other prescriptions
                if(node.getType() == FilterType.PROTOCOL) {
                    templates.addObject(container);
                    continue;
                }
                fees.addObject(container);
            }
        }

        JsonParams map = new JsonParams();
        if(!fees.isEmpty())
            map.putArray("prescriptions", fees);
        if(!templates.isEmpty())
            map.putArray("protocols", templates);
        return map;
    }

    /**
     * When no builder matches, an empty object is still sent under the key. The key here is the
     * singular protocol, unlike the plural protocols array key in buildPrescriptionRequest.
     */
    public JsonParams buildSingleRequest(String visitId, Encounter visit, TreeNode node, boolean hasMarked) {
        JsonParams data = new JsonParams();
        PrescriptionParamsBuilder builder = builderFor(node);
        if(builder != null) {
            data = builder.buildPrescriptionParams(visitId, visit.getDisplayName(), node, hasMarked);
        }
        JsonParams map = new JsonParams();
        map.putObject(node.getType() == FilterType.PROTOCOL ? "protocol" : "prescriptions", data);
        return map;
    }

    /**
     * Every child id goes into the prestationId array, which is sent even when it is empty.
     * petitionId is added only when the record's code is non-empty.
     */
    public JsonParams buildParams(String centerId, ClinicalRecord folder) {
        JsonParams args = new JsonParams();
        args.put("centerId", centerId);
        JsonArrayWrapper areas = new JsonArrayWrapper();
        for (TreatmentItem next : (List<TreatmentItem>) folder.getChildren()) {
            areas.addString(next.getId());
        }
        args.putArray("prestationId", areas);
        if (!StringUtils.isEmpty(folder.getCode())) {
            args.put("petitionId", folder.getCode());
        }
        return args;
    }
}
