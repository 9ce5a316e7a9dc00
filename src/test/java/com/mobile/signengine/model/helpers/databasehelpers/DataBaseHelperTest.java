package com.mobile.signengine.model.helpers.databasehelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sign engine's database helper: its generic reads and writes on a table of its own file
 *  (the engine's table names are hidden strings, so the test makes its own table). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBaseHelperTest {
    private Context context;
    private DataBaseHelper helper;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        helper = DataBaseHelper.getInstance(context);
        helper.getWritableDatabase().execSQL("CREATE TABLE docs (id TEXT PRIMARY KEY, state INTEGER)");
    }

    private static ContentValues doc(String id, int state) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("state", state);
        return values;
    }

    private int count(CursorObject cursor) {
        int n = cursor.getCount();
        cursor.finalizar();
        return n;
    }

    @Test
    public void rowsAreReplacedSelectedCountedAndDeleted() {
        assertFalse(DataBaseHelper.hayDatosEnTabla("docs", context));
        assertTrue(helper.replace("docs", doc("a", 1)));
        assertTrue(helper.replace("docs", doc("a", 2)));
        assertTrue(helper.replace("docs", new ArrayList<>(Arrays.asList(doc("b", 1), doc("c", 1)))) > 0);
        assertTrue(DataBaseHelper.hayDatosEnTabla("docs", context));

        assertEquals(3, count(helper.selectTodos("docs")));
        assertEquals(2, count(helper.selectWhereWithComposedCriteria("docs", "state = ?", new String[] {"1"})));
        assertEquals(1, helper.countWhereWithComposedCriteria("docs", "state = ?", new String[] {"2"}));

        assertEquals(2, helper.deleteWhere("docs", "state = ?", new String[] {"1"}));
        assertTrue(helper.replaceWithDrop("docs", doc("d", 3)));
        assertEquals(1, count(helper.selectTodos("docs")));
    }

    @Test
    public void failuresAreReportedNotThrown() {
        assertFalse(helper.replace("missing", doc("a", 1)));
        assertEquals(-1, helper.replace("missing", new ArrayList<>(Arrays.asList(doc("a", 1)))));
        assertEquals(-1, helper.countWhereWithComposedCriteria("missing", null, null));
        assertEquals(-1, helper.deleteWhere("missing", "state = ?", new String[] {"1"}));
        assertFalse(DataBaseHelper.hayDatosEnTabla("missing", context));
        assertNull(EndpointsSyncBdHelper.getEndPointsEmpresaFromBD(context));
    }
}
