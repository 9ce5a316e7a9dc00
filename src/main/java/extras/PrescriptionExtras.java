package extras;

import android.content.Intent;

import app.ui2.Navigator;

import conversation.adapters.IntentArgumentsHolder;

/**
 * Reads the ambulant prescription screen's launch arguments back by index: patient id, patient
 * name, doctor name, department code, destination index and read-only flag.
 */
public class PrescriptionExtras extends IntentArgumentsHolder {
    public PrescriptionExtras(Navigator navigator) {
        super(navigator);
    }

    public String getPatientId(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(0);
    }

    public String getPatientName(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(1);
    }

    public String getDoctorName(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(2);
    }

    public String getDepartmentCode(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(3);
    }

    public int getDestinationIndex(Intent intent) {
        loadArguments(intent);
        return (Integer) arguments.get(4);
    }

    public boolean isReadOnly(Intent intent) {
        loadArguments(intent);
        return (Boolean) arguments.get(5);
    }
}
