package app.di;

import androidx.room.Room;

import static org.junit.Assert.assertEquals;

import app.dao.TokenDaoBase;
import app.model.ClipboardEntity;

import com.zenvemex.iycp.data.ClipboardEntryDatabase;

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

/** The clipboard database built as DatabaseModule builds it (DatabaseModule itself is not in the
 *  build yet); Room refuses the main thread, so each call runs on a worker as the app's do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClipboardEntryDatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private ClipboardEntryDatabase database;
    private TokenDaoBase dao;

    @Before
    public void open() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ClipboardEntryDatabase.class, "database8")
                .fallbackToDestructiveMigration()
                .build();
        dao = database.getTokenDao();
    }

    @After
    public void close() {
        database.close();
        worker.shutdown();
    }

    private <T> T run(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    @Test
    public void insertReplacesOnTheKeyAndQueryUpdateDeleteWork() throws Exception {
        run(() -> { dao.insert(new ClipboardEntity("ana", "H", "E1", "2024-01-05", "first")); return null; });
        run(() -> { dao.insert(new ClipboardEntity("ana", "H", "E1", "2024-01-05", "second")); return null; });
        run(() -> { dao.insert(new ClipboardEntity("ana", "H", "E1", "2023-12-31", "old")); return null; });
        List rows = run(() -> dao.getByKeys("ana", "H", "E1"));
        assertEquals(2, rows.size());

        run(() -> { dao.update(new ClipboardEntity("ana", "H", "E1", "2024-01-05", "edited")); return null; });
        List<ClipboardEntity> after = run(() -> dao.getByKeys("ana", "H", "E1"));
        assertEquals(1, after.stream().filter(row -> "edited".equals(row.getValue())).count());

        run(() -> { dao.delete(new ClipboardEntity("ana", "H", "E1", "2024-01-05", null)); return null; });
        assertEquals(1, run(() -> dao.getByKeys("ana", "H", "E1")).size());
        run(() -> { dao.deleteByKeys("ana", "H", "E1"); return null; });
        assertEquals(0, run(() -> dao.getByKeys("ana", "H", "E1")).size());
    }

    /** The purge takes its cutoff as ClipboardSync writes it (dd/MM/yyyy) and removes only the
     *  user's older notes. */
    @Test
    public void thePurgeRemovesOnlyTheUsersNotesOlderThanTheCutoff() throws Exception {
        run(() -> { dao.insert(new ClipboardEntity("ana", "H", "E1", "20/11/2026", "older")); return null; });
        run(() -> { dao.insert(new ClipboardEntity("ana", "H", "E1", "05/01/2027", "newer")); return null; });
        run(() -> { dao.insert(new ClipboardEntity("eva", "H", "E1", "20/11/2026", "other")); return null; });
        run(() -> { dao.deleteOlderThan("ana", "13/12/2026"); return null; });
        List<ClipboardEntity> left = run(() -> dao.getByKeys("ana", "H", "E1"));
        assertEquals(1, left.size());
        assertEquals("newer", left.get(0).getValue());
        assertEquals(1, run(() -> dao.getByKeys("eva", "H", "E1")).size());
    }
}
