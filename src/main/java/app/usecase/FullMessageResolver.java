/*
 * Finds the first missing field for two modules of the medical discharge screen and returns it
 * wrapped in the missing_fields_template string. It returns an empty string when nothing is
 * missing or the module is neither GENERAL_INFO nor HOSPITALIZATION_REQUEST. GENERAL_INFO checks
 * readmission notes, details, transfer fields, discharge type and the confirmation pair, in that
 * order. HOSPITALIZATION_REQUEST checks the CaseFile from requested hospital down to expected
 * date. Each branch stops at the first gap, so the user sees one message at a time.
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

public class FullMessageResolver implements MessageResolver {

    @Override
    public String resolveMessage(MedicalDischargePresenter.ActivityModuleHolder kind, EpisodeDetails details,
                                 DischargeInfo dischargeInfo, String patientNotes,
                                 SelectableOption dischargeType, CaseFile caseFile,
                                 ResourceProvider resourceProvider) {

        if (kind == MedicalDischargePresenter.ActivityModuleHolder.GENERAL_INFO) {

            String message = null;

            // Unlike BasicMessageResolver, there is no room check, and the notes rule depends on
            // isReadmitted rather than isPending.
            if (dischargeInfo.isReadmitted() && StringUtils.isEmpty(patientNotes)) {
                message = resourceProvider.getString(R.string.missing_readmission_notes);
            } else {
                // Details are missing only when both the history value and the title are empty.
                if ((details.getHistory() == null || StringUtils.isEmpty(details.getHistory().getValue())) && StringUtils.isEmpty(details.getTitle())) {
                    message = resourceProvider.getString(R.string.missing_details);
                } else if (dischargeInfo.isTransfer() && StringUtils.isEmpty(details.getOutcome())) {
                    message = resourceProvider.getString(R.string.missing_document_code);
                } else if (dischargeInfo.isTransfer() && (StringUtils.isEmpty(details.getDecision()) || StringUtils.isEmpty(details.getComment()))) {
                    message = resourceProvider.getString(R.string.missing_detailed_medical_decision);
                } else if (dischargeType == null) {
                    message = resourceProvider.getString(R.string.missing_discharge_type);
                } else if (details.getConfirmed() == null) {
                    message = resourceProvider.getString(R.string.missing_medical_discharge_confirmation);
                } else if (details.getConfirmed() && details.getVerified() == null) {
                    message = resourceProvider.getString(R.string.missing_medical_discharge_notes);
                }
            }

            if (message != null) {
                return resourceProvider.getFormattedString(R.string.missing_fields_template, message);
            }
        } else if (kind == MedicalDischargePresenter.ActivityModuleHolder.HOSPITALIZATION_REQUEST) {

            String message = null;

            if (caseFile.getRequestedHospital() == null) {
                message = resourceProvider.getString(R.string.missing_requested_hospital);

            } else if (caseFile.getOwner() == null) {
                message = resourceProvider.getString(R.string.missing_requester);

            } else if (caseFile.getRequestType() == null) {
                message = resourceProvider.getString(R.string.missing_request_type);

            } else {
                // Both parts of the details pair must be filled; a null pair, or an empty first or
                // second value, gives the same missing_details message.
                if (caseFile.getDetails() == null || StringUtils.isEmpty(caseFile.getDetails().getSecond()) || StringUtils.isEmpty(caseFile.getDetails().getFirst())) {
                    message = resourceProvider.getString(R.string.missing_details);

                } else if (caseFile.getRequestCode() == null) {
                    message = resourceProvider.getString(R.string.missing_request_code);

                } else if (caseFile.getCaseType() == null || caseFile.getCaseSubtype() == null) {
                    message = resourceProvider.getString(R.string.missing_case_type);

                } else {
                    // Priority and expected date are checked only once every earlier field is
                    // present.
                    if (caseFile.getPriority() == null) {
                        message = resourceProvider.getString(R.string.missing_priority);

                    } else if (caseFile.getExpectedDate() == null) {
                        message = resourceProvider.getString(R.string.missing_expected_date);

                    }
                }
            }

            if (message != null) {
                return resourceProvider.getFormattedString(R.string.missing_fields_template, message);
            }
        }

        return "";
    }
}
