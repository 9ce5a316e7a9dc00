package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.AddressDto;
import app.model.FilterEntity;
import app.model.FilterRecord;
import app.model.SettingRecord;

import com.zenvemex.iycp.data.local_data_source.CasiopeaFilterDataBaseHelper;

import java.util.Arrays;
import java.util.Collections;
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

/** The filter database as DatabaseModule builds it, each DAO called as FilterLocalSource,
 *  SearchFilterLocalSource, FilterLocalDataSource and ProfileRepository call it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CasiopeaFilterDatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private CasiopeaFilterDataBaseHelper db;

    @Before
    public void open() {
        db = CasiopeaFilterDatabaseProvider.provideFilterDatabase(new DatabaseModule(), RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
        worker.shutdown();
    }

    private <T> T run(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private void exec(Runnable call) throws Exception {
        worker.submit(call).get();
    }

    private static FilterRecord option(String field, String id, FilterRecord.FilterKind kind, long index) {
        FilterRecord record = new FilterRecord();
        record.setColumn1("clinic");
        record.setColumn2(field);
        record.setColumn3("hash");
        record.setColumn4(kind.ordinal());
        record.setColumn5(id);
        record.setColumn6("name " + id);
        record.setColumn7(index);
        return record;
    }

    @Test
    public void filterOptionsAreReplacedOrderedAndDeletedByKeyOrKind() throws Exception {
        int nurse = FilterRecord.FilterKind.ALL_NURSE.ordinal();
        int section = FilterRecord.FilterKind.SECTION.ordinal();
        exec(() -> db.filterDao().replaceAndInsert("clinic", "f", "hash", nurse, Arrays.asList(
                option("f", "b", FilterRecord.FilterKind.ALL_NURSE, 1), option("f", "a", FilterRecord.FilterKind.ALL_NURSE, 0))));
        exec(() -> db.filterDao().replaceAndInsert("clinic", "f", "hash", nurse, Collections.singletonList(
                option("f", "c", FilterRecord.FilterKind.ALL_NURSE, 0))));
        exec(() -> db.filterDao().insertAll(Arrays.asList(option("g", "a", FilterRecord.FilterKind.ALL_NURSE, 0),
                option("f", "s", FilterRecord.FilterKind.SECTION, 0))));
        List<FilterRecord> rows = run(() -> db.filterDao().queryRows("clinic", "f", "hash", nurse));
        assertEquals(1, rows.size());
        assertEquals("name c", rows.get(0).getOptionName());

        FilterRecord changed = option("f", "c", FilterRecord.FilterKind.ALL_NURSE, 0);
        changed.setColumn6("renamed");
        exec(() -> db.filterDao().update(changed));
        rows = run(() -> db.filterDao().queryRows("clinic", "f", "hash", nurse));
        assertEquals("renamed", rows.get(0).getOptionName());
        exec(() -> db.filterDao().delete(changed));
        assertEquals(0, run(() -> db.filterDao().queryRows("clinic", "f", "hash", nurse)).size());

        exec(() -> db.filterDao().deleteById(nurse));
        assertEquals(0, run(() -> db.filterDao().queryRows("clinic", "g", "hash", nurse)).size());
        assertEquals(1, run(() -> db.filterDao().queryRows("clinic", "f", "hash", section)).size());
        exec(() -> db.filterDao().deleteByKeys("clinic", "f", "hash", section));
        assertEquals(0, run(() -> db.filterDao().queryRows("clinic", "f", "hash", section)).size());
    }

    @Test
    public void searchFiltersAreSavedFoundResetUpdatedAndDeleted() throws Exception {
        FilterEntity filter = new FilterEntity();
        filter.setColumn1("cat");
        filter.setColumn2("unit");
        filter.setColumn3("code");
        filter.setColumn6(5);
        filter.setColumn10("Data");
        exec(() -> db.getFilterDao().insert(filter));
        assertEquals(5, run(() -> db.getFilterDao().findByKeys("cat", "unit", "code")).getColumn6());
        exec(() -> db.getFilterDao().clearAll());
        assertEquals(0, run(() -> db.getFilterDao().findByKeys("cat", "unit", "code")).getColumn6());

        filter.setColumn10("Other");
        exec(() -> db.getFilterDao().update(filter));
        assertEquals("Other", run(() -> db.getFilterDao().findByKeys("cat", "unit", "code")).getColumn10());
        exec(() -> db.getFilterDao().delete(filter));
        assertNull(run(() -> db.getFilterDao().findByKeys("cat", "unit", "code")));
    }

    @Test
    public void accessFlagsAreSavedFoundUpdatedAndDeleted() throws Exception {
        AddressDto flags = new AddressDto();
        flags.setColumn1("hashed");
        flags.setColumn2("item");
        flags.setColumn3(true);
        exec(() -> db.settingDaoBase2().insert(flags));
        assertTrue(run(() -> db.settingDaoBase2().findSetting("hashed", "item")).isColumn3());
        flags.setColumn3(false);
        exec(() -> db.settingDaoBase2().update(flags));
        assertFalse(run(() -> db.settingDaoBase2().findSetting("hashed", "item")).isColumn3());
        exec(() -> db.settingDaoBase2().delete(flags));
        assertNull(run(() -> db.settingDaoBase2().findSetting("hashed", "item")));
    }

    @Test
    public void userSettingIsSavedAndReadBackByItsId() throws Exception {
        exec(() -> db.getSettingDao().insert(new SettingRecord("hashed", true, "A,B")));
        exec(() -> db.getSettingDao().insert(new SettingRecord("hashed", false, "C")));
        SettingRecord read = run(() -> db.getSettingDao().findById("hashed"));
        assertFalse(read.isComplete());
        assertEquals("C", read.getIds());
        assertNull(run(() -> db.getSettingDao().findById("other")));
    }
}
