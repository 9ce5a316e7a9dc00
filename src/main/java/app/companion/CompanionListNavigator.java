/*
 * Opens CompanionListActivity for a result and reads back the values passed to it.
 * openCompanionList passes patientId, episodeId, serviceId, date and companions to the navigator
 * in that order, and the getters read positions 0 to 4. Each getter reloads the arguments from the
 * stored intent, so setIntent comes first.
 */
package app.companion;

import app.model3.PatientName;
import app.ui2.Navigator;

import android.content.Intent;

import com.zenvemex.iycp.presentation.companion.CompanionListActivity;

import conversation.adapters.IntentArgumentsHolder;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;

public class CompanionListNavigator extends IntentArgumentsHolder {
    private Intent intent;

    public CompanionListNavigator(Navigator navigator) {
        super(navigator);
    }

    /**
     * Position 2, the slot that openCompanionList fills with serviceId.
     */
    public String getServiceName() {
        loadArguments(intent);
        return (String) arguments.get(2);
    }

    public String getPatientId() {
        loadArguments(intent);
        return (String) arguments.get(0);
    }

    public String getDate() {
        loadArguments(intent);
        return (String) arguments.get(3);
    }

    /**
     * Unchecked cast of position 4, the companions list, returned as a raw List.
     */
    public List getCompanions() {
        loadArguments(intent);
        return (List<PatientName>) arguments.get(4);
    }

    public void openCompanionList(String patientId, String episodeId, String serviceId, String date, List<PatientName> companions, ActivityResultLauncher callback) {
        navigator.navigateWithCallback(callback, CompanionListActivity.class, patientId, episodeId, serviceId, date, companions);
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getEpisodeId() {
        loadArguments(intent);
        return (String) arguments.get(1);
    }
}
