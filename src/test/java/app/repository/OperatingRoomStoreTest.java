package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model3.Booking;
import app.model3.Department;
import app.model3.SurgeryEpisode;
import app.model3.Worker;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The operating-room list, saved for a center as the patient list saves a page, is found again by the surgery screen's lookup. */
@RunWith(RobolectricTestRunner.class)
public class OperatingRoomStoreTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    private static Booking operated(String id, String surname, String code) {
        Booking booking = StoredPatients.booking(id, "Eva", surname);
        SurgeryEpisode surgery = new SurgeryEpisode();
        surgery.setPatientId(id);
        surgery.setCode(code);
        surgery.setDepartment("Traumatologia");
        surgery.setLastName(surname);
        surgery.setDocumentNo(code);
        surgery.setSurgeryType("H");
        booking.setAppointment(surgery);
        return booking;
    }

    /** Found by its patient, and the saved page comes back as its patients with their surgeries. */
    @Test
    public void aSavedSurgeryIsFoundByItsPatient() throws Exception {
        SpecialtyDataRouter router = AppObjects.get("specialtyDataRouter");
        Calendar today = Calendar.getInstance();
        Booking found = AppObjects.offMain(() -> {
            router.saveEntries(StoredPatients.CENTER, "Quirofanos", Department.PatientType.ON_SITE_PATIENTS, today, 0,
                    Arrays.asList(operated("b1", "Ruiz", "QX-1"), operated("b2", "Sanz", "QX-2")));
            return router.loadRoomEntry(StoredPatients.CENTER, "nhc-b2");
        });
        assertEquals("Sanz", found.getSecondName());
        assertTrue(found.getAppointment() instanceof SurgeryEpisode);

        List<?> page = AppObjects.offMain(() -> router.findEntries(StoredPatients.CENTER, "Quirofanos",
                Department.PatientType.ON_SITE_PATIENTS, 0, today));
        assertEquals(2, page.size());
        for (Object listed : page) {
            assertTrue(((Booking) listed).getAppointment() instanceof SurgeryEpisode);
        }
    }

    /** An attendant's list, saved under the area's unit, is found again by that unit. */
    @Test
    public void anAttendantsSurgeryIsFoundUnderItsUnit() throws Exception {
        SpecialtyDataRouter router = AppObjects.get("specialtyDataRouter");
        Worker attendant = StoredPatients.doctor();
        attendant.setRole(Worker.Role.HOSP_ATTENDANT.getName());
        Booking found = AppObjects.offMain(() -> {
            router.saveEntriesForService(attendant, StoredPatients.CENTER, Arrays.asList(operated("b3", "Gil", "QX-3")));
            return router.loadRoomEntry(StoredPatients.CENTER, "nhc-b3");
        });
        assertTrue(found.getAppointment() instanceof SurgeryEpisode);
    }
}
