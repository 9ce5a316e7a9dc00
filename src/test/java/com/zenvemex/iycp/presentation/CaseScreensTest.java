package com.zenvemex.iycp.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import app.android.Launches;
import app.form.adapter.AssociatedProcessLauncher;
import app.mapper.PersonMapper;
import app.model3.Booking;
import app.model3.Contact;
import app.model3.Dimensions;
import app.model3.Episode;
import app.model3.FormField;
import app.model3.Item;
import app.model3.Reference2;
import app.model3.Sex;
import app.model3.Worker2;
import app.model3.ZoneStatus;
import app.repository.ItemLocalDataSource;
import app.repository.PreferenceSessionStore;
import app.ui2.Navigator;
import app.ui4.PdfViewerNavigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.presentation.medical_form.view.AssociatedProcessActivity;
import com.zenvemex.iycp.presentation.medical_object_as_url.PdfViewerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Screens opened on a patient's stored case: the PDF viewer and the associated processes. */
@RunWith(RobolectricTestRunner.class)
public class CaseScreensTest {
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
        center.setMode("hce");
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
        Method replaceAll = ItemLocalDataSource.class.getDeclaredMethod("replaceAll", String.class, List.class);
        replaceAll.setAccessible(true);
        PersonMapper bookings = new PersonMapper(AppObjects.get("cryptoHelper"));
        CasiopeaRoomDatabase database = AppObjects.get("casiopeaRoomDatabase");
        offMain(() -> {
            replaceAll.invoke(AppObjects.get("itemLocalDataSource"), "ana", Arrays.asList(center("1", "Hospital Uno", "H1"), center("2", "Hospital Dos", "H2")));
            AppObjects.<PreferenceSessionStore>get("preferenceSessionStore").saveSession(doctor, "H2");
            database.keyedRecordDao().insertAll(Arrays.asList(bookings.toDto(booking("1001", "Ruiz")), bookings.toDto(booking("1002", "Sanz"))));
            return null;
        });
    }

    /** The message of a dialog (not a progress dialog) once one shows on the given screen. */
    private static String dialogMessageOn(Activity screen) throws InterruptedException {
        Dialog[] found = {null};
        AppObjects.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!(dialog instanceof ProgressDialog) && dialog.isShowing() && activityOf(dialog.getContext()) == screen) found[0] = dialog;
            }
            return found[0] != null;
        });
        return shadowOf((AlertDialog) found[0]).getMessage().toString();
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The converted PDF a form hands on shows page by page; its patient's header is a server call. */
    @Test
    @Config(shadows = {PdfRendererOnTheJvm.class, PdfPageOnTheJvm.class})
    public void theFormsPdfShowsItsPagesAndEndsAtThePatientRequest() throws Exception {
        File pdf = File.createTempFile("report", ".pdf");
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        document.add(new Paragraph("Informe"));
        document.newPage();
        document.add(new Paragraph("Anexo"));
        document.close();
        ComponentActivity form = Launches.host();

        new PdfViewerNavigator(new Navigator(form)).openPdfViewer(pdf.getAbsolutePath(), "Eva Sanz", new Dimensions(0xff336699, -1), "2", new Episode("EP-3"), "1002");
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, Launches.nextDelivered(form)).setup().get();

        ViewGroup pages = (ViewGroup) ((ViewGroup) ((ViewGroup) viewer.findViewById(R.id.pdf_view)).getChildAt(0)).getChildAt(0);
        assertEquals(2, pages.getChildCount());
        assertEquals(ImageView.class, pages.getChildAt(1).getClass());
        // The request's failure shows the viewer's own message.
        assertEquals(viewer.getString(R.string.message_with_action), dialogMessageOn(viewer));
    }

    /**
     * The associated processes open on the form's case, a patient of the hospital list with the
     * episode the list stored: the case is found, the processes are a server call.
     */
    @Test
    public void theAssociatedProcessesLookUpTheFormsCase() throws Exception {
        Booking patient = StoredPatients.storeList("Hospitalizacion", StoredPatients.listedPatient("1001", "Ana", "Ruiz", "Hospitalizacion", "EP-1"),
                StoredPatients.listedPatient("1002", "Eva", "Sanz", "Hospitalizacion", "EP-3")).get(1);
        Reference2 formsCase = new Reference2(patient, patient.getAppointment());
        ComponentActivity form = Launches.host();

        new AssociatedProcessLauncher(new Navigator(form)).startProcess(formsCase.getReferenceKey().getName(), formsCase.getReferenceKey().getKey(),
                formsCase.getReferenceKey().getId(), formsCase.getCode(), Launches.launcher(form));
        AssociatedProcessActivity screen = Robolectric.buildActivity(AssociatedProcessActivity.class, Launches.nextDelivered(form)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), dialogMessageOn(screen));
    }

    /** The platform's PDF renderer, which the JVM lacks: pages counted by OpenPDF, drawn blank. */
    @Implements(PdfRenderer.class)
    public static class PdfRendererOnTheJvm {
        @RealObject
        private PdfRenderer realRenderer;
        private int pageCount;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(input)) {
                pageCount = new PdfReader(in).getNumberOfPages();
            }
        }

        @Implementation
        protected int getPageCount() {
            return pageCount;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class PdfPageOnTheJvm {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 100;
        }

        @Implementation
        protected int getHeight() {
            return 140;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
