/*
 * Stores and reloads a tree of TreatmentItem nodes through a Room database. Folders (FormGroup) go
 * to folderDao, files (MedicalNode) go to fileDao, and each parent-child link is a PetitionChange
 * row in changeDao. A top-level node's link row has the parent id "0a". syncNode records a new
 * node and then its whole subtree depth-first. applyChanges runs a ChangeApplier over a list and
 * saves sub-items in one transaction. listChildren reads link rows by parent id and hands them to
 * a ChildCollector. applyChange loads a link's target by its folder flag and attaches a folder's
 * children through the same lookup.
 */
package app.model;

import com.zenvemex.iycp.data.local_data_source.CasiopeaPetitionElementsDataRoomDatabase;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.CollectionUtil;
import app.mapper.ItemMapper;
import app.model3.FormGroup;
import app.model3.MedicalNode;
import app.model3.TreatmentItem;
import app.util2.CollectionUtils;

public class PetitionSync {

    /**
     * Per-type storage operations. The rest of PetitionSync reaches fileDao and folderDao only
     * through these, choosing an implementation by the node's runtime class.
     */
    private interface ItemActions {
        void save(TreatmentItem note);
        List loadAll();
        TreatmentItem loadById(String id, TreatmentItem parent);
        boolean exists(TreatmentItem note);
    }

    public static class FolderActions implements ItemActions {
        private final CasiopeaPetitionElementsDataRoomDatabase database;
        public FolderActions(CasiopeaPetitionElementsDataRoomDatabase database) {
            this.database = database;
        }

        @Override
        public boolean exists(TreatmentItem note) {
            // A node counts as stored when a folder row with its id exists, whatever that row's
            // other values are.
            return database.folderDao().selectById(note.getId()) != null;
        }

        private FolderRow toFolderRow(TreatmentItem note) {
            return new FolderRow(
                    note.getId(),
                    note.getName(),
                    note.isSelected(),
                    note.isSuspended(),
                    note.isSynced(),
                    note.isAvailable(),
                    note.getTag(),
                    note.isLocked()
            );
        }

        /**
         * flagL is the inverse of the row's suspended flag, and editable equals it. expanded is
         * true for a top-level load (parent null) or under a parent that is not suspended.
         * Example: a suspended row under a suspended parent gives flagL false, editable true and
         * expanded false.
         */
        private TreatmentItem fromFolderRow(FolderRow row, TreatmentItem parent) {
            FormGroup note = new FormGroup();
            note.setIdentifier(row.getId());
            note.setSynced(row.isSynced());
            note.setName(row.getName());
            note.setSelected(row.isSelected());
            note.setFlagL(!row.isSuspended());
            note.setEditable(row.isSuspended());
            note.setExpanded( parent == null || !parent.isSuspended() );
            note.setAvailable(row.isAvailable());
            note.setTag(row.getTag());
            note.setLocked(row.isLocked());

            return note;
        }

        @Override public void save(TreatmentItem note) {
            database.folderDao().insert( toFolderRow( note ) );
        }

        @Override public List loadAll() {
            // Listing every folder is not supported. Of the two implementations, only FileActions
            // implements loadAll.
            throw new UnsupportedOperationException();
        }

        @Override public TreatmentItem loadById(String id, TreatmentItem parent) {
            FolderRow row = database.folderDao().selectById(id);
            // A missing row yields null, which applyChange treats as nothing to add.
            return row == null ? null : fromFolderRow(row, parent);
        }
    }
    public static class FileActions implements ItemActions {

        private final CasiopeaPetitionElementsDataRoomDatabase database;
        public FileActions(CasiopeaPetitionElementsDataRoomDatabase database) {
            this.database = database;
        }

        @Override
        public boolean exists(TreatmentItem note) {
            return database.fileDao().selectById(note.getId()) != null;
        }

