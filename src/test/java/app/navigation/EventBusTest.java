package app.navigation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.android.Launches;
import app.model3.Department;
import app.model3.FormField;
import app.model3.RequestType;
import app.ui2.Navigator;
import app.util2.ActivityParam;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The area legend is opened with the extras its caller bundles, each keeping its type. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void aRemotePatientsAreaKeepsItsPatientType() {
        ComponentActivity patientScreen = Launches.host();
        FormField hospital = new FormField();
        hospital.setMode("hce");
        Bundle extras = new Bundle();
        extras.putString(ActivityParam.ACTIVITY_PARAM_1.name(), "CEX");
        extras.putInt(ActivityParam.ACTIVITY_PARAM_3.name(), Department.PatientType.REMOTE_PATIENTS.ordinal());

        new EventBus(new Navigator(patientScreen)).openArea(RequestType.AREA, hospital, "patient-7", "EP-3", "CEX", "center-1", extras);
        Intent delivered = Launches.nextDelivered(patientScreen);

        assertEquals("CEX", delivered.getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name()));
        assertEquals(Department.PatientType.REMOTE_PATIENTS.ordinal(), delivered.getIntExtra(ActivityParam.ACTIVITY_PARAM_3.name(), -1));
    }
}
