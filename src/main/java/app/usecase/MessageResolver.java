package app.usecase;

import app.events.ResourceProvider;
import app.model3.CaseFile;
import app.model3.DischargeInfo;
import app.model3.EpisodeDetails;
import app.model3.SelectableOption;

import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargePresenter;

/**
 * Both implementations return an empty string when nothing is missing, and a user-facing message
 * otherwise.
 */
public interface MessageResolver {

    String resolveMessage(MedicalDischargePresenter.ActivityModuleHolder kind, EpisodeDetails details,
                          DischargeInfo dischargeInfo, String patientNotes,
                          SelectableOption dischargeType, CaseFile caseFile,
                          ResourceProvider resourceProvider);

}