        /**
         * Packs the node positionally into the PetitionView constructor. The id goes into the
         * view's name slot and the name into its petitionId slot. isEditable fills enabled and
         * isActive fills editable. synced fills starred, available fills pinned, tag fills
         * thumbnailUrl and locked fills archived. checked records whether getSubItems was
         * non-null, and comment is null.
         */
        private PetitionView toFileRow(TreatmentItem note) {
            return new PetitionView(
                    note.getId(),
                    note.getName(),
                    note.isSelected(),
                    note.isEditable(),
                    note.isActive(),
                    note.getNotes(),
                    note.isSynced(),
                    note.isAvailable(),
                    note.getTag(),
                    note.isLocked(),
                    note.getSubItems() != null,
                    note.isVisible(),
                    null
            );
        }

        /**
         * Reverses toFileRow. getComment returns the view's name field, which holds the id, and
         * getPetitionId holds the name, so a saved node keeps its id and name. Example: a node
         * with id "7" and name "x" is written as name "7" and petitionId "x", and read back as
         * identifier "7" and name "x".
         */
        private TreatmentItem fromFileRow(PetitionView row, TreatmentItem parent) {
            MedicalNode note = new MedicalNode();
            note.setIdentifier(row.getComment());
            note.setSynced(row.getStarred());
            note.setName(row.getPetitionId());
            note.setSelected(row.getSelected());
            note.setEditable(row.getEnabled());
            note.setExpanded( parent == null || !parent.isSuspended() );
            note.setActive(row.getEditable());
            note.setNotes(row.getDescription());
            note.setAvailable(row.getPinned());
            note.setTag(row.getThumbnailUrl());
            note.setLocked(row.getArchived());
            note.setVisible(row.getOpen());
            return note;
        }

        @Override public void save(TreatmentItem note) {
            database.fileDao().insert( toFileRow( note ) );
        }

        @Override
        public List loadAll() {
            // Each row is converted with a null parent, so every file comes back expanded and
            // without children, since only loadById attaches children.
            List<PetitionView> rows = database.fileDao().selectAll();
            List<TreatmentItem> importantNotes = new ArrayList<>();
            for (PetitionView row: rows) {
                importantNotes.add( fromFileRow(row, null) );
            }
            return importantNotes;
        }

        @Override public TreatmentItem loadById(String id, TreatmentItem parent) {
            PetitionView row = database.fileDao().selectById(id);
            if (row == null)
                return null;

            TreatmentItem note = fromFileRow(row, parent);
            // checked is true when the node had a non-null sub-item list at save time. Only then
            // are children set, built by ItemMapper from every row that elementDao.getAll returns.
            if (row.getChecked()) {
                List eles = database.elementDao().getAll();
                ItemMapper itemMapper = new ItemMapper();
                List<TreatmentItem> listNotes = itemMapper.toDomainList ( eles );
                ((MedicalNode) note).setChildren(listNotes);
            }
            return note;
        }
    }

    //region fields

    private final Map actions;
    private final CasiopeaPetitionElementsDataRoomDatabase database;

    //endregion
    //region creation

    public PetitionSync(CasiopeaPetitionElementsDataRoomDatabase database, FileActions fileActions, FolderActions folderActions) {
        this.database = database;

        // Keys are exact classes. Lookups by getClass match only MedicalNode or FormGroup itself,
        // so any other class, subclasses included, makes actionForType throw.
        this.actions = new HashMap<Class<?>, ItemActions>();
        this.actions.put( MedicalNode.class, fileActions);
        this.actions.put( FormGroup.class, folderActions);

    }

    //endregion
    //region public api

    public void applyChanges( List changes) {

        // Both steps run inside one Room transaction, so an exception from either leaves neither
        // set of writes committed.
        database.runInTransaction(() -> {
            applyEach(changes);

            // Every change's sub-items are saved (saveNodes skips a null or empty list), inside the
            // same transaction.
            for (Object item : changes)
                saveNodes( ((TreatmentItem) item).getSubItems() );
        });
    }

