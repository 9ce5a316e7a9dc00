package com.zenvemex.iycp.presentation;

import static app.android.Dialogs.dialogMessageOn;
import static org.junit.Assert.assertEquals;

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
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.Episode;
import app.model3.Reference2;
import app.model3.ReferenceKey;
import app.ui2.Navigator;
import app.ui4.PdfViewerNavigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_form.view.AssociatedProcessActivity;
import com.zenvemex.iycp.presentation.medical_object_as_url.PdfViewerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Screens opened on a patient's stored case: the PDF viewer and the associated processes. */
@RunWith(RobolectricTestRunner.class)
public class CaseScreensTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void storeCentersSessionAndBookings() throws Exception {
        StoredPatients.store(StoredPatients.booking("1001", "Eva", "Ruiz"), StoredPatients.booking("1002", "Eva", "Sanz"));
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
     * The associated processes open on the form's case, as the form hands its reference on: a
     * patient of the hospital list, whose stored episode is found; the processes are a server call.
     */
    @Test
    public void theAssociatedProcessesLookUpTheFormsCase() throws Exception {
        Booking patient = StoredPatients.storeHospitalEpisode();
        ReferenceKey formsCase = new Reference2(patient, patient.getAppointment()).getReferenceKey();
        ComponentActivity form = Launches.host();

        new AssociatedProcessLauncher(new Navigator(form)).startProcess(formsCase.getName(), formsCase.getKey(), formsCase.getId(),
                patient.getAppointment().getCode(), Launches.launcher(form));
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
