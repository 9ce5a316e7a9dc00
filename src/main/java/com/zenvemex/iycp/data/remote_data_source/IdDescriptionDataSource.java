/*
 * Forwards clinical-pathway actions to ClinicalPathwayApi for one center: update starts a pathway
 * and modify rejects one with a reason and comment. getDescriptions fetches the rejection reasons
 * and maps them into a list.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.model3.ReportBlock;
import app.model3.SelectOption;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class IdDescriptionDataSource {
    private final ClinicalPathwayApi remote;

    public IdDescriptionDataSource(ClinicalPathwayApi remote) {
        this.remote = remote;
    }

    public void update(FormField selectedCenter, String idAdmission, ReportBlock idAndDescription) {
        remote.startClinicalPathway(selectedCenter, idAdmission, idAndDescription);
    }

    public List getDescriptions(FormField selectedCenter) throws DataSourceException {
        List reasons;
        ResultPage clinicalPathway = remote.getRejectionReasons(selectedCenter);
        // The payload must be a JsonArrayWrapper, or the cast throws. The KeyMapper set to
        // ID_DESCRIPTION turns each array element into a list entry.
        reasons = new KeyMapper(KeyMapper.FieldKeys.ID_DESCRIPTION).mapList((JsonArrayWrapper) clinicalPathway.getPayload());
        return reasons;
    }

    public void modify(FormField selectedCenter, String admissionNumber, ReportBlock clinicalPathway, SelectOption selectedReason, String selectedComment) {
        remote.rejectClinicalPathway(selectedCenter, admissionNumber, clinicalPathway, selectedReason, selectedComment);
    }
}
