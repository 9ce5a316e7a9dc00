package app.di;

import androidx.room.Room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.Item;
import app.model.QisEpisode;
import app.model2.ArticleInfo;
import app.model2.ArticleRecord;
import app.model2.BarcodeRecord;
import app.model2.BookRecord;
import app.model2.CategoryRecord;
import app.model2.DailyLog;
import app.model2.LotRecord;
import app.model2.ReferenceRecord;

import com.zenvemex.iycp.data.local_data_source.QisDatabase;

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

/** The QIS database built as DatabaseModule builds it, each DAO used as DaoAccessor, EpisodeStore
 *  and EpisodeRepository use it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QisDatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private QisDatabase db;

    @Before
    public void open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), QisDatabase.class, "database10")
                .fallbackToDestructiveMigration()
                .build();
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

    @Test
    public void articlesAndBarcodesAreReplacedReadByIdAndCleared() throws Exception {
        ArticleRecord article = new ArticleRecord();
        article.setLineNumber(1);
        article.setCode("old");
        exec(() -> db.getAnswerDao().insertAll(Collections.singletonList(article)));
        article.setCode("new");
        exec(() -> db.getAnswerDao().insertAll(Collections.singletonList(article)));
        assertEquals("new", run(() -> db.getAnswerDao().getById(1)).getCode());
        exec(() -> db.getAnswerDao().deleteAll());
        assertNull(run(() -> db.getAnswerDao().getById(1)));

        BarcodeRecord barcode = new BarcodeRecord();
        barcode.setBarcodeNumber(4);
        barcode.setValue("840");
        barcode.setVerified(true);
        exec(() -> db.getCategoryDao().insertAll(Collections.singletonList(barcode)));
        assertTrue(run(() -> db.getCategoryDao().getById(4)).isVerified());
        exec(() -> db.getCategoryDao().deleteAll());
        assertNull(run(() -> db.getCategoryDao().getById(4)));
    }

    @Test
    public void lotsAreSavedFoundUpdatedDeletedAndCleared() throws Exception {
        LotRecord lot = new LotRecord();
        lot.setLotNumber(3);
        lot.setQuantity(10);
        LotRecord other = new LotRecord();
        other.setLotNumber(4);
        exec(() -> db.getRespondentDao().insertAll(Arrays.asList(lot, other)));
        lot.setQuantity(12);
        exec(() -> db.getRespondentDao().update(lot));
        assertEquals(12, run(() -> db.getRespondentDao().findByRowId(3)).getQuantity());
        exec(() -> db.getRespondentDao().delete(lot));
        assertNull(run(() -> db.getRespondentDao().findByRowId(3)));
        exec(() -> db.getRespondentDao().clear());
        assertNull(run(() -> db.getRespondentDao().findByRowId(4)));
    }

    @Test
    public void unitsGetTheirIdsAndAreUpdatedDeletedAndCleared() throws Exception {
        CategoryRecord unit = new CategoryRecord();
        unit.setName("mg");
        exec(() -> db.getSurveyDao().insertAll(Arrays.asList(unit, new CategoryRecord())));
        List<CategoryRecord> all = run(() -> db.getSurveyDao().getAll());
        assertEquals(2, all.size());
        CategoryRecord stored = all.get(0);
        assertTrue(stored.position > 0);
        stored.setName("ml");
        exec(() -> db.getSurveyDao().update(stored));
        List<CategoryRecord> updated = run(() -> db.getSurveyDao().getAll());
        assertEquals(1, updated.stream().filter(u -> u.position == stored.position && "ml".equals(u.getName())).count());
        exec(() -> db.getSurveyDao().delete(stored));
        assertEquals(1, run(() -> db.getSurveyDao().getAll()).size());
        exec(() -> db.getSurveyDao().deleteAll());
        assertEquals(0, run(() -> db.getSurveyDao().getAll()).size());
    }

    @Test
    public void referencesAreSavedFoundUpdatedAndDeleted() throws Exception {
        ReferenceRecord reference = new ReferenceRecord();
        reference.setSequence(5);
        reference.setStartCode("A");
        exec(() -> db.getResponseDao().insertAll(Collections.singletonList(reference)));
        assertEquals("A", run(() -> db.getResponseDao().findById(5)).getStartCode());
        reference.setStartCode("B");
        exec(() -> db.getResponseDao().update(reference));
        assertEquals("B", run(() -> db.getResponseDao().findById(5)).getStartCode());
        exec(() -> db.getResponseDao().delete(reference));
        assertNull(run(() -> db.getResponseDao().findById(5)));
        exec(() -> db.getResponseDao().insert(reference));
        exec(() -> db.getResponseDao().deleteAll());
        assertNull(run(() -> db.getResponseDao().findById(5)));
    }

    @Test
    public void suppliersAreSavedFoundUpdatedAndDeleted() throws Exception {
        BookRecord supplier = new BookRecord();
        supplier.index = 6;
        supplier.setHeadline("first");
        exec(() -> db.getSettingsDao().insertAll(Collections.singletonList(supplier)));
        assertEquals("first", run(() -> db.getSettingsDao().findById(6)).getHeadline());
        supplier.setHeadline("second");
        exec(() -> db.getSettingsDao().update(supplier));
        assertEquals("second", run(() -> db.getSettingsDao().findById(6)).getHeadline());
        exec(() -> db.getSettingsDao().delete(supplier));
        assertNull(run(() -> db.getSettingsDao().findById(6)));
        exec(() -> db.getSettingsDao().insert(supplier));
        exec(() -> db.getSettingsDao().deleteAll());
        assertNull(run(() -> db.getSettingsDao().findById(6)));
    }

    private static Item line(String episode, boolean hidden, boolean done) {
        Item item = new Item();
        item.setColumn3(episode);
        item.setColumn39(hidden);
        item.setColumn48(done);
        return item;
    }

    @Test
    public void lineDetailsAreFilteredByEpisodeAndFlags() throws Exception {
        Item kept = line("e1", false, true);
        long id = run(() -> db.getVisitDao().insert(kept));
        assertTrue(id > 0);
        exec(() -> db.getVisitDao().insertAll(Arrays.asList(line("e1", true, true), line("e1", false, false), line("e2", false, true))));
        assertEquals(2, run(() -> db.getVisitDao().findAllByKey("e1")).size());
        List<Item> done = run(() -> db.getVisitDao().findAllByValue("e1"));
        assertEquals(1, done.size());
        assertEquals(id, done.get(0).getColumn1());

        Item changed = done.get(0);
        changed.setColumn48(false);
        exec(() -> db.getVisitDao().update(changed));
        assertEquals(0, run(() -> db.getVisitDao().findAllByValue("e1")).size());
        exec(() -> db.getVisitDao().delete(changed));
        assertEquals(1, run(() -> db.getVisitDao().findAllByKey("e1")).size());
        exec(() -> db.getVisitDao().deleteAll(db.getVisitDao().findAllByKey("e2")));
        assertEquals(0, run(() -> db.getVisitDao().findAllByKey("e2")).size());
        exec(() -> db.getVisitDao().deleteByKey("e1"));
        assertEquals(0, run(() -> db.getVisitDao().findAllByKey("e1")).size());
    }

    @Test
    public void episodesAreSavedFoundUpdatedAndDeletedByName() throws Exception {
        QisEpisode episode = new QisEpisode();
        episode.setColumn1("ep1");
        episode.setColumn19("patient");
        episode.setColumn27(1.5);
        QisEpisode other = new QisEpisode();
        other.setColumn1("ep2");
        exec(() -> db.getUserDao().insert(episode));
        exec(() -> db.getUserDao().insertAll(Collections.singletonList(other)));
        assertEquals(2, run(() -> db.getUserDao().getAll()).size());
        assertEquals("patient", run(() -> db.getUserDao().findByName("ep1")).getColumn19());

        episode.setColumn19("changed");
        exec(() -> db.getUserDao().update(episode));
        QisEpisode found = run(() -> db.getUserDao().findByName("ep1"));
        assertEquals("changed", found.getColumn19());
        assertEquals(Double.valueOf(1.5), found.getColumn27());
        exec(() -> db.getUserDao().delete(other));
        assertNull(run(() -> db.getUserDao().findByName("ep2")));
        exec(() -> db.getUserDao().deleteByName("ep1"));
        assertEquals(0, run(() -> db.getUserDao().getAll()).size());
    }

    @Test
    public void configIsReplacedWholeAndAuditsAreKeyed() throws Exception {
        ArticleInfo config = new ArticleInfo();
        config.setId(1);
        config.setTitle("url");
        exec(() -> db.getSessionDao().insertAll(Collections.singletonList(config)));
        List<ArticleInfo> all = run(() -> db.getSessionDao().getAll());
        assertEquals("url", all.get(0).getTitle());
        exec(() -> db.getSessionDao().deleteAll());
        assertEquals(0, run(() -> db.getSessionDao().getAll()).size());

        DailyLog audit = new DailyLog();
        audit.setKey("day");
        audit.setValue(1);
        exec(() -> db.getQuestionDao().insert(audit));
        audit.setValue(2);
        exec(() -> db.getQuestionDao().update(audit));
        assertEquals(2, run(() -> db.getQuestionDao().findByKey("day")).getValue());
        exec(() -> db.getQuestionDao().delete(audit));
        assertNull(run(() -> db.getQuestionDao().findByKey("day")));
    }
}
