package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model3.FormField;
import app.usecase.AppObjects;
import app.util2.DataFetcher;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user's centers, saved and read back through the app's own ItemLocalDataSource as the sign-in
 *  stores them and the screens look them up. */
@RunWith(RobolectricTestRunner.class)
public class ItemLocalDataSourceTest {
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

    static FormField center(String code, String name, String externalId) {
        FormField center = new FormField();
        center.setCode(code);
        center.setName(name);
        center.setDescription(externalId);
        center.setTypeCode("HCV");
        center.setMode("hce");
        center.setHint("host-" + code);
        center.setRequired(code.equals("1"));
        center.setVisible(true);
        return center;
    }

    @Test
    public void savedCentersAreReadBackForTheirUserInOrderAndById() throws Exception {
        ItemLocalDataSource centers = AppObjects.get("itemLocalDataSource");
        offMain(() -> {
            centers.replaceAll("ana", Arrays.asList(center("1", "Hospital Uno", "H1"), center("2", "Hospital Dos", "H2")));
            return null;
        });

        List<FormField> all = offMain(() -> centers.getAll("ana"));
        assertEquals(2, all.size());
        assertEquals("Hospital Uno", all.get(0).getName());
        assertTrue(all.get(0).isRequired());
        FormField second = offMain(() -> centers.getById("ana", "2"));
        assertEquals("Hospital Dos", second.getName2());
        assertEquals("H2", second.getDescription());
        assertEquals(FormField.FieldMode.HCE, second.getMode());
        assertEquals("1", offMain(() -> centers.getByKey("ana", "H1")).getId());
        assertTrue(offMain(() -> centers.getAll("luis")).isEmpty());
        assertNull(offMain(() -> centers.getById("luis", "2")));
    }

    /** The chosen center is found by the id it is saved under, and any center by the external id
     *  that bookings and filters carry. */
    @Test
    public void theChosenCenterAndACenterByItsExternalIdAreFound() throws Exception {
        ItemLocalDataSource centers = AppObjects.get("itemLocalDataSource");
        DataFetcher lookups = AppObjects.get("dataFetcher");
        AppObjects.storeSession(3600, 0);
        offMain(() -> {
            centers.replaceAll("ana", Arrays.asList(center("1", "Hospital Uno", "H1"), center("2", "Hospital Dos", "H2")));
            AppObjects.<CenterPreferences>get("centerPreferences").saveSelection(center("2", "Hospital Dos", "H2"));
            return null;
        });

        assertEquals("Hospital Dos", offMain(lookups::fetchCurrent).getName());
        assertEquals("Hospital Uno", offMain(() -> lookups.fetchByCode("H1")).getName());
    }
}
