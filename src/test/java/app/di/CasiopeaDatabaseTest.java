package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import app.android.TextCodec;
import app.model.EntryUpdate;
import app.model.FolderDetails;
import app.model.IndexedItem;
import app.model.ItemHolder;
import app.model.ItemHolderAlt;
import app.model.ItemEntity;
import app.model.ItemKeyEntity;
import app.model.KeyedRecord;
import app.model.ListPayload;
import app.model.NoteDto;
import app.model.OrderDetails;
import app.model.PageResult;
import app.model.PatientDto;
import app.model.PetitionData;
import app.model.PetitionDetails;
import app.model.PetitionRecord;
import app.model.ProfileInfo;
import app.model.RecordDetails;
import app.model.ScheduleEntryDto;
import app.model.TaskItem;
import app.model.TextFields;
import app.model.TimedPair;
import app.prescription.ExpiryTracker;
import app.prescription.PreferencesStore;
import app.prescription.StorageEventListener;
import app.mapper.PersonMapper;
import app.mapper.ScheduleMapper;
import app.model3.Booking;
import app.model3.Department;
import app.model3.ResultTake;
import app.model3.ResultValue;
import app.model3.Sex;
import app.model3.ZoneStatus;
import app.repository.ListCacheStore;
import app.repository.LocalCenterSource;
import app.repository.RoomLocalDataSource;
import app.usecase.AppObjects;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

