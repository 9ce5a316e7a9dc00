/*
 * Stores a tree of treatment items in a Room database and a few petition form values in key-value
 * preferences. Each item class maps to an ItemAction: MedicalNode rows go through the petition
 * table and FormGroup rows through the question table. Parent-child edges are kept as link rows,
 * with "0a" as the root parent id. Inserts walk the tree depth-first, and reads rebuild it by
 * following links down from a parent id. Deletes remove rows and links and move the siblings of a
 * removed group up to the root. Snapshot methods save and read values under a prefix built from
 * three caller keys.
 */
package app.model;

import app.common.CollectionUtil;
import app.mapper.ItemMapper;
import app.model3.ErrorCode;
import app.model3.FormGroup;
import app.model3.MedicalNode;
import app.model3.PetitionSnapshot;
import app.model3.SelectOption;
import app.model3.TreatmentItem;
import app.prescription.PreferencesStore;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.PatientDetailParamsBuilder;
import app.util2.StringUtils;
import com.zenvemex.iycp.data.local_data_source.CasiopeaPetitionElementsDataRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PetitionRepository {

    /**
     * Per-class storage strategy. exists returns three elements: whether the row is stored, then
     * two flags read from that row, or [false, false, false] when the row is absent.
     */
    private interface ItemAction {
        List exists(TreatmentItem item);
        TreatmentItem findMatching(String id, TreatmentItem item);
        void delete(TreatmentItem item);
        void insert(TreatmentItem item);
        List listAll();
        List listCached();
    }

    public static class PetitionAction implements ItemAction {

        private final CasiopeaPetitionElementsDataRoomDatabase db;

        public PetitionAction(CasiopeaPetitionElementsDataRoomDatabase db) {
            this.db = db;
        }

        @Override
        public void insert(TreatmentItem item) {
            db.petitionDao().insert(toRow(item));
        }

        @Override
        public List listAll() {
            List items = new ArrayList<>();
            // Each row is converted with no parent item, so every returned node has expanded set
            // to true.
            for (PetitionView view : db.petitionDao().getAll()) {
                items.add(fromRow(view, null));
            }
            return items;
        }

        @Override
        public TreatmentItem findMatching(String id, TreatmentItem item) {
            // Returns null when no petition row has the id. The passed item is the parent being
            // expanded and only affects the expanded flag. When the row's checked flag is set, the
            // node receives every row of the item table as its children.
            PetitionView view = db.petitionDao().getById(id);
            if (view == null) return null;
            TreatmentItem requester = fromRow(view, item);
            if (view.getChecked()) {
                ((MedicalNode) requester).setChildren(new ItemMapper()
                        .toDomainList(db.itemDao().getAll()));
            }
            return requester;
        }

        @Override
        public List exists(TreatmentItem item) {
            PetitionView view = db.petitionDao().getById(item.getId());
            if (view != null) {
                return Arrays.asList(
                        Boolean.TRUE,
                        view.getArchived(),
                        view.getPinned()
                );
            } else {
                return Arrays.asList(false, false, false);
            }
        }

        @Override
        public List listCached() {
            List items = new ArrayList<>();
            // Uses the DAO's getActive query instead of getAll, again converting with no parent
            // item.
            for (PetitionView view : db.petitionDao().getActive()) {
                items.add(fromRow(view, null));
            }
            return items;
        }

        @Override
        public void delete(TreatmentItem item) {
            db.petitionDao().delete(toRow(item));
        }

        /**
         * Fills the PetitionView constructor in its argument order; the eleventh value records
         * only whether sub-items exist, not the sub-items themselves.
         */
        private PetitionView toRow(TreatmentItem item) {
            return new PetitionView(
                    item.getId(), item.getName(), item.isSelected(), item.isEditable(), item.isActive(),
                    item.getNotes(), item.isSynced(), item.isAvailable(), item.getTag(), item.isLocked(),
                    item.getSubItems() != null, item.isRoot(), item.getDescription()
            );
        }

        private TreatmentItem fromRow(PetitionView petitionView, TreatmentItem item) {
            MedicalNode node = new MedicalNode();
            node.setIdentifier(petitionView.getComment());
            node.setSynced(petitionView.getStarred());
            node.setName(petitionView.getPetitionId());
            node.setSelected(petitionView.getSelected());
            node.setEditable(petitionView.getEnabled());
            // Expanded when there is no parent item or the parent is not suspended. For example, a
            // node read under a suspended group starts collapsed.
            node.setExpanded(item == null || !item.isSuspended());
            node.setActive(petitionView.getEditable());
            node.setNotes(petitionView.getDescription());
            node.setSynced(petitionView.getStarred());
            node.setAvailable(petitionView.getPinned());
            node.setTag(petitionView.getThumbnailUrl());
            node.setLocked(petitionView.getArchived());
            node.setVisible(petitionView.getOpen());
            node.setNote(petitionView.getName());
            return node;
        }
    }

    public static class QuestionAction implements ItemAction {

        private final CasiopeaPetitionElementsDataRoomDatabase db;

        public QuestionAction(CasiopeaPetitionElementsDataRoomDatabase db) {
            this.db = db;
        }

        @Override
        public void insert(TreatmentItem item) {
            db.questionDao().insert(toRow(item));
        }

        @Override
        public List listAll() {
            // Question rows cannot be listed as a whole, and calling this throws; loadPetitions
            // uses the MedicalNode action, so it never reaches this.
            throw new UnsupportedOperationException();
        }

        @Override
        public TreatmentItem findMatching(String id, TreatmentItem item) {
            // Returns null for an unknown id, which addLinkedItem treats as a missing child and
            // skips.
            ItemRecord itemRow = db.questionDao().getItem(id);
            if (itemRow == null) return null;
            return fromRow(itemRow, item);
        }

        @Override
        public List exists(TreatmentItem item) {
            ItemRecord itemRow = db.questionDao().getItem(item.getId());
            if (itemRow != null) {
                return Arrays.asList(
                        Boolean.TRUE,
                        itemRow.isLocked(),
                        itemRow.isAvailable()
                );
            } else {
                return Arrays.asList(false, false, false);
            }
        }

        @Override
        public List listCached() {
            // Returns the shared immutable empty list, so callers must not add to the result.
            return Collections.emptyList();
        }

        @Override
        public void delete(TreatmentItem item) {
            db.questionDao().delete(toRow(item));
        }

        private ItemRecord toRow(TreatmentItem item) {
            return new ItemRecord(
                    item.getId(), item.getName(), item.isSelected(), item.isSuspended(), item.isSynced(),
                    item.isAvailable(), item.getTag(), item.isLocked()
            );
        }

        private TreatmentItem fromRow(ItemRecord itemRecord, TreatmentItem item) {
            FormGroup group = new FormGroup();
            group.setIdentifier(itemRecord.getId());
            group.setSynced(itemRecord.isSynced());
            group.setName(itemRecord.getName());
            group.setSelected(itemRecord.isSelected());
            // flagL and flagM are always opposites. A suspended row yields flagL false and flagM
            // true, and a non-suspended row yields the reverse.
            group.setFlagL(!itemRecord.isSuspended());
            group.setFlagM(itemRecord.isSuspended());
            group.setExpanded(item == null || !item.isSuspended());
            group.setAvailable(itemRecord.isAvailable());
            group.setTag(itemRecord.getTag());
            group.setLocked(itemRecord.isLocked());
            return group;
        }
    }

    private final CasiopeaPetitionElementsDataRoomDatabase database;

    /**
     * Keys are the exact runtime classes. An instance of a subclass of MedicalNode or FormGroup
     * finds no entry, because lookups use getClass.
     */
    private final Map actions;
    private final PreferencesStore preferences;
    /**
     * These suffixes are joined onto the three-key prefix to form preference keys in
     * sharedPreferences7.
     */
    private final String scribeErrorKey = "ScribeError";
    private final String petitionKey = "Petition";
    private final String questionKey = "Question";
    private final String priorityKey = "Priority";
    private final String dateOrderKey = "DateOrder";
    private final String reasonKey = "Reason";

    public PetitionRepository(
            CasiopeaPetitionElementsDataRoomDatabase database,
            PetitionAction petitionAction,
            QuestionAction questionAction,
            PreferencesStore preferences
    ) {
        this.database = database;
        this.preferences = preferences;
        this.actions = new HashMap<>();
        // Only these two classes are registered. actionFor throws a RuntimeException for any other
        // class, while loadExistence throws DataSourceException with DATA_SET_ERROR.
        actions.put(MedicalNode.class, petitionAction);
        actions.put(FormGroup.class, questionAction);
    }

    private ItemAction actionOf(TreatmentItem item) {
        return actionFor(item.getClass());
    }

    private ItemAction actionFor(Class itemClass) {
        ItemAction openAction = (ItemAction) actions.get(itemClass);
        if (openAction == null) {
            throw new RuntimeException("No suitable database action in " + PetitionRepository.class.getName());
        }
        return openAction;
    }

    public List listTree(TreatmentItem item) {
        // A null item reads the whole top level; otherwise it reads the subtree under the item,
        // all within one database transaction.
        return database.runInTransaction(() -> fetchChildren(item));
    }

    private List fetchChildren(TreatmentItem item) {
        return collectChildren(item);
    }

    public void insertTreeAsync(TreatmentItem treatmentItem) {
        // The whole insert runs in one transaction, so an exception part-way rolls back the rows
        // and links already written.
        database.runInTransaction(() -> insertRoot(treatmentItem));
    }

    private Void insertRoot(TreatmentItem item) {
        return insertTree(item);
    }

    public void insertAllAsync(List itemEntries) {
        database.runInTransaction(() -> insertAll(itemEntries));
    }

    private Void insertAll(List itemEntries) {
        // Every entry must be a TreatmentItem. Each is inserted as its own root, and an entry
        // whose root is already stored is skipped together with its children.
        itemEntries.stream().forEach(entry -> insertTree((TreatmentItem) entry));
        return null;
    }

    public List loadPetitions() {
        return actionFor(MedicalNode.class).listAll();
    }

    public List listAllPetitions() {
        ItemAction itemAction = (ItemAction) actions.get(MedicalNode.class);
        return itemAction.listCached();
    }

    static boolean isNotRootItem(TreatmentItem item) {
        return !item.isRoot();
    }

    private List collectChildren(TreatmentItem item) {
        // Finds the links whose parent is the item's id, or "0a" for the top level, and resolves
        // each to an item; groups are filled recursively through loadMembers.
        List rows = loadRows(idOrRoot(item));
        List children = new ArrayList();
        rows.stream().forEach(link -> addLinkedItem(item, children, (ChangeBase) link));
        // Only the top-level read flattens. For example, a top level of [non-suspended group G
        // holding A and B, node C] becomes [A, B, C] before sortByKind.
        return CollectionUtils.sortByKind(item == null ? copyList(children) : children);
    }

    // Groups that are not suspended are replaced by their children.
    private static void addFlattened(List output, TreatmentItem item) {
        if (item instanceof FormGroup && !item.isSuspended()) {
            output.addAll(item.getChildren());
        } else {
            output.add(item);
        }
    }

    // Items without a parent are linked under the root id "0a".
    private String idOrRoot(TreatmentItem item) {
        return item == null ? "0a" : item.getId();
    }

    private void saveItem(TreatmentItem parent, TreatmentItem item) {
        // An item that is already stored is not rewritten; instead, its first root link is
        // dropped. For example, node X stored with link X→0a and then saved under group P ends up
        // with the single link X→P.
        boolean exists = (boolean) actionOf(item).exists(item).get(0);
        if (!exists) {
            actionOf(item).insert(item);
        } else {
            removeMatchingLink(item);
        }
        // A link is added even when the item already existed, so saving the same item under a
        // second parent gives it two links. The group flag decides which action resolves the link
        // later.
        database.linkDao().insert(new ChangeBase(item.getId(), idOrRoot(parent), item instanceof FormGroup));
    }

    private Void insertTree(TreatmentItem item) {
        // Only the root is checked. If it is already stored, nothing is written, not even children
        // that are missing.
        if (!(Boolean) actionOf(item).exists(item).get(0)) {
            saveItem(null, item);
            if (!CollectionUtils.isEmptyList(item.getChildren())) {
                saveChildren(item, item.getChildren());
            }
        }
        return null;
    }

    private void saveChildren(TreatmentItem parent, List children) {
        // Depth-first: each child and its whole subtree are saved before the next sibling.
        // Children must be TreatmentItem instances.
        for (TreatmentItem child : (List<TreatmentItem>) children) {
            saveItem(parent, child);
            if (!CollectionUtils.isEmptyList(child.getChildren())) {
                saveChildren(child, child.getChildren());
            }
        }
    }

    private void removeMatchingLink(TreatmentItem item) {
        ChangeBase link = (ChangeBase) CollectionUtil.findFirst(
                loadLinksOf(item),
                given -> isRootLink((ChangeBase) given)
        );
        if (link != null) {
            database.linkDao().delete(link);
        }
    }

    public void deleteItems(List items) {
        for (Object item : items) {
            deleteItem((TreatmentItem) item);
        }
    }

    private static boolean isRootLink(ChangeBase link) {
        return link.getParentId().equals("0a");
    }

    private Void deleteInScope(TreatmentItem item) {
        deleteItem(item);
        return null;
    }

    private void deleteItem(TreatmentItem item) {
        // Order matters. The item's row goes first, then the descendants reached through links
        // where it is the parent, and last the links where it is the child, which also removes
        // each non-root parent group.
        actionOf(item).delete(item);
        deleteRecursive(item);
        deleteChildLinks(item);
    }

    private void deleteRecursive(TreatmentItem item) {
        List links = loadChildrenOf(item);
        for (ChangeBase link : (List<ChangeBase>) links) {
            // A child is deleted only when its single link is this one. A child shared with
            // another parent keeps its row and loses only this link when the rows are deleted
            // below.
            if (hasSingleLink(loadLinks(link.getItemId()))) {
                // A FormGroup carrying only the id is handed to whichever action classOf picks,
                // because that action's delete builds its row from the object passed in.
                actionFor(classOf(link)).delete(new FormGroup(link.getItemId()));
                if (link.isGroup()) {
                    deleteRecursive(new FormGroup(link.getItemId()));
                }
            }
        }
        // Removes all link rows under this item, including links to shared children that were
        // kept.
        deleteRows(links);
    }

    /**
     * Deletes every link where the item is the child. Each of those parents other than the root is
     * then removed through removeChildren.
     */
    private void deleteChildLinks(TreatmentItem item) {
        List links = loadLinksOf(item);
        deleteRows(links);
        removeChildren(item, links);
    }

    private void removeChildren(TreatmentItem parent, List links) {
        for (ChangeBase link : (List<ChangeBase>) links) {
            if (!isRootLink(link)) {
                removeLinkRecursive(parent, link);
            }
        }
    }

    private void removeLinkRecursive(TreatmentItem parent, ChangeBase link) {
        // Siblings in the parent group are moved to the top level before the group's links are
        // deleted, and then the group row is removed. For example, deleting X from group G, which
        // sits at the root and also holds Y, relinks Y to "0a", removes the link Y→G and the row
        // for G, and then deletes G's lone root link.
        List links = loadRows(link.getParentId());
        detachAll(parent, links);
        deleteRows(links);
        actionFor(FormGroup.class).delete(new FormGroup(link.getParentId()));
        List groups = loadLinks(link.getParentId());
        // If the group hung only at the root, its root link is dropped. Otherwise each of its
        // non-root parents is processed the same way, climbing upward. An empty list matches
        // neither case and ends the climb.
        if (hasOnlyRootLink(groups)) {
            deleteRows(groups);
        } else {
            removeChildren(new FormGroup(link.getParentId()), groups);
        }
    }

    private void detachLink(TreatmentItem parent, ChangeBase link) {
        // The item being deleted is skipped, so it is not relinked to the root.
        if (!link.getItemId().equals(parent.getId())) {
            database.linkDao().insert(new ChangeBase(link.getItemId(), "0a", link.isGroup()));
        }
    }

    private void detachAll(TreatmentItem parent, List links) {
        for (ChangeBase link : (List<ChangeBase>) links) {
            detachLink(parent, link);
        }
    }

    void addLinkedItem(TreatmentItem parent, List output, ChangeBase link) {
        // The link's group flag picks the action. A link whose row is missing adds nothing to the
        // output.
        TreatmentItem item = actionFor(classOf(link)).findMatching(link.getItemId(), parent);
        if (item != null) {
            output.add(item);
            loadMembers(item);
        }
    }

    private void loadMembers(TreatmentItem item) {
        // Recursion stops at MedicalNode items; only groups load their own linked children, with
        // one link query per group.
        if (item instanceof FormGroup) {
            ((FormGroup) item).setMembers(collectChildren(item));
        }
    }

    private boolean hasSingleLink(List links) {
        // A null list counts as not single, so the child's row is kept.
        return links != null && links.size() == 1;
    }

    private boolean hasOnlyRootLink(List links) {
        return links.size() == 1 && ((ChangeBase) links.get(0)).getParentId().equals("0a");
    }

    private Class classOf(ChangeBase link) {
        return link.isGroup() ? FormGroup.class : MedicalNode.class;
    }

    public void clearDatabase() {
        database.clearAllTables();
    }

    public int countItems() {
        // Counts petition rows only; question rows are not included.
        return database.petitionDao().count();
    }

    public List loadExistence(TreatmentItem item) throws DataSourceException {
        ItemAction action = (ItemAction) actions.get(item.getClass());
        if (action == null) {
            throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        }
        return action.exists(item);
    }

    private List loadChildrenOf(TreatmentItem item) {
        return loadRows(item.getId());
    }

    private List loadRows(String parentId) {
        // Returns the link rows for a parent id, in the order the DAO query gives, before
        // collectChildren sorts them.
        return database.linkDao().findAllByColumn2Ordered(parentId);
    }

    private List loadLinksOf(TreatmentItem item) {
        return loadLinks(item.getId());
    }

    private List loadLinks(String itemId) {
        // Returns the links in which the given id is the child.
        return database.linkDao().findAllByColumn1(itemId);
    }

    private void deleteRows(List links) {
        database.linkDao().deleteAll(links);
    }

    private List copyList(List list) {
        List copy = new ArrayList();
        list.stream().forEach(value -> addFlattened(copy, (TreatmentItem) value));
        return copy;
    }

    public void clearCache() {
        // Clears only the petition table, leaving question and link rows in place.
        database.petitionDao().clearTable();
    }

    public int countRows() {
        // Loads the active rows and counts them in memory.
        return database.petitionDao().getActive().size();
    }

    public PetitionSnapshot loadSnapshot(
            String key1, String key2, String key3, boolean requireScribe
    ) throws DataSourceException {
        // When requireScribe is true and a scribe error was marked for these three keys, nothing
        // is read and null is returned, so callers must handle null.
        if (requireScribe && preferences.getBoolean(
                "sharedPreferences7",
                PatientDetailParamsBuilder.joinWithUnderscore(key1, key2, key3, scribeErrorKey),
                false
            )
        ) {
            return null;
        } else {
            String prefix = PatientDetailParamsBuilder.joinWithUnderscore(key1, key2, key3);
            // Collects every value found for the prefix plus "Petition". savePetition writes one
            // key per id, so several ids come back as a list.
            List petitionIds = preferences.findValuesByKey(
                    "sharedPreferences7",
                    PatientDetailParamsBuilder.joinWithUnderscore(prefix, petitionKey)
            );
            List questions = loadQuestions(prefix);
            String priority = preferences.getString("sharedPreferences7", PatientDetailParamsBuilder.joinWithUnderscore(prefix, priorityKey));
            // Null when no date was saved; otherwise the stored ISO date string is parsed back
            // into a Calendar.
            Calendar dateOrder = loadDateOrder(prefix);
            String reason = preferences.getString("sharedPreferences7", PatientDetailParamsBuilder.joinWithUnderscore(prefix, reasonKey));
            return new PetitionSnapshot(petitionIds, questions, priority, dateOrder, reason);
        }
    }

    public void markScribeError(String key1, String key2, String key3) {
        // Stores true under the three keys plus "ScribeError"; after this, loadSnapshot with
        // requireScribe returns null for those keys.
        preferences.putBoolean("sharedPreferences7", PatientDetailParamsBuilder.joinWithUnderscore(key1, key2, key3, scribeErrorKey), true);
    }

    public void removeScribeKeys(String key1, String key2, String key3) {
        // Passes the three-key prefix to removeKeysContaining, so keys built from that prefix are
        // targeted together.
        preferences.removeKeysContaining("sharedPreferences7", PatientDetailParamsBuilder.joinWithUnderscore(key1, key2, key3));
    }

    public void clearSettings() {
        preferences.clearFile("sharedPreferences6");
    }

    public Map loadSettings() {
        // Settings use the sharedPreferences6 file, while snapshot values use sharedPreferences7.
        return preferences.getAll("sharedPreferences6");
    }

    public void savePetition(
            PetitionSnapshot snapshot, String key1, String key2, String key3
    ) {
        String prefix = PatientDetailParamsBuilder.joinWithUnderscore(key1, key2, key3);
        // Empty lists, empty strings and a null date are skipped, so values saved earlier under
        // the prefix are left in place rather than cleared.
        if (!CollectionUtils.isEmptyList(snapshot.getPetitionIds())) {
            for (String petitionId : (List<String>) snapshot.getPetitionIds()) {
                // The id leads the key so each petition gets its own entry, and the stored value
                // is the id itself.
                preferences.putString(
                        "sharedPreferences7",
                        PatientDetailParamsBuilder.joinWithUnderscore(petitionId, prefix, petitionKey),
                        petitionId
                );
            }
        }
        if (!CollectionUtils.isEmptyList(snapshot.getQuestions())) {
            for (SelectOption question : (List<SelectOption>) snapshot.getQuestions()) {
                preferences.putString(
                        "sharedPreferences7",
                        PatientDetailParamsBuilder.joinWithUnderscore(question.getId(), prefix, questionKey),
                        PatientDetailParamsBuilder.joinWithUnderscore(question.getId(), question.getLabel())
                );
            }
        }
        if (!StringUtils.isEmpty(snapshot.getPriority())) {
            preferences.putString("sharedPreferences7", PatientDetailParamsBuilder.joinWithUnderscore(prefix, priorityKey), snapshot.getPriority());
        }
        if (snapshot.getDateOrder() != null) {
            // Written with the zone-less ISO 8601 date pattern that loadDateOrder parses with.
            preferences.putString(
                    "sharedPreferences7",
                    PatientDetailParamsBuilder.joinWithUnderscore(prefix, dateOrderKey),
                    CalendarUtils.format2(
                            DateFormatPattern.ISO8601_NO_ZONE_DATE,
                            snapshot.getDateOrder().getTime()
                    )
            );
        }
        if (!StringUtils.isEmpty(snapshot.getReason())) {
            preferences.putString("sharedPreferences7", PatientDetailParamsBuilder.joinWithUnderscore(prefix, reasonKey), snapshot.getReason());
        }
    }

    // Stored question values have the form "<id>_<label>".
    private List loadQuestions(String prefix) {
        List questions = new ArrayList();
        for (String entry : (List<String>) (List) preferences.findValuesByKey(
                "sharedPreferences7",
                PatientDetailParamsBuilder.joinWithUnderscore(prefix, questionKey)
        )) {
            // Only the first two parts are used. A label "left_arm" stored as "7_left_arm" reads
            // back as "left", and an entry without "_" throws ArrayIndexOutOfBoundsException.
            String[] parts = entry.split("_");
            questions.add(new SelectOption(parts[0], parts[1]));
        }
        return questions;
    }

    private Calendar loadDateOrder(String prefix) throws DataSourceException {
        String rawValue = preferences.getString("sharedPreferences7", PatientDetailParamsBuilder.joinWithUnderscore(prefix, dateOrderKey));
        return StringUtils.isEmpty(rawValue) ? null : CalendarUtils.parseCalendar(
                DateFormatPattern.ISO8601_NO_ZONE_DATE,
                rawValue
        );
    }

    public void saveSettings(Map settings) {
        for (String key : ((Set<String>) settings.keySet())) {
            // Every value must be a String; any other type fails the cast with ClassCastException.
            // Keys that are not in the map keep their stored values.
            preferences.putString("sharedPreferences6", key, (String) settings.get(key));
        }
    }

    // Deletes every root item of the stored tree.
    public void removeMatchingPetitions() {
        // Reads the flattened top level, so members of non-suspended groups are listed and deleted
        // if they are roots, while those groups themselves are absent.
        List items = listTree(null);
        items.removeIf(item -> isNotRootItem((TreatmentItem) item));
        deleteItems(items);
    }

    public void deleteItemAsync(TreatmentItem item) {
        // Deletes the item, its exclusively owned descendants and its non-root parent groups in
        // one transaction.
        database.runInTransaction(() -> deleteInScope(item));
    }
}
