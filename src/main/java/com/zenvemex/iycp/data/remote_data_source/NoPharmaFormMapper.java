/*
 * Prescription request builder that adds no route and tags the request type as "NoPharma".
 * buildPrescriptionParams casts the node to Prescription, so any other TreeNode causes a
 * ClassCastException.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Prescription;
import app.model3.TreeNode;

public class NoPharmaFormMapper extends PharmaPrescriptionParams {
    
    @Override
    protected void addRoute(Prescription prescription, JsonParams parent) {
        

    }

    @Override
    protected void addType(JsonParams parent) {
        
      parent.putString("type", "NoPharma");

    }

    @Override
    public JsonParams buildPrescriptionParams(String setLocation, String setNursingUnit, TreeNode node, boolean decided) {
        return super.buildPrescriptionParams(setLocation, setNursingUnit, (Prescription) node, decided); 
    }

}
