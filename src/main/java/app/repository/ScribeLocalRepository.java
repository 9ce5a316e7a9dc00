/*
 * Keeps scribe form drafts and their link rows in a local database, manages temporary session
 * files through ScribeTempStore, and cleans up directories on disk. The scribe DAO stores drafts
 * as Entry rows, and the task DAO stores links as ScribeLinkEntity rows, which are joined to
 * drafts by the draft name. FormDraftMapper and SelectionMapper convert between rows and models,
 * and form references are hashed with CryptoHelper before lookups. The static helpers back
 * FilePrefixPredicate and FileDeleteConsumer.
 */
package app.repository;

import app.events.CryptoHelper;
import app.mapper.FormDraft;
import app.mapper.FormDraftMapper;
import app.mapper.SelectionMapper;
import app.model.Entry;
import app.model.ScribeLinkEntity;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.QueryResult;

import com.zenvemex.iycp.data.local_data_source.ScribeDataDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Arrays;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScribeLocalRepository {
    ScribeDataDatabase database;
    FormDraftMapper mapper;
    SelectionMapper converter;
    CryptoHelper cipher;
    ScribeTempStore syncService;

    /**
     * The constructor assigns nothing, so all five fields must be set before any instance method
     * is called.
     */
    ScribeLocalRepository() {}

    public static boolean isEmptyDirWithPrefix(String prefix, File file) {
        return checkEmptyDirWithPrefix(prefix, file);
    }

    public static void deleteFile(File file) {
        removeFile(file);
    }

    /**
     * All must hold: the name starts with the prefix, and the listing is non-null and empty.
     */
    private static boolean checkEmptyDirWithPrefix(String prefix, File file) {
        if (!file.getName().startsWith(prefix)) {
            return false;
        }
        String[] children = file.list();
        return children != null && children.length == 0;
    }

    private static void removeFile(File file) {
        file.delete();
    }

    /**
     * Drafts built here get null as the second mapper argument and have no links attached, unlike
     * those from findItem.
     */
    private List toDomainList(List entities) {
        List result = new ArrayList<>();
        for (Entry entity : (List<Entry>) entities) {
            result.add(mapper.toDraft(entity, null));
        }
        return result;
    }

    public void cancelSync(String key) {
        syncService.removeFile(key);
    }

    /**
     * Direct children are deleted only when no draft is given. With a draft, or when the path
     * cannot be listed, nothing happens, and File.delete does not remove subdirectories that are
     * not empty.
     */
    public void clearDirectory(FormDraft formDraft, String directory) {
        File path = new File(directory);
        if (formDraft == null) {
            if (path.listFiles() != null) {
                File[] files = path.listFiles();
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    public void deleteMatching(String directory, String prefix) {
        // Only direct children that are empty directories with names starting with the prefix are
        // deleted; files and non-empty directories are left in place.
        Arrays.stream(new File(directory).listFiles())
                .filter(new FilePrefixPredicate(prefix))
                .forEach(new FileDeleteConsumer());
    }

    public void deleteEntry(long id) {
        database.getScribeDao().deleteBefore(id);
    }

    public void stopSync() {
        syncService.clearTempFiles();
    }

    /**
     * The draft row is inserted first, then any link rows stored under the draft's name are
     * dropped, so the saved draft starts with no links.
     */
    public void saveItem(FormDraft formDraft) throws DataSourceException {
        database.getScribeDao().insert(mapper.toDto(formDraft));
        database.getScribeTaskDao().deleteByName(formDraft.getName());
    }

    /**
     * Each entry costs one link query, and removal goes through the iterator, so the DAO must
     * return a mutable list.
     */
    public List getPendingItems(long result) {
        List entities = database.getScribeDao().getBefore(result);
        Iterator it = entities.iterator();
        // Only entries without links are kept.
        while (it.hasNext()) {
            if (!getLinks(((Entry) it.next()).getColumn1()).isEmpty()) {
                it.remove();
            }
        }
        return toDomainList(entities);
    }

    public List getSyncedItems(long result) {
        List entities = database.getScribeDao().getSince(result);
        Iterator it = entities.iterator();
        // Only entries that have links are kept.
        while (it.hasNext()) {
            if (getLinks(((Entry) it.next()).getColumn1()).isEmpty()) {
                it.remove();
            }
        }
        return toDomainList(entities);
    }

    /**
     * The reference is hashed for the query, but the plain value goes to the mapper. Returns null
     * when no row matches; otherwise returns the draft with its links loaded by its name.
     */
    public FormDraft findItem(String splitType, String splitParam, String profileId, String formParam, String formReference) throws DataSourceException {
        Entry entity = database.getScribeDao()
                .find(splitType, splitParam, profileId, formParam, cipher.hashString(formReference));
        FormDraft formDraft = null;
        if (entity != null) {
            formDraft = mapper.toDraft(entity, formReference);
            formDraft.setItems(getLinks(formDraft.getName()));
        }
        return formDraft;
    }

    public List getLinks(String item) {
        List entities = database.getScribeTaskDao().getByName(item);
        List result = new ArrayList<>();
        for (ScribeLinkEntity entity : (List<ScribeLinkEntity>) entities) {
            result.add(converter.toItem(entity));
        }
        return result;
    }

    public QueryResult createSession(FormField formId, String value, Encounter itemList) throws DataSourceException {
        return syncService.loadTempData(formId, value, itemList);
    }

    public void updateItem(FormDraft formDraft) throws DataSourceException {
        database.getScribeDao().update(mapper.toDto(formDraft));
    }

    public void updateSession(FormField formId, String key, Encounter value, QueryResult cacheKey) throws DataSourceException {
        syncService.saveTempData(formId, key, value, cacheKey);
    }

    public void insertLink(String item, int index, int indexInSteps) {
        database.getScribeTaskDao().insert(converter.createKey(item, index, indexInSteps));
    }

    public void updateMetadata(FormDraft formDraft) {
        // Writes six draft fields through the DAO's insert overload; the draft itself is not
        // converted with the mapper.
        database.getScribeDao().insert(
                formDraft.getPhone(),
                formDraft.getZipCode(),
                formDraft.getCity(),
                formDraft.getAddress(),
                formDraft.getLabel(),
                formDraft.getPriority());
    }

    public void updateEntry(String docNumber, boolean isExternal, String patientName, String splitType, String splitParam, String profileId, String formReference) throws DataSourceException {
        database.getScribeDao()
                .update(docNumber, isExternal, patientName, splitType, splitParam, profileId, cipher.hashString(formReference));
    }

    /**
     * Calls the DAO's remove with the five values and the hashed form reference.
     */
    public void updateRemote(String componentId, String styleType, String styleValue, String elementId, String login, String formReference) throws DataSourceException {
        database.getScribeDao()
                .remove(componentId, styleType, styleValue, elementId, login, cipher.hashString(formReference));
    }

    public void updateLink(String step, int index, int indexInSteps) {
        database.getScribeTaskDao().updateByKey(step, index, indexInSteps);
    }
}
