package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model3.FormField;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.DataFetcher;

import java.util.Arrays;
import java.util.List;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user's centers, saved and read back through the app's own ItemLocalDataSource as the sign-in
 *  stores them and the screens look them up. */
@RunWith(RobolectricTestRunner.class)
public class ItemLocalDataSourceTest {
    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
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
        AppObjects.offMain(() -> {
            centers.replaceAll("ana", Arrays.asList(center("1", "Hospital Uno", "H1"), center("2", "Hospital Dos", "H2")));
            return null;
        });

        List<FormField> all = AppObjects.offMain(() -> centers.getAll("ana"));
        assertEquals(2, all.size());
        assertEquals("Hospital Uno", all.get(0).getName());
        assertTrue(all.get(0).isRequired());
        FormField second = AppObjects.offMain(() -> centers.getById("ana", "2"));
        assertEquals("Hospital Dos", second.getName2());
        assertEquals("H2", second.getDescription());
        assertEquals(FormField.FieldMode.HCE, second.getMode());
        assertEquals("1", AppObjects.offMain(() -> centers.getByKey("ana", "H1")).getId());
        assertTrue(AppObjects.offMain(() -> centers.getAll("luis")).isEmpty());
        assertNull(AppObjects.offMain(() -> centers.getById("luis", "2")));
    }

    /** The chosen center is found by the id it is saved under, and any center by the external id
     *  that bookings and filters carry. */
    @Test
    public void theChosenCenterAndACenterByItsExternalIdAreFound() throws Exception {
        StoredPatients.store();
        DataFetcher lookups = AppObjects.get("dataFetcher");

        assertEquals("Hospital Dos", AppObjects.offMain(lookups::fetchCurrent).getName());
        assertEquals("Hospital Uno", AppObjects.offMain(() -> lookups.fetchByCode("H1")).getName());
    }
}
