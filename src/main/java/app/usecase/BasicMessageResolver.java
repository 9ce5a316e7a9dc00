/*
 * Builds the first missing-field message for the GENERAL_INFO module of the medical discharge
 * screen. It checks room, readmission notes, details, transfer fields and discharge type, in that
 * order. One message at most is produced, wrapped in the missing_fields_template string. Any other
 * module, or no missing field, yields an empty string, and caseFile is not read.
 */
package app.usecase;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;
import app.model3.CaseFile;
import app.model3.DischargeInfo;
import app.model3.EpisodeDetails;
import app.model3.SelectableOption;
import app.util2.StringUtils;

import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargePresenter;

public class BasicMessageResolver implements MessageResolver {

    @Override
    public String resolveMessage(MedicalDischargePresenter.ActivityModuleHolder kind, EpisodeDetails details,
                                 DischargeInfo dischargeInfo, String patientNotes,
                                 SelectableOption dischargeType, CaseFile caseFile,
                                 ResourceProvider resourceProvider) {

        if (kind == MedicalDischargePresenter.ActivityModuleHolder.GENERAL_INFO) {

            String message = null;

            // The room check comes first and hides all later ones: with an empty room, nothing
            // else is reported even if the discharge type is also null.
            if (StringUtils.isEmpty(details.getRoom())) {
                message = resourceProvider.getString(R.string.missing_room);
            } else if (dischargeInfo.isPending() && StringUtils.isEmpty(patientNotes)) {
                message = resourceProvider.getString(R.string.missing_readmission_notes);
            } else {
                // Details count as missing only when both the history value and the title are
                // empty; either one filled is enough.
                if ((details.getHistory() == null || StringUtils.isEmpty(details.getHistory().getValue())) && StringUtils.isEmpty(details.getTitle())) {
                    message = resourceProvider.getString(R.string.missing_details);
                } else if (dischargeInfo.isTransfer() && StringUtils.isEmpty(details.getOutcome())) {
                    message = resourceProvider.getString(R.string.missing_document_code);
                } else if (dischargeInfo.isTransfer() && (StringUtils.isEmpty(details.getDecision()) || StringUtils.isEmpty(details.getComment()))) {
                    message = resourceProvider.getString(R.string.missing_detailed_medical_decision);
                } else if (dischargeType == null) {
                    message = resourceProvider.getString(R.string.missing_discharge_type);
                }
            }

            if (message != null) return resourceProvider.getFormattedString(R.string.missing_fields_template, message);
        }

        return "";
    }
}
