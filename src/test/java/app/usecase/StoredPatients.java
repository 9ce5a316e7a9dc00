package app.usecase;

import app.mapper.PatientMapper;
import app.mapper.PersonMapper;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Contact;
import app.model3.Department;
import app.model3.Episode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.Item;
import app.model3.Sex;
import app.model3.SurgeryEpisode;
import app.model3.Worker;
import app.model3.ZoneStatus;
import app.prescription.ExpiryTracker;
import app.repository.CenterPreferences;
import app.repository.LocalEntryRepository;
import app.repository.PreferenceSessionStore;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * What the sign-in and the lists leave in the app's own stores before a patient's screens open,
 * all written through the app's own stores, off the main thread as the app writes them: user
 * "ana"'s session, her two centers with "Hospital Dos" (code "2", external id H2) chosen, the
 * doctor's session at that center, and the listed patients, whose bookings carry the center's
 * external id as the lists write it; where a screen needs them, the center's areas and the
 * patients' episodes.
 */
public final class StoredPatients {
    /** The external id of the chosen center ("Hospital Dos", code "2"), as bookings and episodes carry it. */
    public static final String CENTER = "H2";
    /** The care area (service) of the stored hospital episode. */
    public static final String SERVICE = "Hospitalizacion";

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

    /** The chosen center, as the sign-in stores it. */
    public static FormField center() {
        return center("2", "Hospital Dos", CENTER);
    }

    /** The signed-in doctor: the unit is the user's name, under which the doctor's filters are kept. */
    public static Worker doctor() {
        Worker doctor = new Worker();
        doctor.setId("d7");
        doctor.setUnit("ana");
        doctor.setFirstName("Luis");
        doctor.setSurname("Vega");
        doctor.setSecondSurname("Gil");
        doctor.setDepartment("Medicina");
        doctor.setRole("Medico");
        doctor.setAssignments(new ArrayList<>(Arrays.asList(new Item("p1", "Planta 1", "P1", true, "d7"))));
        doctor.setPermissions(Collections.singletonList(new Contact("v1", "Rehabilitacion", "RHB", "X1")));
        return doctor;
    }

    /** Stores the session, centers (the second one chosen), doctor and the given bookings. */
    public static void store(Booking... bookings) throws Exception {
        AppObjects.storeSession(3600, 0);
        PersonMapper mapper = new PersonMapper(AppObjects.get("cryptoHelper"));
        CasiopeaRoomDatabase database = AppObjects.get("casiopeaRoomDatabase");
        AppObjects.offMain(() -> {
            FormField chosen = center();
            AppObjects.invoke(AppObjects.get("itemLocalDataSource"), "replaceAll", "ana", Arrays.asList(center("1", "Hospital Uno", "H1"), chosen));
            AppObjects.<CenterPreferences>get("centerPreferences").saveSelection(chosen);
            AppObjects.<PreferenceSessionStore>get("preferenceSessionStore").saveSession(doctor(), CENTER);
            List rows = new ArrayList();
            for (Booking booking : bookings) {
                rows.add(mapper.toDto(booking));
            }
            database.keyedRecordDao().insertAll(rows);
            return null;
        });
    }

    /** Stores it all with two listed patients, Ana Ruiz (b1) and Eva Sanz (b2); returns Eva Sanz. */
    public static Booking storeListedPatients() throws Exception {
        Booking listed = booking("b2", "Eva", "Sanz");
        store(booking("b1", "Ana", "Ruiz"), listed);
        return listed;
    }

    private static Department area(String id) {
        Department area = new Department();
        area.setId(id);
        area.setShortName(id);
        area.setCategory(id);
        area.setDescription("S1");
        area.setAlias(CENTER);
        area.setVisible(true);
        return area;
    }

    /**
     * A doctor's whole sign-in, as home reads it: the device registered on the white list, the two
     * listed patients with the rest (storeListedPatients) and the chosen center's areas.
     */
    public static void storeSignedInDoctor() throws Exception {
        AppObjects.registerDevice();
        storeListedPatients();
        storeAreas();
    }

