/*
 * Declares the builder that turns a username, a center id and a prescription tree node into JSON
 * request params, with the valorationPackage flag passed through.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.TreeNode;

public interface PrescriptionParamsBuilder {
    JsonParams buildPrescriptionParams(String username, String centerId, TreeNode prescription, boolean valorationPackage);
}
