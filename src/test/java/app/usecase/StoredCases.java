package app.usecase;

import app.mapper.PersonMapper;
import app.model3.Appointment2;
import app.model3.Booking;
import app.model3.Contact;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.Item;
import app.model3.Sex;
import app.model3.Worker2;
import app.model3.ZoneStatus;
import app.repository.LocalEntryRepository;
import app.repository.PreferenceSessionStore;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * A case as the sign-in and the lists store it through the app's own stores: user "ana" signed
 * in, her two centers (H1, H2), the doctor's session for H2 and two of its patients (b1, b2).
 */
public final class StoredCases {

    public static final String CENTER = "H2";

    private static FormField center(String code, String name) {
        FormField center = new FormField();
        center.setCode(code);
        center.setName(name);
        center.setDescription(code);
        center.setTypeCode("HCV");
        center.setMode("c2");
        return center;
    }

    public static Booking patient(String id, String surname) {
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

    /** Stores the signed-in user, centers, session and patients b1 and b2; returns b2. */
    public static Booking store() throws Exception {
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
        Booking patient = patient("b2", "Sanz");
        offMain(() -> {
            replaceAll.invoke(centers, "ana", Arrays.asList(center("H1", "Hospital Uno"), center(CENTER, "Hospital Dos")));
            AppObjects.<PreferenceSessionStore>get("preferenceSessionStore").saveSession(doctor, CENTER);
            database.keyedRecordDao().insertAll(Arrays.asList(bookings.toDto(patient("b1", "Ruiz")), bookings.toDto(patient)));
            return null;
        });
        return patient;
    }

    /** An external consultation with its code, in its ward. */
    public static ExternalConsultation consultation(String code) {
        ExternalConsultation consultation = new ExternalConsultation();
        consultation.setCode(code);
        consultation.setWardName("ConsultasExternas");
        return consultation;
    }

    /**
     * Stores a patient's episodes as the patient's episode list does: each row is found by its
     * code (the last-name field) and listed under the patient (the address field).
     */
    public static void storeEpisodes(String patientId, Appointment2... episodes) throws Exception {
        for (Appointment2 episode : episodes) {
            episode.setLastName(episode.getCode());
            episode.setAddress(patientId);
        }
        offMain(() -> {
            AppObjects.<LocalEntryRepository>get("localEntryRepository").replaceAll(patientId, Arrays.asList(episodes), 0);
            return null;
        });
    }

    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private StoredCases() {
    }
}