    /**
     * A hospital attendant's fresh sign-in at a C3 center (storeSignedInDoctorAtC3Center), with
     * the session's worker an attendant (role "Celador") and no areas kept, so home's
     * ListingService builds and stores them: Quirofanos, then Celador, the attendant's task list.
     */
    public static void storeSignedInAttendant() throws Exception {
        storeSignedInDoctorAtC3Center();
        Worker attendant = doctor();
        attendant.setRole(Worker.Role.HOSP_ATTENDANT.getName());
        AppObjects.offMain(() -> {
            AppObjects.<PreferenceSessionStore>get("preferenceSessionStore").saveSession(attendant, CENTER);
            return null;
        });
    }

    /** A hospital task as the hospital-porter task answers send it. */
    public static String hospitalTask(String id, String type, String location) {
        return "{\"id\":\"" + id + "\",\"taskType\":{\"description\":\"" + type + "\"},\"taskTypeAreaId\":\"A1\",\"observationTask\":\"Silla de ruedas\","
                + "\"location\":\"" + location + "\",\"assignedToUser\":true,\"stateModificationDate\":\"2024-03-01T10:00:00\",\"state\":{\"description\":\"PENDIENTE\"}}";
    }

    /** The chosen center's areas, rehabilitation first, as home's area list keeps them, and when they were fetched. */
    private static void storeAreas() throws Exception {
        AppObjects.offMain(() -> {
            AppObjects.invoke(AppObjects.get("roomLocalDataSource"), "saveOrClear", CENTER,
                    Arrays.asList(area("Pase de Rehabilitacion"), area(SERVICE)));
            AppObjects.<ExpiryTracker>get("expiryTracker").markAreasNow();
            return null;
        });
    }

    /** An episode as the episode parser builds it: named by its care area. */
    public static Episode episode() {
        return new Episode(SERVICE);
    }

    /** A patient of the hospital list as the server sends it, with its episode inline. */
    public static String listedPatient(String id, String firstName, String surname, String episodeId) {
        return "{\"identifier\":\"" + id + "\",\"nhc\":\"nhc-" + id + "\",\"name\":\"" + firstName + "\",\"lastName1\":\"" + surname
                + "\",\"gender\":\"M\",\"telephone1\":\"600100200\",\"mobile\":null,\"telephone2\":null,\"telephone3\":null,\"telephoneNursingHome\":null,"
                + "\"residenceName\":\"Calle Mayor\",\"residenceNumber\":\"4\",\"otherResidenceInformation\":null,\"postalCodeResidence\":\"27001\","
                + "\"townResidence\":\"Lugo\",\"provinceResidence\":\"Lugo\",\"area\":\"" + SERVICE + "\",\"episodeId\":\"" + episodeId + "\",\"alert\":\"none\","
                + "\"processId\":\"PR-" + episodeId + "\",\"videoCall\":false,\"isIsolated\":false,\"isNecessaryReconcile\":false,\"inICU\":false,"
                + "\"resolveInterconsultationMandatory\":false,\"emergencyConsultations\":false,\"surgeryReportMandatory\":false,"
                + "\"showHistoryByPatient\":false,\"notProtocolsAllowed\":false,\"notMixesAllowed\":false,\"notFavoritesAllowed\":false}";
    }

    /**
     * The rest (store), then the center's hospital list as the list keeps it after its request:
     * Ana Ruiz (b1, episode EP-1) and Eva Sanz (b2, episode EP-3, diagnosed "Fractura"), parsed by
     * the app's own parser and saved by the list's store under the center and the list's
     * department. Returns Eva Sanz with her episode.
     */
    public static Booking storeHospitalEpisode() throws Exception {
        store();
        PrescriptionLoader parser = AppObjects.get("prescriptionLoader");
        return AppObjects.offMain(() -> {
            List<Booking> page = parser.loadPrescriptions(CENTER, SERVICE, new JsonArrayWrapper(
                    "[" + listedPatient("b1", "Ana", "Ruiz", "EP-1") + "," + listedPatient("b2", "Eva", "Sanz", "EP-3").replace("\"alert\"", "\"diagnostic\":\"Fractura\",\"alert\"") + "]"));
            AppObjects.invoke(AppObjects.get("specialtyDataRouter"), "saveEntries", CENTER, SERVICE, null, Calendar.getInstance(), 0, page);
            return page.get(1);
        });
    }

    /** An external consultation with its code, in its ward. */
    public static ExternalConsultation consultation(String code) {
        ExternalConsultation consultation = new ExternalConsultation();
        consultation.setCode(code);
        consultation.setWardName("ConsultasExternas");
        return consultation;
    }

