/*
 * Converts a diet prescription (EmptyPrescription) to and from a flat JSON map with snake_case
 * diet keys. fromMap reads the id from "prescriptionIds", an optional start date in epoch
 * milliseconds, the start interval with its optional unit, the coded diet and its flags. toMap
 * writes those keys back and also writes "end_date" and "observations".
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.CodedItem;
import app.model3.EmptyPrescription;
import app.model3.SelectOption;
import app.model3.TreeNode;

import app.util2.StringUtils;

import java.util.Calendar;

/**
 * Converts diet prescriptions to and from their JSON form.
 */
public class PrescriptionMapper implements TmpPrescriptionMapper.Converter {

    @Override
    public TreeNode fromMap(JsonParams parent) throws DataSourceException {
        // "prescriptionIds", "startsWithin", "diet_id" and "diet_name" are read without a has
        // check, unlike the start date, unit and observation.
        EmptyPrescription item = new EmptyPrescription(parent.getString("prescriptionIds"));

        if (parent.has("start_date")) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(parent.getLong("start_date"));
            item.setStartDate(cal);
        }
        item.setInterval(parent.getInt("startsWithin"));
        if (parent.has("startsWithinUnit")) {
            item.setFromType(new SelectOption(parent.getString("startsWithinUnit"), parent.getString("startsWithinUnit")));
        }

        CodedItem detail = new CodedItem();
        detail.setCode(parent.getString("diet_id"));
        detail.setDescription(parent.getString("diet_name"));
        item.setDetail(detail);
        item.setVisible(parent.isTrue("diet_no_salt"));
        item.setRichFiber(parent.isTrue("diet_rich_in_fiber"));
        item.setEnabled(parent.isTrue("diet_as_accompany_one"));
        if (parent.has("diet_observation")) {
            item.setText(parent.getString("diet_observation"));
        }
        return item;
    }

    @Override
    public JsonParams toMap(TreeNode value) {
        // The cast limits toMap to EmptyPrescription; any other TreeNode throws
        // ClassCastException. getDetail must be non-null for the diet lines below.
        EmptyPrescription item = (EmptyPrescription) value;
        JsonParams parent = new JsonParams();

        if (item.getStartDate() != null)
            parent.putLong("start_date", item.getStartDate().getTimeInMillis());
        if (item.getEndDate() != null)
            parent.putLong("end_date", item.getEndDate().getTimeInMillis());
        parent.putLong("startsWithin", item.getInterval());
        if (item.getFromType() != null) {
            parent.putString("startsWithinUnit", item.getFromType().toString());
        }
        // The text is written to "observations" every time, but to "diet_observation" only when
        // non-empty; fromMap reads only "diet_observation".
        parent.putString("observations", item.getText());
        parent.putString("prescriptionIds", item.getId());

        parent.putString("diet_id", item.getDetail().getCode());
        parent.putString("diet_name", item.getDetail().getDescription());
        // The pairing mirrors fromMap: visible goes to diet_no_salt, richFiber to
        // diet_rich_in_fiber and enabled to diet_as_accompany_one.
        parent.putBoolean("diet_no_salt", item.isVisible());
        parent.putBoolean("diet_rich_in_fiber", item.isRichFiber());
        parent.putBoolean("diet_as_accompany_one", item.isEnabled());
        if (!StringUtils.isEmpty(item.getText())) {
            parent.putString("diet_observation", item.getText());
        }
        return parent;
    }
}
