/*
 * Converts an isolation order between a NonDrugItem and its remote JSON map. fromMap wraps a Diet
 * built from the prescription id and name, then fills start date, start offset, unit, isolation
 * reason and type and the free-text fields through the public parse helpers, and toMap writes the
 * same keys back. Optional values are skipped on write and read back as null or through optString.
 */
package app.prescription;

import app.model3.Diet;
import app.model3.NonDrugItem;
import app.model3.SelectOption;
import app.model3.TreeNode;
import app.util2.StringUtils;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.TmpPrescriptionMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class IsolationRemoteMapper implements TmpPrescriptionMapper.Converter {

    @Override
    public TreeNode fromMap(JsonParams json) throws DataSourceException {
        NonDrugItem prescription = new NonDrugItem(parsePrescription(json));
        prescription.setStartDate(json.getCalendar("start_date"));
        // startsWithin must be present; its unit, the isolation comment and the observations may
        // be missing.
        prescription.setStartsWithin(json.getInt("startsWithin"));
        prescription.setStartsWithinUnit(parseUnit(json));

        prescription.setIsolationReason(parseReason(json));
        prescription.setIsolationType(parseIsolationType(json));
        prescription.setIsolationComment(json.optString("isolationComment"));
        prescription.setObservations(json.optString("observations"));
        return prescription;
    }

    @Override
    public JsonParams toMap(TreeNode prescription) {
        // Diet, isolation type and isolation reason must be non-null, as their getters are called
        // unconditionally.
        NonDrugItem iso = (NonDrugItem) prescription;
        JsonParams json = new JsonParams();
        json.putString("prescription_id", iso.getDiet().getId());
        json.putString("prescription_name", iso.getDiet().getName());
        if (iso.getStartDate() != null) {
            json.putNumber("start_date", iso.getStartDate().getTimeInMillis());
        }

        json.putNumber("startsWithin", iso.getStartsWithin());
        if (iso.getStartsWithinUnit() != null) {
            // Unlike the infusion mapper, the unit goes out as the whole SelectOption's toString
            // rather than its id.
            json.putString("startsWithinUnit", iso.getStartsWithinUnit().toString());
        }

        json.putString("codeIsolation", iso.getIsolationType().getId());
        json.putString("isolationTypeName", iso.getIsolationType().getName());
        json.putString("codeReasonIsolation", iso.getIsolationReason().getId());
        json.putString("isolationReasonName", iso.getIsolationReason().getName());
        // Text fields are omitted when StringUtils.isEmpty reports them empty, so they are written
        // only with content.
        if (!StringUtils.isEmpty(iso.getIsolationComment())) {
            json.putString("isolationComment", iso.getIsolationComment());
        }
        if (!StringUtils.isEmpty(iso.getObservations())) {
            json.putString("observations", iso.getObservations());
        }
        return json;
    }

    /**
     * Only the identifier and name of the Diet are carried; any other Diet field stays as the new
     * object leaves it.
     */
    public Diet parsePrescription(JsonParams json) throws DataSourceException {
        Diet prescription = new Diet();

        prescription.setIdentifier(json.getString("prescription_id"));
        prescription.setName(json.getString("prescription_name"));
        return prescription;
    }


    /**
     * Reason and type each become a SelectOption of code and display name; the reason code is read
     * with getAsString, the type code with getString.
     */
    public SelectOption parseReason(JsonParams json) throws DataSourceException {
        return new SelectOption(json.getAsString("codeReasonIsolation"), json.getString("isolationReasonName"));
    }

    public SelectOption parseIsolationType(JsonParams json) throws DataSourceException {
        return new SelectOption(json.getString("codeIsolation"), json.getString("isolationTypeName"));
    }


    /**
     * startsWithinUnit is read back as the text toMap writes. A missing key gives null.
     */
    public SelectOption parseUnit(JsonParams json) throws DataSourceException {

        return json.has("startsWithinUnit")? new SelectOption(json.getString("startsWithinUnit"), json.getString("startsWithinUnit")) : null;

    }
}
