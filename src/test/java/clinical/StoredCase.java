package clinical;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import app.mapper.ConsultMapper;
import app.mapper.PatientMapper;
import app.mapper.PersonMapper;
import app.model.PetitionDetails;
import app.model3.Booking;
import app.model3.Contact;
import app.model3.Episode;
import app.model3.FormField;
import app.model3.Item;
import app.model3.Sex;
import app.model3.SurgeryEpisode;
import app.model3.Worker2;
import app.model3.ZoneStatus;
import app.repository.PreferenceSessionStore;
import app.usecase.AppObjects;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the sign-in and the lists leave in the app's own stores before a clinical screen opens:
 * user "ana"'s session, two centers, the doctor's session at the second (H2) and two of its patients.
 */
public final class StoredCase {
    public static final String CENTER = "H2";
    public static final String SERVICE = "Hospitalizacion";

    public static Booking booking(String id, String surname) {
        Booking booking = new Booking();
        booking.setId(id);
        booking.setKey2(CENTER);
        booking.setKey("nhc-" + id);
        booking.setFirstName("Eva");
        booking.setSecondName(surname);
        booking.setLinkedEntry(Sex.FEMALE);
        booking.setCallType(ZoneStatus.values()[0]);
        booking.setAddress(new Booking.Address("Calle Mayor", "Bajo", "4", "Lugo", "Lugo", "27001"));
        return booking;
    }

    /** An episode as the episode parser builds it: named by its care area. */
    public static Episode episode() {
        return new Episode(SERVICE);
    }

    /** The message of the first dialog shown past the progress dialog. */
    public static String shownMessage() throws InterruptedException {
        AppObjects.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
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

    public static void store() throws Exception {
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
            replaceAll.invoke(centers, "ana", Arrays.asList(center("1", "Hospital Uno", "H1"), center("2", "Hospital Dos", CENTER)));
            AppObjects.<PreferenceSessionStore>get("preferenceSessionStore").saveSession(doctor, CENTER);
            database.keyedRecordDao().insertAll(Arrays.asList(bookings.toDto(booking("b1", "Ruiz")), bookings.toDto(booking("b2", "Sanz"))));
            return null;
        });
    }

    /**
     * A surgery patient as the surgery list keeps it: the patient row and its operating-room
     * episode under the center's external id.
     */
    public static Booking storeSurgeryPatient() throws Exception {
        Booking patient = booking("b3", "Toro");
        SurgeryEpisode surgery = new SurgeryEpisode();
        surgery.setPatientId(patient.getId());
        surgery.setDepartment("Traumatologia");
        surgery.setDocumentNo("DOC-3");
        surgery.setLastName("Toro");
        surgery.setSurgeryType("Programada");
        PersonMapper bookings = new PersonMapper(AppObjects.get("cryptoHelper"));
        PatientMapper surgeries = AppObjects.get("patientMapper");
        CasiopeaRoomDatabase database = AppObjects.get("casiopeaRoomDatabase");
        offMain(() -> {
            database.keyedRecordDao().insertAll(Collections.singletonList(bookings.toDto(patient)));
            database.patientDtoDao().insertAll(Collections.singletonList(surgeries.toDto(CENTER, surgery, 0, true, Calendar.getInstance(), 0)));
            return null;
        });
        patient.setAppointment(surgery);
        return patient;
    }

    /**
     * Patient b2's hospital episode, kept as the case lookup reads it: under the center, the
     * service and the patient's id, with its state and its list's department (required columns).
     * The row's item id, the episode's id, is given here.
     */
    public static void storeEpisode() throws Exception {
        Episode stored = episode();
        stored.setNote(SERVICE);
        stored.setId("b2");
        stored.setTitle("Ingreso");
        stored.setEpisodeState("Ingresado");
        stored.setAreaLabel(SERVICE);
        ConsultMapper episodes = AppObjects.get("consultMapper");
        CasiopeaRoomDatabase database = AppObjects.get("casiopeaRoomDatabase");
        offMain(() -> {
            PetitionDetails row = episodes.toDto(CENTER, stored, 0, true, 0);
            row.setReference("EP-3");
            database.petitionDetailsDao().insertAll(Collections.singletonList(row));
            return null;
        });
    }

    private static void offMain(Callable<Object> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    private StoredCase() {
    }
}
