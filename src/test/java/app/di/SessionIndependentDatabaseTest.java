package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.dao.BaseTable1Dao;
import app.model.SessionInfo;

import com.zenvemex.iycp.data.local_data_source.SessionIndependentDataBaseHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The session-independent database as DatabaseModule builds it (main-thread queries allowed),
 *  its DAO called as ResponseStore calls it: (appointment, column, key[, response]). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionIndependentDatabaseTest {
    private SessionIndependentDataBaseHelper db;

    @Before
    public void open() {
        db = SessionIndependentDatabaseProvider.provideSessionIndependentDatabase(new DatabaseModule(), RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
    }

    private static SessionInfo row(String appointment, String response, long end) {
        SessionInfo info = new SessionInfo();
        info.setToken("key");
        info.setUserId(appointment);
        info.setTitle("col");
        info.setUrl(response);
        info.setStartTime(1);
        info.setEndTime(end);
        return info;
    }

    @Test
    public void responsesAreSavedCountedRankedUpdatedAndDeleted() {
        BaseTable1Dao dao = db.getFormTemplateDao();
        dao.insert(row("A", "yes", 10));
        dao.insertAll(Arrays.asList(row("A", "no", 20), row("A", "r3", 3), row("A", "r4", 4),
                row("A", "r5", 5), row("A", "r6", 6), row("B", "other", 1)));
        assertEquals(10, dao.findOneByKeys("A", "col", "key", "yes").getEndTime());

        dao.updateCounters("A", "col", "key", "yes", 30);
        SessionInfo yes = dao.findOneByKeys("A", "col", "key", "yes");
        assertEquals(2, yes.getStartTime());
        assertEquals(30, yes.getEndTime());
        List<SessionInfo> all = dao.findAllByKeys("A", "col", "key");
        assertEquals(6, all.size());
        assertEquals("yes", all.get(0).getUrl());
        assertEquals("no", all.get(1).getUrl());
        List<SessionInfo> top = dao.findTopFiveByKeys("A", "col", "key");
        assertEquals(5, top.size());
        assertEquals("r4", top.get(4).getUrl());

        dao.update(row("A", "no", 99));
        assertEquals(99, dao.findOneByKeys("A", "col", "key", "no").getEndTime());
        dao.delete(yes);
        assertNull(dao.findOneByKeys("A", "col", "key", "yes"));
        dao.deleteAll(dao.findAllByKeys("A", "col", "key"));
        assertEquals(0, dao.findAllByKeys("A", "col", "key").size());
        assertEquals(1, dao.findAllByKeys("B", "col", "key").size());
    }
}
