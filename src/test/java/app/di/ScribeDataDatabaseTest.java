package app.di;

import androidx.room.Room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dao.ScribeLinkDaoBase;
import app.dao.SessionDaoBase;
import app.model.Entry;
import app.model.ScribeLinkEntity;

import com.zenvemex.iycp.data.local_data_source.ScribeDataDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scribe database built as DatabaseModule builds it, used as ScribeLocalRepository uses it:
 *  drafts keyed by phone, zip, city, address and hashed label (in that argument order). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScribeDataDatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private ScribeDataDatabase database;
    private SessionDaoBase drafts;
    private ScribeLinkDaoBase links;

    @Before
    public void open() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ScribeDataDatabase.class, "database11")
                .fallbackToDestructiveMigration()
                .build();
        drafts = database.getScribeDao();
        links = database.getScribeTaskDao();
    }

    @After
    public void close() {
        database.close();
        worker.shutdown();
    }

    private <T> T run(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private static Entry draft(String name, long time, String label) {
        Entry entry = new Entry();
        entry.setColumn1(name);
        entry.setColumn2("phone");
        entry.setColumn3("address");
        entry.setColumn4("zip");
        entry.setColumn5("city");
        entry.setColumn7(time);
        entry.setColumn10(label);
        return entry;
    }

    private Entry find(String label) throws Exception {
        return run(() -> drafts.find("phone", "zip", "city", "address", label));
    }

    @Test
    public void draftsAreFoundAndEditedByTheirKey() throws Exception {
        run(() -> { drafts.insert(draft("d1", 100, "h1")); return null; });
        assertEquals("d1", find("h1").getColumn1());
        assertNull(find("other"));

        run(() -> { drafts.update("notes", true, "phone", "zip", "city", "address", "h1"); return null; });
        run(() -> { drafts.remove("ref", "phone", "zip", "city", "address", "h1"); return null; });
        run(() -> { drafts.insert("phone", "zip", "city", "address", "h1", 7); return null; });
        Entry edited = find("h1");
        assertEquals("notes", edited.getColumn8());
        assertTrue(edited.isColumn6());
        assertEquals("ref", edited.getColumn9());
        assertEquals(Integer.valueOf(7), edited.getColumn11());

        Entry changed = draft("d1", 100, "h1");
        changed.setColumn8("again");
        run(() -> { drafts.update(changed); return null; });
        assertEquals("again", find("h1").getColumn8());
        run(() -> { drafts.delete(changed); return null; });
        assertNull(find("h1"));
    }

    @Test
    public void draftsAreListedByTimeAndPurged() throws Exception {
        run(() -> { drafts.insert(draft("d1", 100, "h1")); return null; });
        run(() -> { drafts.insert(draft(null, 200, "h2")); return null; });
        run(() -> { drafts.insert(draft("d3", 300, "h3")); return null; });
        assertEquals(2, run(() -> drafts.getBefore(200)).size());
        assertEquals(1, run(() -> drafts.getSince(200)).size());

        run(() -> { drafts.deleteBefore(200); return null; });
        List<Entry> left = run(() -> drafts.getBefore(Long.MAX_VALUE));
        assertEquals(1, left.size());
        assertEquals("d3", left.get(0).getColumn1());
    }

    @Test
    public void linksAreAddedUpdatedAndDeletedByDraftName() throws Exception {
        run(() -> { links.insert(new ScribeLinkEntity("d1", 1, 5)); return null; });
        run(() -> { links.insert(new ScribeLinkEntity("d1", 2, 6)); return null; });
        run(() -> { links.insert(new ScribeLinkEntity("d2", 1, 7)); return null; });
        List<ScribeLinkEntity> found = run(() -> links.getByName("d1"));
        assertEquals(2, found.size());

        run(() -> { links.updateByKey("d1", 2, 9); return null; });
        ScribeLinkEntity first = found.get(0);
        ScribeLinkEntity moved = new ScribeLinkEntity("d1", 1, 8);
        moved.setColumn1(first.getColumn1());
        run(() -> { links.update(moved); return null; });
        List<ScribeLinkEntity> after = run(() -> links.getByName("d1"));
        assertEquals(1, after.stream().filter(l -> l.getColumn3() == 2 && l.getColumn4() == 9).count());
        assertEquals(1, after.stream().filter(l -> l.getColumn3() == 1 && l.getColumn4() == 8).count());

        run(() -> { links.delete(moved); return null; });
        assertEquals(1, run(() -> links.getByName("d1")).size());
        run(() -> { links.deleteByName("d1"); return null; });
        assertEquals(0, run(() -> links.getByName("d1")).size());
        assertEquals(1, run(() -> links.getByName("d2")).size());
    }
}
