package app.di;

import androidx.room.Room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.model.ItemState;
import app.model.PetitionSummary;
import app.model.ScribeDraft;
import app.model3.Contact;
import app.model3.Item;

import com.zenvemex.iycp.data.local_data_source.OnePerSessionUpdatableRoomDatabase;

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

/** The per-session database built as DatabaseModule builds it, used as ItemLocalDataSource and
 *  PreferenceSessionStore use it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnePerSessionDatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private OnePerSessionUpdatableRoomDatabase database;

    @Before
    public void open() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), OnePerSessionUpdatableRoomDatabase.class, "database1")
                .fallbackToDestructiveMigration()
                .build();
    }

    @After
    public void close() {
        database.close();
        worker.shutdown();
    }

    private <T> T run(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private static ItemState item(String header, String id, int position) {
        ItemState item = new ItemState();
        item.setDescription(header);
        item.setId(id);
        item.setCategory("cat-" + id);
        item.setSubtitleText("sub");
        item.setPosition(position);
        return item;
    }

    @Test
    public void serviceItemsAreReplacedFoundUpdatedAndDeleted() throws Exception {
        run(() -> { database.getServiceDao().insertAll(Arrays.asList(item("h", "old", 0), item("k", "old", 0))); return null; });
        run(() -> { database.getServiceDao().replaceAll("h", Arrays.asList(item("h", "a", 2), item("h", "b", 1)), Arrays.asList("a", "b")); return null; });
        List<ItemState> items = run(() -> database.getServiceDao().findByColumn1("h"));
        assertEquals(2, items.size());
        assertEquals("b", items.get(0).getId());
        assertEquals(1, run(() -> database.getServiceDao().findByColumn1("k")).size());
        assertEquals("a", run(() -> database.getServiceDao().findByColumn1AndColumn3("h", "cat-a")).getId());

        ItemState changed = item("h", "a", 2);
        changed.setCount(5);
        run(() -> { database.getServiceDao().update(changed); return null; });
        assertEquals(5, run(() -> database.getServiceDao().findByColumn1AndColumn2("h", "a")).getCount());
        run(() -> { database.getServiceDao().delete(changed); return null; });
        assertNull(run(() -> database.getServiceDao().findByColumn1AndColumn2("h", "a")));
    }

    @Test
    public void sessionRowsAreFoundByUserAndHashUntilTheSessionIsCleared() throws Exception {
        run(() -> { database.getHospitalDao().insertAll(Arrays.asList(new PetitionSummary("user", "hash", new Item("p1", "title", "code", true, "owner")))); return null; });
        run(() -> { database.getHospAttTaskColorDao().insertAll(Arrays.asList(new ScribeDraft(new Contact("au", "su", "co", "ca"), "user", "hash"))); return null; });
        List<PetitionSummary> found = run(() -> database.getHospitalDao().findByKeyPair("user", "hash"));
        assertEquals("p1", found.get(0).getPetitionId());
        assertEquals(1, found.get(0).getPublished());
        assertEquals(0, run(() -> database.getHospitalDao().findByKeyPair("user", "other")).size());
        List<ScribeDraft> drafts = run(() -> database.getHospAttTaskColorDao().findAllByKeys("user", "hash"));
        assertEquals("co", drafts.get(0).getCode());

        run(() -> { database.clearSessionData(); return null; });
        assertEquals(0, run(() -> database.getHospitalDao().findByKeyPair("user", "hash")).size());
        assertEquals(0, run(() -> database.getHospAttTaskColorDao().findAllByKeys("user", "hash")).size());
    }
}
