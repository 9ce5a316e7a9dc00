package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import app.mapper.FormDraft;
import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;
import app.usecase.AppObjects;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's scribe store, as the composition root builds it. */
@RunWith(RobolectricTestRunner.class)
public class ScribeLocalRepositoryTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** A draft kept with its sections' statuses (as RecordAnalyzer keeps them) reads back with its
     *  own keys, by which it is found again (as SaveTask finds it), and with each section's
     *  status. */
    @Test
    public void aKeptDraftReadsBackWithItsKeysAndItsSectionsStatuses() throws Exception {
        ScribeLocalRepository store = AppObjects.get("scribeLocalRepository");
        FormDraft draft = new FormDraft();
        draft.setName("d1");
        draft.setPhone("C1");
        draft.setAddress("P1");
        draft.setZipCode("EP-1");
        draft.setCity("S1");
        draft.setLabel("doctor");
        AppObjects.offMain(() -> {
            store.saveItem(draft);
            for (ScribeSection section : ScribeSection.values()) {
                store.insertLink("d1", section.ordinal(), (section == ScribeSection.MEDICAL_FORM ? MedicalStatus.PENDING_CONFIRMATION : MedicalStatus.ANALYZING).ordinal());
            }
            return null;
        });
        FormDraft back = AppObjects.offMain(() -> store.findItem("C1", draft.getZipCode(), draft.getCity(), "P1", "doctor"));
        assertEquals(draft.getZipCode(), back.getZipCode());
        assertEquals(draft.getCity(), back.getCity());
        assertNotNull(AppObjects.offMain(() -> store.findItem(back.getPhone(), back.getZipCode(), back.getCity(), back.getAddress(), back.getLabel())));
        assertEquals(MedicalStatus.PENDING_CONFIRMATION.ordinal(), back.getFormType());
        assertFalse(back.hasMedicalForm());
    }
}
