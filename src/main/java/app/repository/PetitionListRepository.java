/*
 * Fronts petition data from three sources: CategoryTreeFetcher for remote lists and trees,
 * ListCache for cached lists, and PetitionRepository and PetitionSync for the local store and UI
 * state. The favourites, templates, by-category and diagnostics lists go through loadWithStrategy,
 * which reads the cache and, if that list is empty or older than thirty seconds, fetches remotely
 * and writes the result back. Each list kind has an inner ListStrategy that supplies its cache
 * read, remote fetch and cache write. Most other methods forward one call to the store, the UI
 * state or the fetcher.
 */
package app.repository;

import app.model.PetitionRepository;
import app.model.PetitionSync;
import app.model3.Admission;
import app.model3.FormField;
import app.model3.PetitionSnapshot;
import app.model3.TimeSpan;
import app.model3.TreatmentItem;
import app.prescription.ListCache;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PetitionListRepository {

    private final CategoryTreeFetcher petitionRepo;
    private final ListCache listCache;
    private final PetitionRepository localStore;
    private final PetitionSync uiState;
    /**
     * Filled in the constructor with one strategy per ListType, so every get in the load methods
     * finds an entry.
     */
    private final Map<ListType, ListStrategy> loaders;

    public PetitionListRepository(CategoryTreeFetcher petitionRepo, ListCache listCache, PetitionRepository localStore, PetitionSync uiState) {
        this.petitionRepo = petitionRepo;
        this.listCache = listCache;
        this.localStore = localStore;
        this.uiState = uiState;
        this.loaders = new HashMap<>();
        loaders.put(ListType.FAVOURITES, this.new FavouritesStrategy());
        loaders.put(ListType.TEMPLATES, this.new TemplatesStrategy());
        loaders.put(ListType.PETITIONS_BY_CATEGORY, this.new PetitionsStrategy());
        loaders.put(ListType.DIAGNOSTICS_BY_IMAGE_PETITIONS_BY_CATEGORY, this.new DiagnosticsStrategy());
    }

    /**
     * Only the first item's timestamp is checked. For example, a first item stamped 40,000 ms ago
     * exceeds TimeSpan.SECONDS_30 and counts as stale, as does a list that isEmptyList reports
     * empty.
     */
    private boolean isStale(List itemList) {
        return CollectionUtils.isEmptyList(itemList) || Calendar.getInstance().getTimeInMillis() - ((TreatmentItem) itemList.get(0)).getTimestamp() > TimeSpan.SECONDS_30.getMillis();
    }

    private List loadWithStrategy(Admission admission, ListStrategy strategy, boolean forceRefresh, String secondaryId) throws DataSourceException {
        // Invalidation clears the whole ListCache, not only this strategy's list, before the cache
        // read below.
        if (forceRefresh) listCache.invalidate();

        List cachedList = strategy.readCache(admission);
        // A stale or empty cache triggers a remote fetch. The fetched list is stored even when
        // empty, so it reads as stale again on the next call.
        if (isStale(cachedList)) {
            cachedList = strategy.fetchRemote(admission, secondaryId);
            strategy.store(admission, cachedList);
        }
        return cachedList;
    }

    public List fetchAll(FormField formPage) throws DataSourceException {
        return petitionRepo.fetchIdNames(formPage);
    }

    /**
     * The item's current selection state decides the call: selected adds it as a favourite,
     * unselected removes it.
     */
    public void toggleFavourite(String placeId, FormField favouritesUrlModel, TreatmentItem item) {
        if(item.isSelected()) {
            petitionRepo.addFavourite(placeId, favouritesUrlModel, item.getId());
        } else {
            petitionRepo.removeFavourite(placeId, favouritesUrlModel, item.getId());
        }
        // Dropping the cached lists makes the next load refetch them, so they reflect the
        // favourite change.
        listCache.invalidate();
    }

    public PetitionSnapshot fetchSettings(String centerId, String circuitId, String date, boolean verifiedItem) throws DataSourceException {
        return localStore.loadSnapshot(centerId, circuitId, date, verifiedItem);
    }

    public void resetState() {
        // The database is cleared first, then the stored settings through resetCache.
        localStore.clearDatabase();
        resetCache();
    }

    public void clearUiState() {
        uiState.flush();
    }

    public void saveList(List itemList) {
        localStore.insertAllAsync(itemList);
    }

    public void clearStore() {
        localStore.removeMatchingPetitions();
    }

    /**
     * Takes the item out of the petition being built (NodeRemover's removal, TreeUpdater's branch).
     */
    public void storeItem(TreatmentItem item) {
        localStore.deleteItemAsync(item);
    }

    public void clearLocal() {
        localStore.clearCache();
    }

    public void saveMap(Map settingsMap) {
        localStore.saveSettings(settingsMap);
    }

    public void saveEntry(String eoraId, String settingValue, String scribe) {
        localStore.markScribeError(eoraId, settingValue, scribe);
    }

    public void saveTriple(PetitionSnapshot settings, String eoraPage, String layer, String valuePage) {
        localStore.savePetition(settings, eoraPage, layer, valuePage);
    }

    public List loadPetitions(Admission admission, String favouritesId, String itemsId) throws DataSourceException {
        return petitionRepo.loadPetitionList(admission, favouritesId, itemsId);
    }

    public void updateUi(List basicList) {
        uiState.applyChanges(basicList);
    }

    /**
     * Puts the item, with its tree, into the petition being built: a prestation switched on in
     * the list (SectionLoader).
     */
    public void removeItem(TreatmentItem item) {
        localStore.insertTreeAsync(item);
    }

    public void removeList(List listRemove) {
        localStore.deleteItems(listRemove);
    }

    public List getItem(TreatmentItem item) throws DataSourceException {
        return localStore.loadExistence(item);
    }

    public void resetCache() {
        localStore.clearSettings();
    }

    /**
     * Forwards the three values to removeScribeKeys on the local store.
     */
    public void saveSetting(String centerId, String circuitPref, String testVozrastBot) {
        localStore.removeScribeKeys(centerId, circuitPref, testVozrastBot);
    }

    public int countItems() {
        return localStore.countRows();
    }

    public List listItems() {
        return localStore.listAllPetitions();
    }

    public List loadBranch(Admission admission, String favouritesId, String itemsId) throws DataSourceException {
        return petitionRepo.fetchPetitionsByCategory(admission, favouritesId, itemsId);
    }

    public List loadCategoryPage(FormField formPage, String pageId, String stamp) throws DataSourceException {
        return petitionRepo.fetchReasons(formPage, pageId, stamp);
    }

    public TreatmentItem loadNode(Admission admission, String centerId) throws DataSourceException {
        return petitionRepo.loadNode(admission, centerId);
    }

    public int countAll() {
        return localStore.countItems();
    }

    public List loadDiagnostics(Admission admission, boolean refresh, String centerId) throws DataSourceException {
        // The diagnostics cache is keyed by the last episode and the admission's date, unlike the
        // other lists.
        return loadWithStrategy(admission, loaders.get(ListType.DIAGNOSTICS_BY_IMAGE_PETITIONS_BY_CATEGORY), refresh, centerId);
    }

    public List loadFavourites(Admission admission, boolean refresh, String centerId) throws DataSourceException {
        // Favourites come remotely from CategoryTreeFetcher.loadTemplateList when the cache is
        // stale.
        return loadWithStrategy(admission, loaders.get(ListType.FAVOURITES), refresh, centerId);
    }

    public List listUiItems() {
        return uiState.listAllFiles();
    }

    public List getAllStored() {
        return localStore.loadPetitions();
    }

    public List loadPetitionsByCategory(Admission admission, boolean refresh, String centerId) throws DataSourceException {
        return loadWithStrategy(admission, loaders.get(ListType.PETITIONS_BY_CATEGORY), refresh, centerId);
    }

    public List loadSubset(FormField formPage, String categoryId, List values) throws DataSourceException {
        return petitionRepo.fetchSubcategories(formPage, categoryId, values);
    }

    public List loadSubsetAlt(FormField formPage, String categoryId, List values) throws DataSourceException {
        return petitionRepo.fetchFavourites(formPage, categoryId, values);
    }

    public List getUiItem(TreatmentItem item) {
        return uiState.listChildrenSafe(item);
    }

    public Map getMap() {
        return localStore.loadSettings();
    }

    public List getItems(TreatmentItem item) {
        return localStore.listTree(item);
    }

    public List loadTemplates(Admission admission, boolean refresh, String centerId) throws DataSourceException {
        // Templates come remotely from loadTemplateTree, which uses the validated-templates
        // request.
        return loadWithStrategy(admission, loaders.get(ListType.TEMPLATES), refresh, centerId);
    }

    private enum ListType {
        FAVOURITES, TEMPLATES, PETITIONS_BY_CATEGORY, DIAGNOSTICS_BY_IMAGE_PETITIONS_BY_CATEGORY
    }

    /**
     * Caches favourites under the admission's last episode; the remote list already has FormGroup
     * items moved first.
     */
    private class FavouritesStrategy implements ListStrategy {
        @Override
        public void store(Admission admission, List itemList) {
            listCache.saveFavourites(admission.getLastEpisode(), itemList);
        }

        @Override
        public List fetchRemote(Admission admission, String centerId) throws DataSourceException {
            return petitionRepo.loadTemplateList(admission, centerId);
        }

        @Override
        public List readCache(Admission admission) {
            return listCache.readFavourites(admission.getLastEpisode());
        }
    }

    private class TemplatesStrategy implements ListStrategy {
        @Override
        public void store(Admission admission, List itemList) {
            listCache.saveTemplates(admission.getLastEpisode(), itemList);
        }

        @Override
        public List fetchRemote(Admission admission, String centerId) throws DataSourceException {
            return petitionRepo.loadTemplateTree(admission, centerId);
        }

        @Override
        public List readCache(Admission admission) {
            return listCache.readTemplates(admission.getLastEpisode());
        }
    }

    private class PetitionsStrategy implements ListStrategy {
        @Override
        public void store(Admission admission, List itemList) {
            listCache.savePetitions(admission.getLastEpisode(), itemList);
        }

        @Override
        public List fetchRemote(Admission admission, String centerId) throws DataSourceException {
            // Remote loading goes through loadCategoryList, which throws DATA_SET_ERROR for
            // admissions whose required episodes pick an image type.
            return petitionRepo.loadCategoryList(admission, centerId);
        }

        @Override
        public List readCache(Admission admission) {
            return listCache.readPetitions(admission.getLastEpisode());
        }
    }

    private class DiagnosticsStrategy implements ListStrategy {
        @Override
        public void store(Admission admission, List itemList) {
            listCache.saveDiagnostics(admission.getLastEpisode(), admission.getDate(), itemList);
        }

        @Override
        public List fetchRemote(Admission admission, String centerId) throws DataSourceException {
            // Remote loading goes through loadImageList, which throws DATA_SET_ERROR for
            // admissions with no episodes.
            return petitionRepo.loadImageList(admission, centerId);
        }

        @Override
        public List readCache(Admission admission) {
            return listCache.readDiagnostics(admission.getLastEpisode(), admission.getDate());
        }
    }

    /**
     * One cache read, one remote fetch and one cache write per list kind, called by
     * loadWithStrategy in the order readCache, fetchRemote, store.
     */
    private interface ListStrategy {
        void store(Admission admission, List itemList);

        List fetchRemote(Admission admission, String centerId) throws DataSourceException;

        List readCache(Admission admission);
    }
}
