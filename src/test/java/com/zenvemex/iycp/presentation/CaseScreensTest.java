package com.zenvemex.iycp.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.BackEnd;
import app.android.Launches;
import app.form.adapter.AssociatedProcessLauncher;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.Episode;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;
import app.model3.TaskData;
import app.ui2.Navigator;
import app.ui4.PdfViewerNavigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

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

import kit.parcelable.KitParcelable;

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
        StoredPatients.storeListedPatients();
    }

    /** The converted PDF a form hands on shows page by page, under its patient's answered header. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
            shadows = {PdfRendererOnTheJvm.class, PdfPageOnTheJvm.class, BackEnd.Online.class, BackEnd.ToServer.class})
    public void theFormsPdfShowsItsPagesUnderThePatientsHeader() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
            File pdf = File.createTempFile("report", ".pdf");
            Document document = new Document();
            PdfWriter.getInstance(document, new FileOutputStream(pdf));
            document.open();
            document.add(new Paragraph("Informe"));
            document.newPage();
            document.add(new Paragraph("Anexo"));
            document.close();
            ComponentActivity form = Launches.host();

            // As the form's download hands it on: the patient's center and id.
            new PdfViewerNavigator(new Navigator(form)).openPdfViewer(pdf.getAbsolutePath(), "Eva Sanz", new Dimensions(0xff336699, -1),
                    StoredPatients.CENTER, new Episode("EP-3"), "b2");
            PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, Launches.nextDelivered(form)).setup().get();

            ViewGroup pages = (ViewGroup) ((ViewGroup) ((ViewGroup) viewer.findViewById(R.id.pdf_view)).getChildAt(0)).getChildAt(0);
            assertEquals(2, pages.getChildCount());
            assertEquals(ImageView.class, pages.getChildAt(1).getClass());
            // The screen's own toolbar, a child of its root: the patient row it adds holds one under the same ids.
            ViewGroup root = (ViewGroup) viewer.findViewById(R.id.pdf_view).getParent();
            TextView patientName = null;
            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChildAt(i).getId() == R.id.toolbar) patientName = root.getChildAt(i).findViewById(R.id.title_12);
            }
            TextView title = patientName;
            AppObjects.idleUntil(() -> title.getText().length() > 0);
            assertEquals("Eva Sanz", title.getText().toString());
            AppObjects.awaitBackgroundTasks();
        }
    }

    /**
     * The associated processes open on the form's case, as the form hands its reference on, and
     * list the answered processes; the one chosen goes back to the form.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
            shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theAssociatedProcessesListTheAnsweredOnesAndReturnTheChosenOne() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("associatedProcess", "[" + process("EP-3", true, "Hipertensión") + "," + process("EP-7", false, "Diabetes") + "]");
            Booking patient = StoredPatients.storeHospitalEpisode();
            ReferenceKey formsCase = new EpisodeReference(patient, patient.getAppointment()).getReferenceKey();
            ComponentActivity form = Launches.host();

            new AssociatedProcessLauncher(new Navigator(form)).startProcess(formsCase.getName(), formsCase.getKey(), formsCase.getId(),
                    patient.getAppointment().getCode(), Launches.launcher(form));
            AssociatedProcessActivity screen = Robolectric.buildActivity(AssociatedProcessActivity.class, Launches.nextDelivered(form)).setup().get();
            RecyclerView processes = screen.findViewById(R.id.page_items);
            AppObjects.idleUntil(() -> processes.getAdapter() != null);
            assertEquals(2, processes.getAdapter().getItemCount());
            AppObjects.laidOut(processes);
            View first = processes.findViewHolderForAdapterPosition(0).itemView;
            View second = processes.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Hipertensión", ((TextView) first.findViewById(R.id.title_text_7)).getText().toString());
            assertEquals(screen.getString(R.string.assigned), ((TextView) first.findViewById(R.id.detail)).getText().toString());
            assertEquals(screen.getString(R.string.not_assigned), ((TextView) second.findViewById(R.id.detail)).getText().toString());

            second.findViewById(R.id.radio_button).performClick();

            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            TaskData chosen = ((KitParcelable) shadowOf(screen).getResultIntent().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_0.name())).getKit();
            assertEquals("EP-7", chosen.getEpisodeId());
        }
    }

    /** A process of the answer, with its diagnosis. */
    private static String process(String episodeId, boolean linked, String diagnosis) {
        return "{\"linked\":" + linked + ",\"episodeId\":\"" + episodeId + "\",\"externalEpisodeYear\":2024,\"externalEpisodeId\":31,\"takeFormId\":\"TF-1\","
                + "\"inclusionDate\":1707152400000,\"state\":\"Abierto\",\"codification\":{\"code\":\"I10\",\"description\":\"" + diagnosis + "\"},"
                + "\"prestation\":{\"code\":\"P1\",\"description\":\"Consulta\"}}";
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