    /** Stores a patient's episodes as the patient's episode list does, under the patient. */
    public static void storeEpisodes(String patientId, Encounter... episodes) throws Exception {
        for (Encounter episode : episodes) {
            episode.setPatientId(patientId);
        }
        AppObjects.offMain(() -> {
            AppObjects.<LocalEntryRepository>get("localEntryRepository").replaceAll(patientId, Arrays.asList(episodes), 0);
            return null;
        });
    }

    /** Two of the patient's consultations, EP-1 and EP-3, stored as its episode list stores them; returns EP-3. */
    public static ExternalConsultation storeConsultations(Booking patient) throws Exception {
        ExternalConsultation consultation = consultation("EP-3");
        storeEpisodes(patient.getId(), consultation("EP-1"), consultation);
        return consultation;
    }

    /**
     * A surgery patient (b3) as the surgery list keeps it: the patient row and its operating-room
     * episode under the center's external id.
     */
    public static Booking storeSurgeryPatient() throws Exception {
        Booking patient = booking("b3", "Eva", "Toro");
        SurgeryEpisode surgery = new SurgeryEpisode();
        surgery.setPatientId(patient.getId());
        surgery.setDepartment("Traumatologia");
        surgery.setEpisodeId("EP-5");
        surgery.setSurgeryType("Programada");
        PersonMapper bookings = new PersonMapper(AppObjects.get("cryptoHelper"));
        PatientMapper surgeries = AppObjects.get("patientMapper");
        CasiopeaRoomDatabase database = AppObjects.get("casiopeaRoomDatabase");
        AppObjects.offMain(() -> {
            database.keyedRecordDao().insertAll(Collections.singletonList(bookings.toDto(patient)));
            database.patientDtoDao().insertAll(Collections.singletonList(surgeries.toDto(CENTER, surgery, 0, true, Calendar.getInstance(), 0)));
            return null;
        });
        patient.setAppointment(surgery);
        return patient;
    }

    /** The server's answer for Eva Sanz (b2) with her active hospital episode EP-3, as the patient request answers it. */
    public static String patientAnswer() {
        String patient = listedPatient("b2", "Eva", "Sanz", "EP-3");
        return "{\"patient\":" + patient + ",\"activeEpisode\":" + patient + "}";
    }

    /**
     * A doctor's whole sign-in (storeSignedInDoctor) at centers whose mode is C3, whose lists come
     * from the server, with the chosen center's areas given here, the first one opened.
     */
    public static void storeSignedInDoctorAtC3Center(String... areas) throws Exception {
        storeSignedInDoctor();
        AppObjects.offMain(() -> {
            List<FormField> centers = Arrays.asList(center("1", "Hospital Uno", "H1"), center());
            for (FormField center : centers) {
                center.setMode("c3");
            }
            AppObjects.invoke(AppObjects.get("itemLocalDataSource"), "replaceAll", "ana", centers);
            AppObjects.<CenterPreferences>get("centerPreferences").saveSelection(centers.get(1));
            List<Department> stored = new ArrayList<>();
            for (String name : areas) {
                stored.add(area(name));
            }
            AppObjects.invoke(AppObjects.get("roomLocalDataSource"), "saveOrClear", CENTER, stored);
            return null;
        });
    }

    /** A tab of a form template (the form/newForm answer) holding the given compositions. */
    public static String formTab(String title, String children) {
        return "{\"tipoControl\":\"Tab\",\"texto\":\"" + title + "\",\"composicionesFormularioHijo\":[" + children + "]}";
    }

    /** A visible question of a form template, with the keys its parser requires. */
    public static String formQuestion(String code, String text, String type) {
        return "{\"indicadorEnPlantilla\":{\"textoIndicador\":\"" + text + "\",\"indicador\":{\"codigo\":\"" + code + "\",\"tipoIndicador\":\"" + type
                + "\",\"subtipo\":null,\"codigoPlantillaRelacionada\":null,\"codigoIndicadorPlantillaRelacionada\":null,\"composicionFormula\":[],"
                + "\"relaciones\":[],\"visible\":true,\"editable\":true}},\"composicionesFormularioHijo\":[]}";
    }

    private StoredPatients() {
    }
}
