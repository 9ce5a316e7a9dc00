package com.zenvemex.iycp.presentation.patient_filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.Dialogs;
import app.android.Launches;
import app.model.FilterRecord;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.repository.SectionServiceLoader;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;
import com.zenvemex.iycp.presentation.launcher.LauncherActivity;
import com.zenvemex.iycp.presentation.patient_filter.view.PatientFilterActivity;
import com.zenvemex.iycp.presentation.patient_filter.view.SeparateListOfPatientFilterByElementsActivity;

import java.util.Arrays;
import java.util.List;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The patient filter of home's area list, over the stores a doctor's sign-in leaves and the filter database. */
@RunWith(RobolectricTestRunner.class)
public class FilterJobsTest {
    private static final String AREA = "Pase de Rehabilitacion";

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void signIn() throws Exception {
        Launches.checkActivities();
        StoredPatients.storeSignedInDoctor();
    }

    private static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The treatments the doctor filtered by before are listed; one is taken out and the rest kept
     *  in the filter database, and the treatment list the row opens is a server call. */
    @Test
    public void aTreatmentTakenOutOfTheFilterStaysOut() throws Exception {
        SearchFilter saved = new SearchFilter();
        saved.addTreatment(new SelectOption("t1", "Fisioterapia"));
        saved.addTreatment(new SelectOption("t2", "Logopedia"));
        SectionServiceLoader filters = AppObjects.get("sectionServiceLoader");
        AppObjects.offMain(() -> {
            filters.save(StoredPatients.doctor(), "H2", AREA, null, Arrays.asList(SearchField.ASSIGNED_TO_ME_WITH_THERAPISTS, SearchField.TREATMENTS), saved);
            return null;
        });
        Intent intent = Launches.nextStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        AppObjects.idleUntil(() -> home.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter() != null);
        home.findViewById(R.id.bannerImage).performClick();
        PatientFilterActivity filter = Robolectric.buildActivity(PatientFilterActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        RecyclerView rows = filter.findViewById(R.id.recyclerView);
        AppObjects.idleUntil(() -> rows.getAdapter() != null);
        View treatments = laidOut(rows).getChildAt(1);
        RecyclerView chosen = treatments.findViewById(R.id.category_type_list);
        assertEquals(2, laidOut(chosen).getChildCount());
        assertEquals("Fisioterapia", ((TextView) chosen.getChildAt(0).findViewById(R.id.label)).getText().toString());
        chosen.getChildAt(0).findViewById(R.id.image).performClick();

        treatments.findViewById(R.id.field_value).performClick();
        Intent elements = Launches.nextStarted(filter);
        assertEquals(SeparateListOfPatientFilterByElementsActivity.class.getName(), elements.getComponent().getClassName());
        List<?> kept = (List<?>) AppObjects.offMain(() -> AppObjects.invoke(AppObjects.get("filterLocalSource"), "loadFilters", "H2", AREA, "ana", FilterRecord.FilterKind.PRESTATIONS));
        assertEquals(1, kept.size());
        assertEquals("t2", ((SelectOption) kept.get(0)).getId());

        SeparateListOfPatientFilterByElementsActivity list = Robolectric.buildActivity(SeparateListOfPatientFilterByElementsActivity.class, elements).setup().get();
        assertTrue(Dialogs.dialogShown(list.getString(R.string.comm_error_no_connection)));
    }
}
