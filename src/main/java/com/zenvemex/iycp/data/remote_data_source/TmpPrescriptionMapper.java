package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Diet;
import app.model3.EmptyPrescription;
import app.model3.FolderNode;
import app.model3.MixtureTreatment;
import app.model3.NonDrugItem;
import app.model3.Prescription;
import app.model3.TreeNode;

import app.prescription.InfusionRemoteMapper;
import app.prescription.IsolationRemoteMapper;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Round-trips a list of tree nodes to a JSON array, tagging each object with its class name so
 * fromParams can pick the same converter back.
 */
public class TmpPrescriptionMapper {

    // Converters keyed by the class name of the model they handle
    private final Map converters = new HashMap();

    public TmpPrescriptionMapper() {
        converters.put(FolderNode.class.toString(), new PrescriptionConverter());
        converters.put(Prescription.class.toString(), new PrescriptionJsonMapper());
        converters.put(EmptyPrescription.class.toString(), new PrescriptionMapper());
        converters.put(Diet.class.toString(), new PrescriptionBasicInfoMapper());
        converters.put(NonDrugItem.class.toString(), new IsolationRemoteMapper());
        converters.put(MixtureTreatment.class.toString(), new InfusionRemoteMapper());
    }

    private Converter converterFor(String key) {
        return (Converter) converters.get(key);
    }

    public JsonArrayWrapper toParams(List items) {
        JsonArrayWrapper array = new JsonArrayWrapper();
        for (Object item : items) {
            TreeNode node = (TreeNode) item;
            // Lookup uses the exact runtime class, so a subclass of a registered model gets no
            // converter and fails here.
            Converter converter = converterFor(node.getClass().toString());
            JsonParams params = converter.toMap(node);
            // The tag is written after the converter fills params; fromParams reads it back to
            // choose the converter.
            params.putString("prescriptionTypeForLocal", node.getClass().toString());
            array.addObject(params);
        }
        return array;
    }

    public List fromParams(String json) throws DataSourceException {
        List nodes = new ArrayList();
        JsonArrayWrapper array = new JsonArrayWrapper(json);
        for (int i = 0; i < array.size(); i++) {
            JsonParams params = array.getObject(i);
            String type = params.getString("prescriptionTypeForLocal");
            // The stored type must match Class.toString() at write time, for example "class
            // app.model3.Diet", so renaming a model class breaks previously stored arrays.
            Converter converter = converterFor(type);
            nodes.add(converter.fromMap(params));
        }
        return nodes;
    }

    public interface Converter {

        JsonParams toMap(TreeNode obj);

        TreeNode fromMap(JsonParams params) throws DataSourceException;
    }
}