    public void flush() {
        // Room's clearAllTables deletes the rows of every table in the database, not only the
        // tables this class writes.
        database.clearAllTables();
    }

    public List listAllFiles() {
        // Only files can be listed this way. The folder actions throw from loadAll.
        return actionForType( MedicalNode.class ).loadAll();
    }

    public List listChildrenSafe(TreatmentItem parent) {
        // Runs the recursive read of link rows and their targets inside one transaction and
        // returns its list.
        return database.runInTransaction(() -> listChildren(parent));
    }

    // static forwards to the private helpers
    public static void addConvertedItem(List list, TreatmentItem note) {
        addConverted(list, note);
    }

    public static void applyChangeFor(PetitionSync sync, TreatmentItem parent, List list, PetitionChange change) {
        // Lets code holding a PetitionSync run the private applyChange for one link row.
        sync.applyChange(parent, list, change);
    }

    public static boolean containsNestedItems(TreatmentItem note) {
        return hasNestedItems(note);
    }

    public static Void syncNodeFor(PetitionSync sync, TreatmentItem note) {
        return sync.syncNode(note);
    }

    public static void addExpandedItem(List list, TreatmentItem note) {
        addExpanded(list, note);
    }

    //endregion
    //region private actions

    private List listChildren(TreatmentItem parent) {
        return queryChildren(parent);
    }

    private static boolean isRootChange(PetitionChange change) {
        // True when the link's parent id is the root marker that idOrRoot writes for a null
        // parent. A null parent id would throw here.
        return change.getParentId().equals("0a");
    }

    private void applyChange(TreatmentItem parent, List list, PetitionChange change) {
        // The row's folder flag picks the node class and so the actions. If the target row is
        // gone, loadById returns null and nothing is added.
        TreatmentItem note = actionForType(nodeTypeOf(change)).loadById(change.getTargetId(), parent);
        if (note != null) {
            list.add(note);
            // Children are attached after the node is already in the list, and only folders
            // receive any here.
            attachChildren(note);
        }
    }

    private static void addExpanded(List list, TreatmentItem note) {
        // A folder that is not suspended is replaced by its children, flattening one level. A
        // suspended folder or any file is added as itself. Example: an open folder with two
        // children adds two entries, not three.
        if (note instanceof FormGroup && !note.isSuspended()) {
            list.addAll(note.getChildren());
            return;
        }
        list.add(note);
    }

    private static void addConverted(List list, TreatmentItem note) {
        ItemMapper itemMapper = new ItemMapper();
        // A new ItemMapper converts each node, and the list receives the converted value, not the
        // node.
        list.add( itemMapper.toRemote( note ) );
    }

    private List copyMatching(List list) {
        List<TreatmentItem> copy = new ArrayList<>();
        // Each element is passed to a ListCollector that writes into the fresh list. queryChildren
        // uses this only for the root listing.
        list.stream().forEach( new ListCollector(copy) );
        return copy;
    }

    private void recordChange(TreatmentItem parent, TreatmentItem note) {
        ItemActions itemActions = actionForNode(note);
        // A node not yet stored is saved first. An existing node instead loses its root link, so
        // once it is recorded under a parent it no longer appears in the top-level listing.
        if (!itemActions.exists(note)) {
            itemActions.save(note);
        }
        else {
            removeStaleChange(note);
        }

        // A link row is inserted in both branches. It carries the parent's id, or the root marker
        // when the parent is null, and a folder flag taken from the node's class.
        database.changeDao().insert(
                new PetitionChange(
                        note.getId(),
                        idOrRoot(parent),
                        note instanceof FormGroup
                )
        );
    }

