package com.zenvemex.iycp.presentation.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.events.AnalyticsTracker;
import app.mapper.PersonMapper;
import app.model3.Booking;
import app.model3.Contact;
import app.model3.Department;
import app.model3.FormField;
import app.model3.Item;
import app.model3.Sex;
import app.model3.Worker2;
import app.model3.ZoneStatus;
import app.prescription.ExpiryTracker;
import app.repository.CenterPreferences;
import app.repository.PreferenceSessionStore;
import app.usecase.AppObjects;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What a doctor's sign-in leaves in the app's own stores: a registered device, user "ana"'s
 * session, her two centers with "Hospital Dos" (external id H2) chosen, the doctor's profile for
 * that center, the center's areas (rehabilitation first) and two patients.
 */
public final class SignedIn {
    public static final FormField CENTER = center("2", "Hospital Dos", "H2");
    public static final Worker2 DOCTOR = doctor();

    private static Worker2 doctor() {
        Worker2 doctor = new Worker2();
        doctor.setId("d7");
        doctor.setUnit("ana");
        doctor.setFirstName("Luis");
        doctor.setSurname("Vega");
        doctor.setSecondSurname("Gil");
        doctor.setDepartment("Medicina");
        doctor.setRole("Medico");
        doctor.setAssignments(Arrays.asList(new Item("p1", "Planta 1", "P1", true, "d7")));
        doctor.setPermissions(Collections.singletonList(new Contact("v1", "Rehabilitacion", "RHB", "X1")));
        return doctor;
    }

    static FormField center(String code, String name, String externalId) {
        FormField center = new FormField();
        center.setCode(code);
        center.setName(name);
        center.setDescription(externalId);
        center.setTypeCode("HCV");
        center.setMode("c2");
        return center;
    }

    private static Department area(String id) {
        Department area = new Department();
        area.setId(id);
        area.setShortName(id);
        area.setCategory(id);
        area.setDescription("S1");
        area.setAlias("H2");
        area.setVisible(true);
        return area;
    }

    public static Booking booking(String id, String surname) {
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

    /** Stores it all, off the main thread as the app does, with activity checking on. */
    public static void store() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppObjects.<AnalyticsTracker>get("whitelistRegistrar").reset();
        AppObjects.storeSession(3600, 0);
        PersonMapper bookings = new PersonMapper(AppObjects.get("cryptoHelper"));
        CasiopeaRoomDatabase database = AppObjects.get("casiopeaRoomDatabase");
        offMain(() -> {
            invoke(AppObjects.get("itemLocalDataSource"), "replaceAll", "ana", Arrays.asList(center("1", "Hospital Uno", "H1"), CENTER));
            AppObjects.<CenterPreferences>get("centerPreferences").saveSelection(CENTER);
            AppObjects.<PreferenceSessionStore>get("preferenceSessionStore").saveSession(DOCTOR, "H2");
            invoke(AppObjects.get("roomLocalDataSource"), "saveOrClear", "H2",
                    Arrays.asList(area("Pase de Rehabilitacion"), area("Hospitalizacion")));
            AppObjects.<ExpiryTracker>get("expiryTracker").markAreasNow();
            database.keyedRecordDao().insertAll(Arrays.asList(bookings.toDto(booking("b1", "Ruiz")), bookings.toDto(booking("b2", "Sanz"))));
            return null;
        });
    }

    /** Runs a store call off the main thread, as the app's task executor does. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get();
        } finally {
            worker.shutdown();
        }
    }

    /** Calls a store's package-private method by name. */
    public static Object invoke(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Waits until a dialog with this message has been shown. */
    public static boolean dialogShown(String message) throws InterruptedException {
        AppObjects.idleUntil(() -> shownMessages().contains(message));
        return shownMessages().contains(message);
    }

    private static List<String> shownMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && shadowOf((AlertDialog) dialog).getMessage() != null) {
                messages.add(shadowOf((AlertDialog) dialog).getMessage().toString());
            }
        }
        return messages;
    }

    /** Lets the app's background requests, which all fail at once here, report before a test ends,
     *  so none reports into the next test. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static Intent nextStarted(Activity caller) throws InterruptedException {
        Intent[] next = {null};
        AppObjects.idleUntil(() -> (next[0] = shadowOf(caller).getNextStartedActivity()) != null);
        return next[0];
    }

    private SignedIn() {
    }
}
