package app.navigation;

import android.content.Intent;
import android.os.Bundle;

import app.model3.FormField;
import app.model3.RequestType;
import app.ui2.Navigator;

import com.zenvemex.iycp.presentation.legend.PatientListLegendActivity;

import conversation.adapters.IntentArgumentsHolder;

/**
 * Opens the legend screen of an area for one patient's episode, and reads its arguments back.
 */
public class EventBus extends IntentArgumentsHolder {

    public EventBus(Navigator navigator) {
        super(navigator);
    }

    public void openArea(RequestType type, FormField hospital, String patientId, String episodeCode,
                         String episodeName, String patientKey, Bundle extras) {
        // Written in the order the legend reads them back for its case lookup: center, service,
        // patient and episode.
        navigator.navigateWithHospital(PatientListLegendActivity.class, hospital, extras,
                type.ordinal(), patientKey, episodeName, patientId, episodeCode);
    }

    public RequestType readRequestType(Intent intent) {
        loadArguments(intent);
        return RequestType.values()[(Integer) arguments.get(0)];
    }

    public Bundle readExtras(Intent intent) {
        return navigator.getExtras(intent);
    }

    public String readFirstParam(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(1);
    }

    public String readSecondParam(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(2);
    }

    public String readThirdParam(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(3);
    }

    public String readFourthParam(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(4);
    }
}
