package app.model3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public class ListRulesTest {

    private static ResultValue result(String value) {
        ResultValue m = new ResultValue();
        m.setValue(value);
        m.setUpperLimit("110");
        m.setLowerLimit("70");
        return m;
    }

    private static FilterCriteria criteria(String code, String name, String... items) {
        FilterCriteria c = new FilterCriteria();
        c.setCode(code);
        c.setName(name);
        c.setItems(Arrays.asList(items));
        return c;
    }

    @Test
    public void prescriptionTypesMatchCodesIgnoringCase() {
        assertEquals(FilterType.PHARMACOLOGICAL, FilterType.fromCode("Ambulatoria"));
        assertEquals(FilterType.PHARMACOLOGICAL, FilterType.fromCode(FilterType.PHARMACOLOGICAL.toString()));
        assertEquals(FilterType.NON_PHARMACOLOGICAL, FilterType.fromCode("NOFARMACO"));
        assertEquals(FilterType.MIXTURE, FilterType.fromCode("mix"));
        assertEquals(FilterType.FAVOURITE, FilterType.fromCode("otro"));
    }

    @Test
    public void resultsOutsideTheirLimitsAreFlagged() {
        assertEquals(R.color.red, result("120").getColorRes());
        assertEquals(Integer.valueOf(R.drawable.ic_arrow_up), result("120").getIconRes());
        assertEquals(R.color.blueMeasure, result("60").getColorRes());
        assertEquals(Integer.valueOf(R.drawable.ic_arrow_down), result("60").getIconRes());
        assertEquals(R.color.black, result("90").getColorRes());
        assertNull(result("90").getIconRes());
        assertNull(result("n/a").getIconRes());
        ResultValue noLimits = new ResultValue();
        noLimits.setValue("1000");
        assertNull(noLimits.getIconRes());
    }

    @Test
    public void filtersAndNodesCompareByTheirKeys() {
        assertEquals(criteria("1", "Planta", "a"), criteria("1", "Planta", "b", "c"));
        assertNotEquals(criteria("1", "Planta"), criteria("2", "Planta"));
        assertEquals(1, new HashSet<>(Arrays.asList(criteria("1", "P", "a"), criteria("1", "P"))).size());

        NursingTask field = new NursingTask();
        field.setChoices(Arrays.asList(criteria("1", "A"), criteria("2", "B")));
        assertEquals(1, new ItemPosition(field, criteria("2", "B", "x")).getIndex());
        assertEquals(-1, new ItemPosition(field, criteria("3", "C")).getIndex());

        FolderNode a = new FolderNode();
        a.setId("F1");
        FolderNode b = new FolderNode();
        b.setId("F1");
        b.setName("other");
        assertEquals(a, b);

        SurgeryCase surgery = new SurgeryCase();
        surgery.setProcedures(Arrays.asList("Consultas", "Cirugia"));
        assertTrue(surgery.hasSurgeryTerm());
        surgery.setProcedures(Collections.singletonList("cirugia"));
        assertFalse(surgery.hasSurgeryTerm());
    }
}