import crypto.KeyStoreCryptoHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Casiopea database as DatabaseModule builds it with the app's StorageEventListener; each DAO
 *  saves, finds, updates and deletes on a worker, as Room requires. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CasiopeaDatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private CasiopeaRoomDatabase db;
    private PreferencesStore preferences;

    @BeforeClass
    public static void keyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        preferences = new PreferencesStore(app);
        StorageEventListener listener = new StorageEventListener(new KeyStoreCryptoHelper(app, new TextCodec()), new ExpiryTracker(preferences));
        db = CasiopeaDatabaseProvider.provideCasiopeaDatabase(new DatabaseModule(), app, listener);
    }

    @After
    public void close() {
        db.close();
        worker.shutdown();
    }

    private <T> T run(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private interface Step {
        void run() throws Exception;
    }

    private void exec(Step step) throws Exception {
        worker.submit(() -> { step.run(); return null; }).get();
    }

    /** A row whose text columns, NOT NULL in the schema, all hold "x"; each test sets its keys. */
    private static <T> T filled(Class<T> type) throws Exception {
        T row = type.getDeclaredConstructor().newInstance();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(row, "x");
                }
            }
        }
        return row;
    }

    private static PetitionDetails petition(String reference, int order) throws Exception {
        PetitionDetails row = filled(PetitionDetails.class);
        row.setPetitionId("p");
        row.setName("u");
        row.setReference(reference);
        row.setUrl("url" + reference);
        row.setPageCount(order);
        row.setScale((byte) 1);
        return row;
    }

    @Test
    public void petitionsArePagedFoundUpdatedSummarisedAndDeleted() throws Exception {
        PetitionDetails first = petition("r1", 2);
        exec(() -> db.petitionDetailsDao().insertAndNotify(Arrays.asList(first, petition("r2", 1)), 0));
        exec(() -> db.petitionDetailsDao().insertAndNotify(Arrays.asList(petition("r3", 3)), 1));
        assertEquals(3, (int) run(() -> db.petitionDetailsDao().countInRange("p", "u", 0, 10)));
        // A later page counts its own rows.
        assertEquals(2, (int) run(() -> db.petitionDetailsDao().countInRange("p", "u", 1, 10)));
        List<PetitionDetails> page = run(() -> db.petitionDetailsDao().queryRange("p", "u", 0, 2));
        assertEquals("r2", page.get(0).getReference());
        assertEquals(2, page.size());
        assertEquals("r1", run(() -> db.petitionDetailsDao().findByAltKeys("p", "u", "urlr1")).getReference());

        first.setTitle("updated");
        exec(() -> db.petitionDetailsDao().update(first));
        assertEquals("updated", run(() -> db.petitionDetailsDao().findByKeys("p", "u", "r1")).getTitle());
        PetitionData summary = petition("r1", 0);
        summary.setTitle("summary");
        exec(() -> db.petitionDetailsDao().save(summary));
        PetitionDetails saved = run(() -> db.petitionDetailsDao().findByKeys("p", "u", "r1"));
        assertEquals("summary", saved.getTitle());
        assertEquals(2, saved.getPageCount());
        exec(() -> db.petitionDetailsDao().delete(first));
        assertNull(run(() -> db.petitionDetailsDao().findByKeys("p", "u", "r1")));
        exec(() -> db.petitionDetailsDao().insertAndNotify(Arrays.asList(first), 0));
        assertEquals(1, (int) run(() -> db.petitionDetailsDao().countInRange("p", "u", 0, 10)));
        exec(() -> db.petitionDetailsDao().fillIfEmpty("p", "u", 0, 10));
        assertEquals(0, (int) run(() -> db.petitionDetailsDao().countInRange("p", "u", 0, 10)));
    }

    private static FolderDetails folder(String longName, int order) throws Exception {
        FolderDetails row = filled(FolderDetails.class);
        row.setTitle("t");
        row.setSubject("s");
        row.setLongName(longName);
        row.setColor("c");
        row.setMediaPath("m" + longName);
        row.setViewMode((byte) 1);
        row.setChildCount(order);
        return row;
    }

    @Test
    public void foldersArePagedFoundUpdatedAndDeleted() throws Exception {
        FolderDetails first = folder("a", 2);
        exec(() -> db.getFolderDataDao().replaceEntries("s", Arrays.asList(first, folder("b", 1)), "c", 0));
        assertEquals(2, (int) run(() -> db.getFolderDataDao().countByKey("t", "s", "c", 0, 10)));
        assertEquals(1, (int) run(() -> db.getFolderDataDao().countByKey("t", "s", "c", 1, 10)));
        assertEquals("b", run(() -> db.getFolderDataDao().selectByKey("t", "s", "c", 0, 10)).get(0).getLongName());
        assertEquals("a", run(() -> db.getFolderDataDao().findLatest("t", "ma")).getLongName());
        first.setNotes("changed");
        exec(() -> db.getFolderDataDao().update(first));
        assertEquals("changed", run(() -> db.getFolderDataDao().find("t", "a")).getNotes());
        exec(() -> db.getFolderDataDao().delete(first));
        assertNull(run(() -> db.getFolderDataDao().findByKey("t", "a")));
        exec(() -> db.getFolderDataDao().deleteByKey("t", "s", "c"));
        assertEquals(0, (int) run(() -> db.getFolderDataDao().countByKey("t", "s", "c", 0, 10)));
    }

    private static RecordDetails entry(String id, int position) throws Exception {
        RecordDetails row = filled(RecordDetails.class);
        row.setColumn1("k");
        row.setColumn2(id);
        row.setColumn4((byte) 1);
        row.setColumn5("a" + id);
        row.setPosition(position);
        return row;
    }

    @Test
    public void recordEntriesArePagedFoundUpdatedAndDeleted() throws Exception {
        RecordDetails first = entry("e1", 2);
        exec(() -> db.recordDetailsDao().replaceEntries(Arrays.asList(first, entry("e2", 1)), 0));
        assertEquals(2, run(() -> db.recordDetailsDao().countByKey("k", 0, 10)).intValue());
        assertEquals(1, run(() -> db.recordDetailsDao().countByKey("k", 1, 10)).intValue());
        assertEquals("e2", run(() -> db.recordDetailsDao().selectByKey("k", 0, 10)).get(0).getColumn2());
        assertEquals("e1", run(() -> db.recordDetailsDao().findLatest("k", "ae1")).getColumn2());
        first.setColumn6("changed");
        exec(() -> db.recordDetailsDao().update(first));
        assertEquals("changed", run(() -> db.recordDetailsDao().findByKey("k", "e1")).getColumn6());
        EntryUpdate change = filled(EntryUpdate.class);
        change.setColumn1("k");
        change.setColumn2("e1");
        change.setColumn4((byte) 1);
        change.setColumn6("saved");
        exec(() -> db.recordDetailsDao().save(change));
        RecordDetails saved = run(() -> db.recordDetailsDao().findByKey("k", "e1"));
        assertEquals("saved", saved.getColumn6());
        assertEquals(2, saved.getPosition());
        exec(() -> db.recordDetailsDao().delete(first));
        assertNull(run(() -> db.recordDetailsDao().findByKey("k", "e1")));
        exec(() -> db.recordDetailsDao().refresh("k", 0, 10));
        assertEquals(0, run(() -> db.recordDetailsDao().countByKey("k", 0, 10)).intValue());
    }

    private static PatientDto patient(String id, int sequence) throws Exception {
        PatientDto row = filled(PatientDto.class);
        row.setPersonId("c");
        row.setSubKey("u");
        row.setPatientId(id);
        row.setDocumentNo("d" + id);
        row.setDateText("day");
        row.setDeleted((byte) 1);
        row.setSequence(sequence);
        return row;
    }

    @Test
    public void patientsArePagedFoundUpdatedAndDeleted() throws Exception {
        PatientDto first = patient("1", 2);
        exec(() -> db.patientDtoDao().insertPage(Arrays.asList(first, patient("2", 1)), "day", 0));
        assertEquals(2, run(() -> db.patientDtoDao().count("c", "u", "day", 0, 10)).intValue());
        assertEquals(1, run(() -> db.patientDtoDao().count("c", "u", "day", 1, 10)).intValue());
        assertEquals("2", run(() -> db.patientDtoDao().selectByKey("c", "u", 0, 10)).get(0).getPatientId());
        assertEquals("2", run(() -> db.patientDtoDao().getPage("c", "u", "day", 0, 10)).get(0).getPatientId());
        assertEquals("1", run(() -> db.patientDtoDao().find("c", "u", "d1")).getPatientId());
        first.setLastName("changed");
        exec(() -> db.patientDtoDao().update(first));
        assertEquals("changed", run(() -> db.patientDtoDao().findById("c", "u", "1")).getLastName());
        exec(() -> db.patientDtoDao().delete(first));
        assertNull(run(() -> db.patientDtoDao().findById("c", "u", "1")));
        exec(() -> db.patientDtoDao().deleteByDate("c", "u", "day"));
        assertEquals(0, run(() -> db.patientDtoDao().count("c", "u", "day", 0, 10)).intValue());
    }

    private static IndexedItem indexed(String id, int order) throws Exception {
        IndexedItem row = filled(IndexedItem.class);
        row.setKey("k");
        row.setId(id);
        row.setNote("n" + id);
        row.setSortOrder(order);
        return row;
    }

    private static TextFields text(String title) throws Exception {
        TextFields row = filled(TextFields.class);
        row.setTitle(title);
        row.setHeading("user");
        return row;
    }

    private static ProfileInfo profile(String avatar, int level) throws Exception {
        ProfileInfo row = filled(ProfileInfo.class);
        row.setNickname("nick");
        row.setAvatarUrl(avatar);
        row.setLevel(level);
        return row;
    }

    private static NoteDto tag(String id) throws Exception {
        NoteDto row = filled(NoteDto.class);
        row.setId(id);
        row.setBody("slug");
        return row;
    }

    @Test
    public void listsKeyedByOwnerAreFoundReplacedUpdatedAndDeleted() throws Exception {
        IndexedItem item = indexed("b", 2);
        exec(() -> db.indexedItemDao().insertAll(Arrays.asList(item, indexed("a", 1))));
        assertEquals("a", run(() -> db.indexedItemDao().findByKeyList("k")).get(0).getId());
        assertEquals("b", run(() -> db.indexedItemDao().findByAlternate("k", "nb")).getId());
        item.setLabel("changed");
        exec(() -> db.indexedItemDao().update(item));
        assertEquals("changed", run(() -> db.indexedItemDao().findByPrimary("k", "b")).getLabel());
        exec(() -> db.indexedItemDao().delete(item));
        assertNull(run(() -> db.indexedItemDao().findByPrimary("k", "b")));
        exec(() -> db.indexedItemDao().deleteByKey("k"));
        assertEquals(0, run(() -> db.indexedItemDao().findByKeyList("k")).size());

        exec(() -> db.getTextFieldsDao().replaceAll("user", Arrays.asList("t1", "t2"), Arrays.asList(text("t1"), text("t2"))));
        exec(() -> db.getTextFieldsDao().replaceAll("user", Arrays.asList("t3"), Arrays.asList(text("t3"))));
        List<TextFields> texts = run(() -> db.getTextFieldsDao().getByUser("user"));
        assertEquals("t3", texts.get(0).getTitle());
        assertEquals(1, texts.size());

        ProfileInfo profile = profile("a", 2);
        exec(() -> db.prescriptionDao().insertAll(Arrays.asList(profile, profile("b", 1))));
        assertEquals("b", run(() -> db.prescriptionDao().findByColumn1Paged("nick", 0, 1)).get(0).getAvatarUrl());
        profile.setCity("changed");
        exec(() -> db.prescriptionDao().update(profile));
        assertEquals("changed", run(() -> db.prescriptionDao().findByColumn1Paged("nick", 1, 1)).get(0).getCity());
        exec(() -> db.prescriptionDao().delete(profile));
        assertEquals(1, run(() -> db.prescriptionDao().findByColumn1Paged("nick", 0, 5)).size());
        exec(() -> db.prescriptionDao().deleteByColumn1("nick"));
        assertEquals(0, run(() -> db.prescriptionDao().findByColumn1Paged("nick", 0, 5)).size());

        exec(() -> db.getFilteredDao().insertAll(Arrays.asList(tag("old"), tag("kept"))));
        exec(() -> db.getFilteredDao().replace("slug", Collections.singletonList("kept"), Collections.singletonList(tag("new"))));
        List<NoteDto> tags = run(() -> db.getFilteredDao().findAll("slug"));
        assertEquals(2, tags.size());
        assertFalse(tags.stream().anyMatch(t -> "old".equals(t.getId())));
        exec(() -> db.getFilteredDao().deleteByKeyExcluding("slug", Collections.singletonList("new")));
        assertEquals(1, run(() -> db.getFilteredDao().findAll("slug")).size());
    }

    @Test
    public void singleRowsByKeyAreSavedFoundUpdatedAndDeleted() throws Exception {
        OrderDetails order = filled(OrderDetails.class);
        order.setNote("o1");
        exec(() -> db.orderDao().replaceAll(0, (List) Collections.singletonList(order)));
        order.setShipCity("changed");
        exec(() -> db.orderDao().update(order));
        assertEquals("changed", run(() -> db.orderDao().findByKey("o1")).getShipCity());
        exec(() -> db.orderDao().delete(order));
        assertNull(run(() -> db.orderDao().findByKey("o1")));

        TimedPair pair = new TimedPair("t", "v1");
        exec(() -> db.timedPairDao().insert(pair));
        assertEquals("v1", run(() -> db.timedPairDao().findByColumn1("t")).getValue());
        exec(() -> db.timedPairDao().update(new TimedPair("t", "v2")));
        assertEquals("v2", run(() -> db.timedPairDao().findByColumn1("t")).getValue());
        exec(() -> db.timedPairDao().delete(pair));
        assertNull(run(() -> db.timedPairDao().findByColumn1("t")));

        KeyedRecord record = filled(KeyedRecord.class);
        record.setColumn1("u");
        record.setColumn2("id");
        record.setColumn4("alt");
        exec(() -> db.keyedRecordDao().insert(record));
        assertEquals("id", run(() -> db.keyedRecordDao().findAllByKeys("u", "alt")).getColumn2());
        record.setColumn6("changed");
        exec(() -> db.keyedRecordDao().update(record));
        assertEquals("changed", run(() -> db.keyedRecordDao().findByKeys("u", "id")).getColumn6());
        exec(() -> db.keyedRecordDao().delete(record));
        assertNull(run(() -> db.keyedRecordDao().findByKeys("u", "id")));
    }

    private static PetitionRecord snapshot(String title, String state) throws Exception {
        PetitionRecord row = filled(PetitionRecord.class);
        row.setTitle(title);
        row.setRemark("p");
        row.setState(state);
        return row;
    }

    @Test
    public void snapshotsAreReplacedPagedUpdatedAndDeleted() throws Exception {
        PetitionRecord first = snapshot("a", "s1");
        exec(() -> db.getPetitionRecordDao().replaceAll("p", Arrays.asList(first, snapshot("b", "s2"))));
        exec(() -> db.getPetitionRecordDao().replaceAll("p", Arrays.asList(first, snapshot("c", "s3"))));
        assertEquals(2, run(() -> db.getPetitionRecordDao().findRange("p", 0, 10)).size());
        assertNull(run(() -> db.getPetitionRecordDao().findFirst("s2")));
        first.setCity("changed");
        exec(() -> db.getPetitionRecordDao().update(first));
        assertEquals("changed", run(() -> db.getPetitionRecordDao().findFirst("s1")).getCity());
        exec(() -> db.getPetitionRecordDao().delete(first));
        assertNull(run(() -> db.getPetitionRecordDao().findFirst("s1")));
        exec(() -> db.getPetitionRecordDao().deleteByKey("p"));
        assertEquals(0, run(() -> db.getPetitionRecordDao().findRange("p", 0, 10)).size());
    }

    private static ListPayload payload(String type, long time) throws Exception {
        ScheduleEntryDto entry = filled(ScheduleEntryDto.class);
        entry.setColumn1(type);
        entry.setColumn2("e" + type);
        ListPayload row = filled(ListPayload.class);
        row.setFirst("endpoint");
        row.setSecond(type);
        row.setTimestamp(time);
        row.setEntries(Collections.singletonList(entry));
        return row;
    }

    @Test
    public void listResponsesCacheTheirEntriesWhichGoWithThem() throws Exception {
        ListCacheStore cache = new ListCacheStore(db);
        exec(() -> db.callbackDao().replace("endpoint", Arrays.asList(payload("a", 1), payload("b", 2)), cache));
        assertEquals("b", run(() -> db.callbackDao().findAll("endpoint")).get(0).getSecond());
        List<ScheduleEntryDto> entries = run(() -> cache.getCache("a"));
        assertEquals("ea", entries.get(0).getColumn2());
        entries.get(0).setColumn3("changed");
        exec(() -> db.entityDao().update(entries.get(0)));
        assertEquals("changed", ((ScheduleEntryDto) run(() -> cache.getCache("a")).get(0)).getColumn3());
        exec(() -> db.entityDao().delete(entries.get(0)));
        assertEquals(0, run(() -> cache.getCache("a")).size());

        exec(() -> db.callbackDao().replace("endpoint", Collections.emptyList(), cache));
        assertEquals(0, run(() -> db.callbackDao().findAll("endpoint")).size());
        assertEquals(0, run(() -> cache.getCache("b")).size());
    }

    /** What the app's mappers and the area store keep through these DAOs is what they read back. */
    @Test
    public void mappedResultsBookingsAndAreasComeBackFromTheirRows() throws Exception {
        LocalCenterSource results = new LocalCenterSource(new ListCacheStore(db), new ScheduleMapper(), db, new ListConverter());
        ResultTake analysis = new ResultTake();
        analysis.setTitle("results");
        analysis.setCode("E1");
        analysis.setItems(Arrays.asList(measurement("HB", "12"), measurement("PLT", "250")));
        exec(() -> results.saveCenters("results", Collections.singletonList(analysis)));
        List<ResultValue> items = ((ResultTake) run(() -> results.getCenters("results")).get(0)).getItems();
        assertEquals(2, items.size());
        assertEquals("PLT", items.get(1).getCode());
        assertEquals("250", items.get(1).getValue());
        assertEquals("9.5", items.get(1).getUpperLimit());

        PersonMapper people = new PersonMapper(new KeyStoreCryptoHelper(RuntimeEnvironment.getApplication(), new TextCodec()));
        Booking booking = new Booking();
        booking.setKey2("C1");
        booking.setId("P1");
        booking.setDisplayKey("NHC1");
        booking.setFirstName("Ana");
        booking.setSecondName("Ruiz");
        booking.setThirdName("Gil");
        booking.setStatus("Ingresado");
        booking.setActive(true);
        booking.setSex(Sex.FEMALE);
        booking.setZoneStatus(ZoneStatus.NOT_IN_ZONE);
        booking.setAddress(new Booking.Address("Mayor", "3B", "12", "Madrid", "Madrid", "28001"));
        exec(() -> db.keyedRecordDao().insertAll(Collections.singletonList(people.toDto(booking))));
        Booking back = run(() -> people.toModel(db.keyedRecordDao().findByKeys("C1", "P1")));
        assertEquals("C1", back.getKey2());
        assertEquals("Ingresado", back.getStatus());
        assertTrue(back.isActive());
        assertEquals(Sex.FEMALE, back.getLinkedEntry());
        assertEquals(ZoneStatus.NOT_IN_ZONE, back.getCallType());

        // An area without a description or extra, as home builds a hospital attendant's, is kept,
        // and each area reads back as it was stored.
        Constructor<RoomLocalDataSource> areasStore = RoomLocalDataSource.class.getDeclaredConstructor(CasiopeaRoomDatabase.class, ListConverter.class, PreferencesStore.class);
        areasStore.setAccessible(true);
        RoomLocalDataSource areas = areasStore.newInstance(db, new ListConverter(), preferences);
        Department celador = new Department();
        celador.setId("Celador");
        celador.setShortName("CEL");
        celador.setCategory("Tareas");
        celador.setAlias("H2");
        Department ward = new Department();
        ward.setId("Hospitalizacion");
        ward.setShortName("HOS");
        ward.setCategory("Planta");
        ward.setDescription("S1");
        ward.setExtra("URG");
        ward.setAlias("H2");
        exec(() -> AppObjects.invoke(areas, "saveOrClear", "H2", Arrays.asList(celador, ward)));
        List<Department> kept = (List<Department>) run(() -> AppObjects.invoke(areas, "getList", "H2"));
        assertEquals(Arrays.asList("Tareas", null, null, "CEL"), Arrays.asList(kept.get(0).getCategory(), kept.get(0).getDescription(), kept.get(0).getExtra(), kept.get(0).getShortName()));
        assertEquals(Arrays.asList("Planta", "S1", "URG", "HOS"), Arrays.asList(kept.get(1).getCategory(), kept.get(1).getDescription(), kept.get(1).getExtra(), kept.get(1).getShortName()));
    }

    private static ResultValue measurement(String code, String value) {
        ResultValue m = new ResultValue();
        m.setReferenceId("E1");
        m.setCode(code);
        m.setValue(value);
        m.setUpperLimit("9.5");
        m.setDate(java.util.Calendar.getInstance());
        return m;
    }

    private static TaskItem task(String id, String name, int order) throws Exception {
        TaskItem task = filled(TaskItem.class);
        task.setExt1("owner" + id);
        task.setExt2("list");
        task.setExt3(id);
        task.setLink("list");
        task.setTaskName(name);
        task.setTaskNote(name);
        task.setSortOrder(order);
        return task;
    }

    private static ItemHolder held(String id, String name) throws Exception {
        ItemHolder holder = new ItemHolder();
        holder.setItem(task(id, name, 0));
        return holder;
    }

    private static ItemHolderAlt heldAlt(String id, String name, int order) throws Exception {
        ItemHolderAlt holder = new ItemHolderAlt();
        holder.setItem(task(id, name, order));
        return holder;
    }

    @Test
    public void tasksAreReplacedPerListAndFoundByIdExclusionAndName() throws Exception {
        exec(() -> db.getMedicalRecordDao().replace("list", Arrays.asList(held("1", "a"), held("2", "b"))));
        exec(() -> db.getMedicalRecordDao().replace("list", Arrays.asList(held("1", "a"), held("3", "c"))));
        assertNull(run(() -> db.getMedicalRecordDao().findByKeys("list", "2")));
        assertEquals("c", run(() -> db.getMedicalRecordDao().findByKeysOrdered("list", "3")).getItem().getTaskName());
        assertEquals("1", run(() -> db.getMedicalRecordDao().findByKey("owner1")).getItem().getExt3());
        assertEquals(1, run(() -> db.getMedicalRecordDao().findAllIn("list", Collections.singletonList("1"))).size());
        assertEquals(0, run(() -> db.getMedicalRecordDao().findAllMatching("list", Collections.singletonList("1"), Collections.singletonList("a"))).size());

        exec(() -> db.getHistoryRecordDao().replace("list", Arrays.asList(heldAlt("1", "a", 2), heldAlt("2", "b", 1))));
        exec(() -> db.getHistoryRecordDao().replace("list", Arrays.asList(heldAlt("1", "a", 2), heldAlt("3", "c", 1))));
        List<ItemHolderAlt> rest = run(() -> db.getHistoryRecordDao().findAllIn("list", Collections.singletonList("x")));
        assertEquals(Arrays.asList("3", "1"), Arrays.asList(rest.get(0).getItem().getExt3(), rest.get(1).getItem().getExt3()));
        assertEquals("a", run(() -> db.getHistoryRecordDao().findAllMatching("list", Collections.singletonList("3"), Collections.singletonList("a"))).get(0).getItem().getTaskNote());
        assertNotNull(run(() -> db.getHistoryRecordDao().findByKeys("list", "3")));
        assertNull(run(() -> db.getHistoryRecordDao().findByKey("owner2")));
    }

    private static ItemEntity entity(String id) throws Exception {
        ItemEntity row = filled(ItemEntity.class);
        row.setColumn1(id);
        row.setColumn16(7);
        return row;
    }

    private static PageResult page(String id) throws Exception {
        PageResult row = filled(PageResult.class);
        row.setId(id);
        row.setOwner("o");
        return row;
    }

    @Test
    public void entriesKeysAndPagesAreReplacedPerOwnerFoundUpdatedAndDeleted() throws Exception {
        ItemEntity first = entity("a");
        exec(() -> db.simpleBaseDao().replaceEntries("7", Arrays.asList(first, entity("b"))));
        assertEquals(2, run(() -> db.simpleBaseDao().selectByKey("7")).size());
        first.setColumn2("changed");
        exec(() -> db.simpleBaseDao().update(first));
        assertEquals("changed", run(() -> db.simpleBaseDao().findByKey("a")).getColumn2());
        exec(() -> db.simpleBaseDao().delete(first));
        assertNull(run(() -> db.simpleBaseDao().findByKey("a")));
        exec(() -> db.simpleBaseDao().deleteByKey("7"));
        assertEquals(0, run(() -> db.simpleBaseDao().selectByKey("7")).size());

        ItemKeyEntity key = new ItemKeyEntity("v1", "parent", "k");
        exec(() -> db.abstractKeyDao().replaceByKey("k", Arrays.asList(key, new ItemKeyEntity("v2", "parent", "k"))));
        exec(() -> db.abstractKeyDao().replaceByKey("k", Collections.singletonList(key)));
        List<ItemKeyEntity> keys = run(() -> db.abstractKeyDao().findByKeyList("k"));
        assertEquals(1, keys.size());
        assertEquals("v1", keys.get(0).getKey());
        exec(() -> db.abstractKeyDao().delete(key));
        assertEquals(0, run(() -> db.abstractKeyDao().findByKeyList("k")).size());

        PageResult result = page("r1");
        exec(() -> db.dao().replaceAllById("o", Arrays.asList(result, page("r2"))));
        exec(() -> db.dao().replaceAllById("o", Collections.singletonList(result)));
        assertEquals(1, run(() -> db.dao().getAllById("o")).size());
        result.setDose("changed");
        exec(() -> db.dao().update(result));
        assertEquals("changed", run(() -> db.dao().findByKeys("o", "r1")).getDose());
        exec(() -> db.dao().delete(result));
        assertNull(run(() -> db.dao().findByKeys("o", "r1")));
    }

    @Test
    public void clearingUserDataEmptiesTheTablesAndTellsTheListener() throws Exception {
        ExpiryTracker expiry = new ExpiryTracker(preferences);
        expiry.markAreasNow();
        assertFalse(expiry.isAreasExpired());
        exec(() -> db.timedPairDao().insert(new TimedPair("t", "v")));
        exec(() -> db.indexedItemDao().insertAll(Collections.singletonList(indexed("a", 1))));
        exec(() -> db.getPetitionRecordDao().insertAll(Collections.singletonList(snapshot("a", "s1"))));
        exec(() -> db.clearUserData(preferences));
        assertNull(run(() -> db.timedPairDao().findByColumn1("t")));
        assertEquals(0, run(() -> db.indexedItemDao().findByKeyList("k")).size());
        assertNull(run(() -> db.getPetitionRecordDao().findFirst("s1")));
        assertTrue(expiry.isAreasExpired());
    }

    @Test
    public void aDestructiveMigrationTellsTheListenerByTheFileName() throws Exception {
        ExpiryTracker expiry = new ExpiryTracker(preferences);
        expiry.markAreasNow();
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("database3"), null);
        old.setVersion(1);
        old.close();
        assertNull(run(() -> db.timedPairDao().findByColumn1("t")));
        assertTrue(expiry.isAreasExpired());
    }
}
