/*
 * Turns a JSON set into a LabeledCode: name becomes the code, inventoryRecord the label and
 * isCallPatientEnabled the enabled flag.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.LabeledCode;

public class LabeledCodeMapper {

    public LabeledCode toLabeledCode(JsonParams set)
            throws DataSourceException {
        LabeledCode rule = new LabeledCode();
        rule.setCode(set.optString("name"));
        rule.setLabel(set.optString("inventoryRecord"));
        rule.setEnabled(set.getFlag("isCallPatientEnabled"));
        return rule;
    }
}
