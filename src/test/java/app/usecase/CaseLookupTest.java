package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.mapper.PersonMapper;
import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.Contact;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Item;
import app.model3.Reference2;
import app.model3.ReferenceKey;
import app.model3.Sex;
import app.model3.Worker2;
import app.model3.ZoneStatus;
import app.repository.PreferenceSessionStore;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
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
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @After
    public void stopWorker() {
        worker.shutdown();
    }

    private <T> T offMain(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private static FormField center(String code, String name, String externalId) {
        FormField center = new FormField();
        center.setCode(code);
        center.setName(name);
        center.setDescription(externalId);
        center.setTypeCode("HCV");
        center.setMode("c2");
        return center;
    }

    private static Booking booking(String id, String surname) {
        Booking booking = new Booking();
        booking.setId(id);
        booking.setKey2("H2");
        booking.setKey("nhc-" + id);
        booking.setFirstName("Eva");
        booking.setSecondName(surname);
        booking.setLinkedEntry(Sex.FEMALE);
        booking.setCallType(ZoneStatus.values()[0]);
        booking.setAddress(new Booking.Address("Calle Mayor", "Bajo", "4", "Lugo", "Lugo", "27001"));
        return booking;
    }

    @Before
    public void storeCentersSessionAndBookings() throws Exception {
        AppObjects.storeSession(3600, 0);
        Object centers = AppObjects.get("itemLocalDataSource");
        Method replaceAll = centers.getClass().getDeclaredMethod("replaceAll", String.class, List.class);
        replaceAll.setAccessible(true);
        Worker2 doctor = new Worker2();
        doctor.setId("d7");
        doctor.setUnit("UCI");
        doctor.setFirstName("Luis");
        doctor.setSurname("Vega");
        doctor.setSecondSurname("Gil");
        doctor.setDepartment("Medicina");
        doctor.setRole("MED");
        doctor.setAssignments(Arrays.asList(new Item("p1", "Planta 1", "P1", true, "d7")));
        doctor.setPermissions(Collections.singletonList(new Contact("d7", "s", "c", "cat")));
        PersonMapper bookings = new PersonMapper(AppObjects.get("cryptoHelper"));
        CasiopeaRoomDatabase database = AppObjects.get("casiopeaRoomDatabase");
        offMain(() -> {
            replaceAll.invoke(centers, "ana", Arrays.asList(center("1", "Hospital Uno", "H1"), center("2", "Hospital Dos", "H2")));
            AppObjects.<PreferenceSessionStore>get("preferenceSessionStore").saveSession(doctor, "H2");
            database.keyedRecordDao().insertAll(Arrays.asList(bookings.toDto(booking("b1", "Ruiz")), bookings.toDto(booking("b2", "Sanz"))));
            return null;
        });
    }

    private AdmissionWithUnit lookUp(String centerCode, String patientId) throws Exception {
        CaseLookup lookup = AppObjects.get("caseLookup");
        return offMain(() -> lookup.fetchCase(new Reference2(new ReferenceKey(centerCode, "Hospitalizacion", patientId), null), false));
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
