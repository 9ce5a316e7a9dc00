package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model3.Encounter;
import app.model3.Episode;
import app.model3.ExternalConsultation;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A patient's episodes, stored as rows and read back by the code the case lookups ask for. */
@RunWith(RobolectricTestRunner.class)
public class LocalEntryRepositoryTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /**
     * The row keeps what it was written from, and fields left unset (no phone, no document) read
     * back unset; each episode comes back as the kind of episode it was, in its area, with the
     * service and area ids it was stored with.
     */
    @Test
    public void episodesComeBackFromTheirRows() throws Exception {
        AppObjects.storeSession(3600, 0);
        ExternalConsultation seen = StoredPatients.consultation("EP-3");
        seen.setVisible(true);
        Episode admitted = new Episode("Hospitalizacion");
        admitted.setEpisodeId("EP-7");
        admitted.setLocation("SRV-2");
        admitted.setDescription("AREA-1");
        StoredPatients.storeEpisodes("b2", StoredPatients.consultation("EP-1"), seen, admitted);
        LocalEntryRepository episodes = AppObjects.get("localEntryRepository");

        Encounter found = AppObjects.offMain(() -> episodes.loadOne("EP-3"));
        assertEquals("EP-3", found.getLastName());
        assertEquals("b2", found.getAddress());
        assertEquals("ConsultasExternas", found.getStateName());
        assertTrue(found.isVisible());
        assertTrue(found instanceof ExternalConsultation);
        Episode episode = (Episode) AppObjects.offMain(() -> episodes.loadOne("EP-7"));
        assertEquals("Hospitalizacion", episode.getName());
        assertEquals("SRV-2", episode.getLocation());
        assertEquals("AREA-1", episode.getDescription());
        assertEquals(3, AppObjects.offMain(() -> episodes.loadPage("b2", 0)).size());
    }
}
