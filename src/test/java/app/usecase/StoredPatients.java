package app.usecase;

import app.mapper.PersonMapper;
import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.Contact;
import app.model3.Department;
import app.model3.FormField;
import app.model3.Item;
import app.model3.Reference2;
import app.model3.Sex;
import app.model3.Worker2;
import app.model3.ZoneStatus;
import app.repository.CenterPreferences;
import app.repository.PreferenceSessionStore;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * What the sign-in and the patient lists leave in the app's own stores before a patient's screens
 * open: user "ana"'s session, her two centers, the doctor's session at the second one, and the
 * listed patients, whose bookings carry that center's external id as the list writes it.
 */
public final class StoredPatients {
    /** The external id of the center the bookings belong to ("Hospital Dos", code "2"). */
    public static final String CENTER = "H2";

    public static Booking booking(String id, String firstName, String surname) {
        Booking booking = new Booking();
        booking.setId(id);
        booking.setKey2(CENTER);
        booking.setKey("nhc-" + id);
        booking.setFirstName(firstName);
        booking.setSecondName(surname);
        booking.setLinkedEntry(Sex.FEMALE);
        booking.setCallType(ZoneStatus.values()[0]);
        booking.setAddress(new Booking.Address("Calle Mayor", "Bajo", "4", "Lugo", "Lugo", "27001"));
        return booking;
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

    public static Worker2 doctor() {
        Worker2 doctor = new Worker2();
        doctor.setId("d7");
        doctor.setUnit("UCI");
        doctor.setFirstName("Luis");
        doctor.setSurname("Vega");
        doctor.setSecondSurname("Gil");
        doctor.setDepartment("Medicina");
        doctor.setRole("MED");
        doctor.setAssignments(new ArrayList<>(Arrays.asList(new Item("p1", "Planta 1", "P1", true, "d7"))));
        doctor.setPermissions(Collections.singletonList(new Contact("d7", "s", "c", "cat")));
        return doctor;
    }

    /** Stores the session, centers (the second one chosen), doctor and bookings, off the main thread as the app does. */
    public static void store(Booking... bookings) throws Exception {
        AppObjects.storeSession(3600, 0);
        Object centers = AppObjects.get("itemLocalDataSource");
        Method replaceAll = centers.getClass().getDeclaredMethod("replaceAll", String.class, List.class);
        replaceAll.setAccessible(true);
        PersonMapper mapper = new PersonMapper(AppObjects.get("cryptoHelper"));
        CasiopeaRoomDatabase database = AppObjects.get("casiopeaRoomDatabase");
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            worker.submit(() -> {
                FormField chosen = center("2", "Hospital Dos", CENTER);
                replaceAll.invoke(centers, "ana", Arrays.asList(center("1", "Hospital Uno", "H1"), chosen));
                AppObjects.<CenterPreferences>get("centerPreferences").saveSelection(chosen);
                AppObjects.<PreferenceSessionStore>get("preferenceSessionStore").saveSession(doctor(), CENTER);
                List rows = new ArrayList();
                for (Booking booking : bookings) {
                    rows.add(mapper.toDto(booking));
                }
                database.keyedRecordDao().insertAll(rows);
                return null;
            }).get();
        } finally {
            worker.shutdown();
        }
    }

    /** A patient as the center's patient list sends it, with its episode (care area and id) inline. */
    public static String listedPatient(String id, String firstName, String surname, String area, String episodeId) {
        return "{\"identifier\":\"" + id + "\",\"nhc\":\"nhc-" + id + "\",\"name\":\"" + firstName + "\",\"lastName1\":\"" + surname
                + "\",\"gender\":\"M\",\"telephone1\":\"600100200\",\"mobile\":null,\"telephone2\":null,\"telephone3\":null,\"telephoneNursingHome\":null,"
                + "\"residenceName\":\"Calle Mayor\",\"residenceNumber\":\"4\",\"otherResidenceInformation\":null,\"postalCodeResidence\":\"27001\","
                + "\"townResidence\":\"Lugo\",\"provinceResidence\":\"Lugo\",\"area\":\"" + area + "\",\"episodeId\":\"" + episodeId + "\",\"alert\":\"none\","
                + "\"processId\":\"PR-" + episodeId + "\",\"videoCall\":false,\"isIsolated\":false,\"isNecessaryReconcile\":false,\"inICU\":false,"
                + "\"resolveInterconsultationMandatory\":false,\"emergencyConsultations\":false,\"surgeryReportMandatory\":false,"
                + "\"showHistoryByPatient\":false,\"notProtocolsAllowed\":false,\"notMixesAllowed\":false,\"notFavoritesAllowed\":false}";
    }

    /**
     * Stores the session, centers and doctor, then a page of the center's patient list as the list
     * keeps it after its request: the server's patients (listedPatient) parsed by the app's own
     * parser, each with its episode, and saved under the center and the list's department.
     * Returns the parsed patients.
     */
    public static List<Booking> storeList(String department, String... patients) throws Exception {
        store();
        PrescriptionLoader parser = AppObjects.get("prescriptionLoader");
        Object lists = AppObjects.get("specialtyDataRouter");
        Method save = lists.getClass().getDeclaredMethod("saveEntries", String.class, String.class, Department.PatientType.class, Calendar.class, int.class, List.class);
        save.setAccessible(true);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(() -> {
                List<Booking> page = parser.loadPrescriptions(CENTER, department, new JsonArrayWrapper("[" + String.join(",", patients) + "]"));
                save.invoke(lists, CENTER, department, null, Calendar.getInstance(), 0, page);
                return page;
            }).get();
        } finally {
            worker.shutdown();
        }
    }

    /** The case a screen opened on a listed patient's episode looks up, found through the app's own case lookup. */
    public static AdmissionWithUnit caseOf(Booking patient) throws Exception {
        CaseLookup lookup = AppObjects.get("caseLookup");
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(() -> lookup.fetchCase(new Reference2(patient, patient.getAppointment()), false)).get();
        } finally {
            worker.shutdown();
        }
    }

    private StoredPatients() {
    }
}