    private void saveNodes(List<TreatmentItem> notes) {

        // A null or empty list returns before anything touches the database.
        if (CollectionUtils.isEmptyList(notes))
            return;

        List rows = new ArrayList<>();
        // PendingCollector decides which nodes produce rows. If it adds none, no insert is made.
        notes.forEach(new PendingCollector(rows));

        boolean isNotEmpty = !rows.isEmpty();
        if (!isNotEmpty) return;

        database.elementDao().insertAll(rows);

    }

    private Void syncNode(TreatmentItem note) {
        // Only a node that is not yet stored is recorded. An already stored node is left as it is,
        // together with its whole subtree.
        if (!actionForNode(note).exists(note)) {
            // A null parent makes the node a top-level entry linked to the root marker.
            recordChange( null, note );
            if (!CollectionUtils.isEmptyList(note.getChildren()))
                recordTree(note, note.getChildren());
        }
        return null;
    }

    private void recordTree(TreatmentItem parent, List<TreatmentItem> children) {
        // Depth-first: each child's link row is written before its own children's, and the
        // recursion goes as deep as the subtree.
        for (TreatmentItem child: children) {
            recordChange(parent, child);
            if (!CollectionUtils.isEmptyList(child.getChildren()))
                recordTree(child, child.getChildren());
        }
    }

    private void attachChildren(TreatmentItem note) {
        // Files get no members here. Their children come from elementDao in FileActions.loadById.
        if (note instanceof FormGroup)
            ((FormGroup)note).setMembers( queryChildren(note) );
    }

    private List queryRowsByParent(String parentId) {
        return database.changeDao().findAllByKey( parentId );
    }

    private List queryRowsByTarget(String targetId) {
        // Matches rows on the target id through the DAO's findAllByPrefix query.
        return database.changeDao().findAllByPrefix( targetId );
    }

    private List queryRowsOf(TreatmentItem note) {
        return queryRowsByTarget( note.getId() );
    }

    private void removeStaleChange(TreatmentItem note) {
        // CollectionUtil.find looks among this node's link rows for one whose parent is the root
        // marker. Only that row is deleted, and links to other parents stay.
        PetitionChange change = (PetitionChange) CollectionUtil.find(
                queryRowsOf(note),
                object -> isRootChange((PetitionChange) object)
        );

        if (change != null) {
            database.changeDao().delete(change);
        }
    }

    //endregion
    //region private helpers

    private ItemActions actionForType( Class<?> type) {
        ItemActions itemActions = (ItemActions) actions.get(type);
        if (itemActions == null) {
            // Reached for any node class other than exactly MedicalNode or FormGroup.
            throw new RuntimeException("No suitable database action in " + PetitionSync.class.getName());

        }
        return itemActions;
    }

    private ItemActions actionForNode(TreatmentItem note) {
        return actionForType( note.getClass() );
    }

    private String idOrRoot( TreatmentItem note) {
        // The root marker written for a null parent is the same value isRootChange tests for.
        return note == null ? "0a" : note.getId();
    }

    private Class nodeTypeOf(PetitionChange change) {
        // Maps the stored folder flag back to the class that recordChange derived it from.
        return change.isFolder() ? FormGroup.class : MedicalNode.class;
    }

    private List queryChildren(TreatmentItem parent) {
        List<PetitionChange> changes = queryRowsByParent( idOrRoot(parent) );

        List<TreatmentItem> result = new ArrayList<>();
        changes.stream().forEach( new ChildCollector(this, parent, result) );

        // The root listing (parent null) first goes through copyMatching. Both cases are then
        // ordered by CollectionUtils.sortByKind.
        return CollectionUtils.sortByKind(parent == null ? copyMatching(result) : result);
    }

    //endregion
    //region private utils

    private Void applyEach(List changes) {
        // Hands each element, in list order, to a ChangeApplier bound to this instance.
        changes.stream().forEach( new ChangeApplier(this) );
        return null;
    }

    private static boolean hasNestedItems(TreatmentItem note) {
        // Non-null is enough, so an empty sub-item list still counts as nested items.
        return note.getSubItems() != null;
    }

    //endregion
}
