package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.model3.AdmissionWithUnit;
import app.model3.ErrorCode;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The case a screen opens with (the center as bookings name it, service, patient id), looked up from
 *  what the sign-in and the lists stored: the user's centers, the doctor's session for the center and
 *  its bookings. */
@RunWith(RobolectricTestRunner.class)
public class CaseLookupTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void storeCentersSessionAndBookings() throws Exception {
        StoredPatients.storeListedPatients();
    }

    private AdmissionWithUnit lookUp(String centerCode, String patientId) throws Exception {
        CaseLookup lookup = AppObjects.get("caseLookup");
        return AppObjects.offMain(() -> lookup.fetchCase(new EpisodeReference(new ReferenceKey(centerCode, "Hospitalizacion", patientId), null), false));
    }

    @Test
    public void savedCaseIsFoundWithItsCenterDoctorAndPatient() throws Exception {
        // The reference carries the booking's center as the lists store it (its external id).
        AdmissionWithUnit found = lookUp("H2", "b2");
        assertEquals("Hospital Dos", found.getUnit().getName());
        assertEquals("d7", found.getWorker().getId());
        assertEquals("Sanz", found.getBooking().getSecondName());
        assertEquals("Calle Mayor Bajo 4, Lugo, Lugo (27001)", found.getBooking().getAddress().getDisplayText());
        assertNull(found.getAppointment());
    }

    @Test
    public void unknownCenterOrPatientIsDataNotFound() throws Exception {
        for (String[] reference : new String[][]{{"H9", "b2"}, {"H2", "b9"}}) {
            try {
                lookUp(reference[0], reference[1]);
                throw new AssertionError("found " + Arrays.toString(reference));
            } catch (ExecutionException e) {
                assertEquals(ErrorCode.DATA_NOT_FOUND, ((DataSourceException) e.getCause()).getSourceError().getType());
            }
        }
    }
}
