package allergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.model3.Assignment;
import app.model3.CountedItem;
import app.model3.ErrorCode;
import app.model3.SelectableItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AllergyParsersTest {

    @Test
    public void allergyAnswerFillsOwnerAndAssignment() throws Exception {
        Assignment a = new AllergyParser().parse(new JsonParams("{\"id\":\"9\",\"codificationId\":\"C1\","
                + "\"codification\":\"Penicilina\",\"description\":\"D\",\"typeId\":2,"
                + "\"observation\":\"rash\",\"confirmation\":true}"));
        assertEquals("9", a.getLabel());
        assertEquals("rash", a.getCode());
        assertTrue(a.isActive());
        assertEquals("C1", a.getOwner().getDescription());
        assertEquals("D", a.getOwner().getName());
        assertEquals("Penicilina", a.getOwner().getCode());
        assertEquals(Integer.valueOf(2), a.getOwner().getCount());

        Assignment untyped = new AllergyParser().parse(new JsonParams(
                "{\"id\":\"1\",\"description\":\"D\",\"confirmation\":false}"));
        assertNull(untyped.getOwner().getCount());
        assertNull(untyped.getCode());
        assertFalse(untyped.isActive());
    }

    @Test
    public void listParsersKeepOrderAndFailOnMissingKeys() throws Exception {
        List<SelectableItem> items = new CodificationItemParser().mapList(new JsonArrayWrapper(
                "[{\"id\":\"1\",\"description\":\"A\",\"codificationId\":\"X\"},{\"id\":\"2\",\"description\":\"B\"}]"));
        assertEquals("1", items.get(0).getId());
        assertEquals("X", items.get(0).getSubtitle());
        assertNull(items.get(1).getSubtitle());

        List<CountedItem> kv = new KeyValueParser().mapList(new JsonArrayWrapper("[{\"key\":\"k\",\"value\":\"v\"}]"));
        assertEquals("k", kv.get(0).getDescription());
        assertEquals("v", kv.get(0).getName());
        assertEquals("v", kv.get(0).getCode());
        try {
            new KeyValueParser().mapList(new JsonArrayWrapper("[{\"key\":\"k\"}]"));
            fail();
        } catch (DataSourceException e) {
            assertEquals(ErrorCode.PARSE_ERROR, e.getSourceError().getType());
            assertEquals("value", e.getSourceError().getValue());
        }
    }
}
