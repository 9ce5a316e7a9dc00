package app.di;

import androidx.room.Room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.dao.PairDao;
import app.model.ContactInfo;

import com.zenvemex.iycp.data.local_data_source.FileResponsesDataBaseHelper;

import java.util.Arrays;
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

/** The form-response database built as DatabaseModule builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileResponsesDatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private FileResponsesDataBaseHelper database;
    private PairDao dao;

    @Before
    public void open() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FileResponsesDataBaseHelper.class, "database9")
                .fallbackToDestructiveMigration()
                .build();
        dao = database.getFormResponseDao();
    }

    @After
    public void close() {
        database.close();
        worker.shutdown();
    }

    private <T> T run(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private static ContactInfo row(String third, String fourth, String zip) {
        return new ContactInfo("a", "b", third, fourth, "addr", zip, (byte) 3);
    }

    @Test
    public void responsesAreSavedReadUpdatedAndDeletedByKey() throws Exception {
        run(() -> { dao.insertAll(Arrays.asList(row("c", "1", "z1"), row("c", "2", "z2"), row("d", "1", "z3"))); return null; });
        List<ContactInfo> rows = run(() -> dao.getByKeys("a", "b", "c"));
        assertEquals(2, rows.size());
        assertEquals(3, rows.get(0).getLevel());
        assertNull(run(() -> dao.getThirdValue("a", "x")));

        run(() -> { dao.update(row("c", "1", "new")); return null; });
        assertEquals(1, run(() -> dao.getByKeys("a", "b", "c")).stream().filter(r -> "new".equals(r.getZip())).count());

        run(() -> { dao.delete(row("c", "2", null)); return null; });
        assertEquals(1, run(() -> dao.getByKeys("a", "b", "c")).size());
        run(() -> { dao.deleteByKeyTriple("a", "b", "c"); return null; });
        assertEquals("d", run(() -> dao.getThirdValue("a", "b")));
        run(() -> { dao.deleteByKeyPair("a", "b"); return null; });
        assertNull(run(() -> dao.getThirdValue("a", "b")));
    }
}
