package app.di;

import androidx.room.Room;

import static org.junit.Assert.assertEquals;

import app.dao.FileRecordDao;
import app.model.FileRecordEntity;

import com.zenvemex.iycp.data.local_data_source.CypheredFileDatabase;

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

/** The cyphered-file database built as DatabaseModule builds it, used as FileRecordStore does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CypheredFileDatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private CypheredFileDatabase database;
    private FileRecordDao dao;

    @Before
    public void open() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), CypheredFileDatabase.class, "database7")
                .fallbackToDestructiveMigration()
                .build();
        dao = database.getFileRecordDao();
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
    public void filesAreSavedListedUpdatedAndPurged() throws Exception {
        run(() -> { dao.insertAll(Arrays.asList(
                new FileRecordEntity("field", "v1", "a.enc", "a.pdf", "g", 99),
                new FileRecordEntity("field", "v1", "b.enc", "b.pdf", "g", 100),
                new FileRecordEntity("field", "v2", "c.enc", "c.pdf", "g", 50))); return null; });
        assertEquals(2, run(() -> dao.selectByKeys("field", "v1")).size());

        List<FileRecordEntity> old = run(() -> dao.selectOlderThan(100));
        assertEquals(2, old.size());

        run(() -> { dao.update(new FileRecordEntity("field", "v1", "b.enc", "b2.pdf", "g", 1)); return null; });
        List<FileRecordEntity> v1 = run(() -> dao.selectByKeys("field", "v1"));
        assertEquals(1, v1.stream().filter(r -> "b2.pdf".equals(r.getRelativizedName())).count());

        run(() -> { dao.deleteAll(old); return null; });
        assertEquals(1, run(() -> dao.selectByKeys("field", "v1")).size());
        run(() -> { dao.deleteByKeys("field", "v1"); return null; });
        assertEquals(0, run(() -> dao.selectOlderThan(Long.MAX_VALUE)).size());
    }
}
