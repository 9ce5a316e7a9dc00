package app.model3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelsTest {

    private static <T> T roundTrip(Parcelable p, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            p.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void screenParcelsComeBackWhole() {
        Choice c = roundTrip(new Choice("1", "Ibuprofeno", "desc", "note"), Choice.CREATOR);
        assertEquals("1", c.getId());
        assertEquals("Ibuprofeno", c.getName());
        assertEquals("desc", c.getDescription());
        assertEquals("note", c.getNote());

        Choice.Dosage d = roundTrip(new Choice.Dosage(2.5f, "8h", "mg"), Choice.Dosage.CREATOR);
        assertEquals(2.5f, d.getAmount(), 0f);
        assertEquals("8h", d.getFrequency());
        assertEquals("mg", d.getUnit());

        Referral r = roundTrip(new Referral("Urgencias", "U", Referral.ItemKind.SERVICE), Referral.CREATOR);
        assertEquals("Urgencias", r.getTitle());
        assertEquals(Referral.ItemKind.SERVICE, r.getKind());
        assertNull(Referral.ItemKind.fromName("service"));

        StepInfo step = new StepInfo("3", "8h");
        step.setValues(Arrays.asList(8, 16));
        StepInfo s = roundTrip(step, StepInfo.CREATOR);
        assertEquals("8h", s.getLabel());
        assertEquals(Arrays.asList(8, 16), s.getValues());

        PatientName n = new PatientName();
        n.setCode("C");
        n.setFirstName("Ana");
        n.setPaternalSurname("Ruiz");
        n.setMaternalSurname("Gil");
        n.setDocumentNumber("123");
        PatientName back = roundTrip(n, PatientName.CREATOR);
        assertEquals("C", back.getCode());
        assertEquals("Ana Ruiz Gil", back.getFullName());
        assertEquals("123", back.getDocumentNumber());
    }

    @Test
    public void choicesSortByNameAndMatchOnIdAndName() {
        List<Choice> list = new ArrayList<>(Arrays.asList(
                new Choice("2", "b", null, null), new Choice("1", "a", null, null)));
        Collections.sort(list);
        assertEquals("a", list.get(0).getName());
        assertEquals(new Choice("1", "a", "x", "y"), list.get(0));
        assertEquals(-1, list.indexOf(new Choice("1", "b", null, null)));
    }
}
