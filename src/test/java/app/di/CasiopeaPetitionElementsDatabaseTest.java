package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.android.TextCodec;
import app.model.ChangeBase;
import app.model.DraftItem;
import app.model.FolderRow;
import app.model.ItemBase;
import app.model.ItemRecord;
import app.model.ItemRef;
import app.model.PageMeta;
import app.model.PetitionChange;
import app.model.PetitionView;
import app.prescription.ExpiryTracker;
import app.prescription.PreferencesStore;
import app.prescription.StorageEventListener;

import com.zenvemex.iycp.data.local_data_source.CasiopeaPetitionElementsDataRoomDatabase;

import crypto.KeyStoreCryptoHelper;

import java.util.Arrays;
import java.util.List;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The petition-elements database as DatabaseModule builds it (main-thread queries allowed, the
 *  app's StorageEventListener added), each DAO called as PetitionRepository and PetitionSync do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CasiopeaPetitionElementsDatabaseTest {
    private CasiopeaPetitionElementsDataRoomDatabase db;

    @BeforeClass
    public static void keyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        StorageEventListener listener = new StorageEventListener(new KeyStoreCryptoHelper(app, new TextCodec()),
                new ExpiryTracker(new PreferencesStore(app)));
        db = CasiopeaPetitionElementsDatabaseProvider.providePetitionElementsDatabase(new DatabaseModule(), app, listener);
    }

    @After
    public void close() {
        db.close();
    }

    /** As PetitionRepository.toRow: id first, the description last. */
    private static PetitionView petition(String id, boolean pinned, String description) {
        return new PetitionView(id, "name", true, false, true, "notes", false, pinned, "tag", false, true, false, description);
    }

    @Test
    public void petitionsAreSavedFoundByIdActiveUpdatedDeletedAndCleared() {
        db.petitionDao().insert(petition("p1", true, null));
        db.petitionDao().insert(petition("p2", false, "d"));
        assertEquals("p1", db.petitionDao().getById("p1").getComment());
        assertEquals(2, db.petitionDao().getAll().size());
        assertEquals(1, db.petitionDao().getActive().size());
        db.petitionDao().update(petition("p2", true, "d"));
        assertEquals(2, db.petitionDao().getActive().size());
        db.petitionDao().delete(petition("p1", true, null));
        assertNull(db.petitionDao().getById("p1"));
        assertEquals(1, db.petitionDao().count());
        db.petitionDao().clearTable();
        assertEquals(0, db.petitionDao().count());
    }

    @Test
    public void fileRowsAreSavedFoundUpdatedAndDeleted() {
        db.fileDao().insert(petition("f1", false, null));
        assertEquals("f1", db.fileDao().selectById("f1").getComment());
        db.fileDao().update(petition("f1", true, null));
        assertTrue(db.fileDao().selectById("f1").getPinned());
        assertEquals(1, db.fileDao().selectAll().size());
        db.fileDao().delete(petition("f1", true, null));
        assertNull(db.fileDao().selectById("f1"));
    }

    @Test
    public void groupsAndFoldersAreSavedFoundAndDeleted() {
        ItemRecord group = new ItemRecord("g1", "group", true, true, false, true, "tag", false);
        db.questionDao().insert(group);
        ItemRecord read = db.questionDao().getItem("g1");
        assertEquals("group", read.getName());
        assertTrue(read.isSuspended());
        assertEquals(1, db.questionDao().getAll().size());
        db.questionDao().delete(group);
        assertNull(db.questionDao().getItem("g1"));

        FolderRow folder = new FolderRow("d1", "folder", false, true, false, false, "tag", true);
        db.folderDao().insert(folder);
        FolderRow stored = db.folderDao().selectById("d1");
        assertEquals("folder", stored.getName());
        assertTrue(stored.isLocked());
        db.folderDao().update(new FolderRow("d1", "renamed", false, true, false, false, "tag", true));
        assertEquals("renamed", db.folderDao().selectById("d1").getName());
        db.folderDao().delete(folder);
        assertNull(db.folderDao().selectById("d1"));
    }

    @Test
    public void linksAndChangesAreListedByParentOrItemAndDeleted() {
        db.linkDao().insertAll(Arrays.asList(new ChangeBase("a", "0a", false), new ChangeBase("b", "0a", true), new ChangeBase("a", "b", false)));
        List<ChangeBase> root = db.linkDao().findAllByColumn2Ordered("0a");
        assertEquals(2, root.size());
        assertEquals("b", root.get(0).getItemId());
        assertEquals(2, db.linkDao().findAllByColumn1("a").size());
        db.linkDao().delete(new ChangeBase("a", "b", false));
        assertEquals(1, db.linkDao().findAllByColumn1("a").size());
        db.linkDao().deleteAll(root);
        assertEquals(0, db.linkDao().findAllByColumn2Ordered("0a").size());

        db.changeDao().insert(new PetitionChange("x", "0a", false));
        db.changeDao().insert(new PetitionChange("y", "0a", true));
        List<PetitionChange> changes = db.changeDao().findAllByKey("0a");
        assertEquals("y", changes.get(0).getItemId());
        assertEquals(1, db.changeDao().findAllByPrefix("x").size());
        db.changeDao().delete(changes.get(1));
        assertEquals(0, db.changeDao().findAllByPrefix("x").size());
    }

    private static ItemBase element(String id, String name, boolean archived, int depth) {
        return new ItemBase(id, name, "code", true, false, false, false, archived, 5L, depth, false, true, false, true);
    }

    @Test
    public void elementsAreOrderedReplacedDeletedAndCleared() {
        db.table6BaseDao().insertAll(Arrays.asList(element("e", "n1", false, 1), element("e", "n2", true, 5), element("e", "n3", true, 2), element("f", "n1", false, 0)));
        List<ItemBase> rows = db.table6BaseDao().selectByKey("e");
        assertEquals(Arrays.asList("n3", "n2", "n1"), Arrays.asList(rows.get(0).getName(), rows.get(1).getName(), rows.get(2).getName()));
        assertEquals(4, db.table6BaseDao().getAll().size());
        db.table6BaseDao().update(element("e", "n1", true, 0));
        assertEquals("n1", db.table6BaseDao().selectByKey("e").get(0).getName());
        db.table6BaseDao().delete(element("e", "n1", true, 0));
        assertEquals(2, db.table6BaseDao().selectByKey("e").size());
        db.table6BaseDao().deleteAll();
        assertEquals(0, db.table6BaseDao().selectByKey("f").size());

        DraftItem draft = new DraftItem(element("o", "d1", false, 3));
        db.abstractTableDao().insertAll(Arrays.asList(draft, new DraftItem(element("o", "d2", true, 9))));
        List<DraftItem> drafts = db.abstractTableDao().findByColumn1("o");
        assertEquals("d2", drafts.get(0).getName());
        assertEquals(3, drafts.get(1).getDepth());
        db.abstractTableDao().update(new DraftItem(element("o", "d1", false, 4)));
        drafts = db.abstractTableDao().findByColumn1("o");
        assertEquals(4, drafts.get(1).getDepth());
        db.abstractTableDao().delete(draft);
        assertEquals(1, db.abstractTableDao().findByColumn1("o").size());
        db.abstractTableDao().deleteAll();
        assertEquals(0, db.abstractTableDao().findByColumn1("o").size());
    }

    @Test
    public void itemRefsAreFoundByKeyOrItemAndDeletedAndCleared() {
        ItemRef ref = new ItemRef(element("i", "n", true, 1), "k");
        db.baseTable1Dao2().insertAll(Arrays.asList(ref, new ItemRef(element("j", "n", false, 1), "k")));
        assertEquals(2, db.baseTable1Dao2().find("k").size());
        List<ItemRef> byItem = db.table3Dao3().selectByKeys("i", "1");
        assertEquals(1, byItem.size());
        assertEquals("k", byItem.get(0).getKey());
        assertTrue(byItem.get(0).getItem().isArchived());
        db.table3Dao3().update(new ItemRef(element("i", "n", false, 1), "k"));
        byItem = db.table3Dao3().selectByKeys("i", "1");
        assertFalse(byItem.get(0).getItem().isArchived());
        db.baseTable1Dao2().delete(ref);
        assertEquals(1, db.baseTable1Dao2().find("k").size());
        db.baseTable1Dao2().clear();
        assertEquals(0, db.baseTable1Dao2().find("k").size());
    }

    @Test
    public void pagesAreSavedListedUpdatedAndDeleted() {
        PageMeta page = new PageMeta("pg", "name", false, false, false, "notes", false, false, "tag", false);
        db.abstractListDao().insertAll(Arrays.asList(page, new PageMeta("pg2", "name", false, false, false, null, false, false, null, false)));
        assertEquals(2, db.abstractListDao().findAll().size());
        db.abstractListDao().update(new PageMeta("pg", "name", false, false, false, "changed", false, false, "tag", false));
        assertEquals(1, ((List<PetitionView>) db.abstractListDao().findAll()).stream().filter(p -> "changed".equals(p.getDescription())).count());
        db.abstractListDao().delete(page);
        assertEquals(1, db.abstractListDao().findAll().size());
    }
}
