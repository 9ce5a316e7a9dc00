package imputation;

import android.content.Intent;

import app.model.QisEpisode;
import app.ui2.Navigator;

import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateActivity;

import conversation.adapters.IntentArgumentsHolder;

/**
 * Navigator over the imputation screens' positional launch arguments: 0 episode, 1 patientId,
 * 2 surgeryEpisodeId, 3 centerId, 4 templateView.
 */
public class ImputationNavigator extends IntentArgumentsHolder {
    public ImputationNavigator(Navigator navigator) {
        super(navigator);
    }

    public void openSearch(QisEpisode episode, String patientId, String surgeryEpisodeId, String centerId, boolean templateView) {
        navigator.navigate(QisTemplateActivity.class, episode, patientId, surgeryEpisodeId, centerId, templateView);
    }

    public QisEpisode getEpisode(Intent intent) {
        loadArguments(intent);
        return (QisEpisode) arguments.get(0);
    }

    public String getPatientId(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(1);
    }

    public String getSurgeryEpisodeId(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(2);
    }

    public String getCenterId(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(3);
    }

    public Boolean isTemplateView(Intent intent) {
        loadArguments(intent);
        return (Boolean) arguments.get(4);
    }
}
