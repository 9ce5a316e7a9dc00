/*
 * Loads prestation lists and trees for an admission from the remote API. Each fetch method makes
 * one PrestationRequests call and wraps a mapper over the page's JsonArrayWrapper payload in a
 * lambda. It hands that lambda, the page and an id to RemoteRequestSource.executeWithResponse. For
 * the list and node loaders, the admission's episodes pick a FetchType, which selects an
 * inner-class loader from one of three maps built in the constructor; those loaders reuse the
 * private load helpers. Category-tree results have the last episode set on the mapper before
 * mapping, and some results are reordered so FormGroup items come first.
 */
package app.repository;

import app.model3.Admission;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.FormGroup;
import app.model3.TreatmentItem;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.data.remote_data_source.AreaResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.ClinicalItemMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.KeyMapper;
import com.zenvemex.iycp.data.remote_data_source.OrderItemMapper;
import com.zenvemex.iycp.data.remote_data_source.PrestationMapper;
import com.zenvemex.iycp.data.remote_data_source.PrestationRequests;
import com.zenvemex.iycp.data.remote_data_source.ProcedureItemMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryTreeFetcher {

    private final PrestationRequests petitionApi;
    private final RemoteRequestSource executor;
    private final OrderItemMapper categoryRemote;
    private final ClinicalItemMapper subcategoryRemote;
    private final AreaResponseMapper completeTreeRemote;
    private final ProcedureItemMapper imageRemote;
    private final PrestationMapper favouritesRemote;
    /**
     * Keyed by the two values pickTreeType can return, and both are registered, so loadNode always
     * finds a loader here.
     */
    private final Map<FetchType, NodeLoader> nodeLoaders;
    /**
     * Holds FETCH_CATEGORY and FETCH_SUBCATEGORY only; when pickFetchType returns an image type,
     * loadCategoryList finds nothing and throws DATA_SET_ERROR.
     */
    private final Map<FetchType, ListLoader> listLoaders;
    /**
     * Holds the two image types only; an admission with no episodes picks FETCH_CATEGORY, so
     * loadImageList throws DATA_SET_ERROR for it.
     */
    private final Map<FetchType, ListLoader> imageListLoaders;

    public CategoryTreeFetcher(PrestationRequests api, RemoteRequestSource executor, OrderItemMapper categoryMapper, ClinicalItemMapper subcategoryMapper, AreaResponseMapper completeTreeMapper, ProcedureItemMapper imageMapper, PrestationMapper favouritesMapper) {
        this.petitionApi = api;
        this.executor = executor;
        this.categoryRemote = categoryMapper;
        this.subcategoryRemote = subcategoryMapper;
        this.completeTreeRemote = completeTreeMapper;
        this.imageRemote = imageMapper;
        this.favouritesRemote = favouritesMapper;

        nodeLoaders = new HashMap<>();
        nodeLoaders.put(FetchType.FETCH_TEMPLATE_COMPLETE_TREE, new TemplateTreeStrategy());
        nodeLoaders.put(FetchType.FETCH_PROFILE_COMPLETE_TREE, new ProfileTreeStrategy());

        listLoaders = new HashMap<>();
        listLoaders.put(FetchType.FETCH_CATEGORY, new CategoryStrategy());
        listLoaders.put(FetchType.FETCH_SUBCATEGORY, new SubcategoryStrategy());

        imageListLoaders = new HashMap<>();
        imageListLoaders.put(FetchType.FETCH_IMAGE_CATEGORY, new ImageCategoryStrategy());
        imageListLoaders.put(FetchType.FETCH_IMAGE_SUBCATEGORY, new ImageSubcategoryStrategy());
    }

    /**
     * True for a null episode list, or for exactly one episode that is not suspended. Two
     * episodes, or an empty list (size 0), give false and lead to the profile tree. The first
     * episode must be a TreatmentItem for the cast to succeed.
     */
    private boolean isTemplateTree(Admission admission) {
        return admission.getEpisodes() == null || (admission.getEpisodes().size() == 1 && !((TreatmentItem) admission.getEpisodes().get(0)).isSuspended());
    }

    private List mapCategories(ResultPage resultPage) throws DataSourceException {
        return categoryRemote.mapList((JsonArrayWrapper) resultPage.getPayload());
    }

    /**
     * Builds a new KeyMapper on each call with the reason id/description keys, so no parser state
     * is shared between calls.
     */
    private static List mapReasonDescriptions(ResultPage resultPage) throws DataSourceException {
        KeyMapper clinicalReasonsParser = new KeyMapper(KeyMapper.FieldKeys.REASON_ID_DESCRIPTION);
        return clinicalReasonsParser.mapList((JsonArrayWrapper) resultPage.getPayload());
    }

    /**
     * Same as mapReasonDescriptions but with the ID_NAME keys.
     */
    private static List mapIdNames(ResultPage resultPage) throws DataSourceException {
        KeyMapper clinicalReasonsParser = new KeyMapper(KeyMapper.FieldKeys.ID_NAME);
        return clinicalReasonsParser.mapList((JsonArrayWrapper) resultPage.getPayload());
    }

    private List mapTemplates(ResultPage resultPage) throws DataSourceException {
        return categoryRemote.mapPrestations((JsonArrayWrapper) resultPage.getPayload());
    }

    private List mapFavourites(ResultPage resultPage) throws DataSourceException {
        return favouritesRemote.mapList((JsonArrayWrapper) resultPage.getPayload());
    }

    private List mapSubcategories(ResultPage resultPage) throws DataSourceException {
        return subcategoryRemote.mapList((JsonArrayWrapper) resultPage.getPayload());
    }

    private List mapCategoryList(ResultPage resultPage) throws DataSourceException {
        return categoryRemote.mapList((JsonArrayWrapper) resultPage.getPayload());
    }

    private List mapImageSubcategories(ResultPage resultPage) throws DataSourceException {
        return imageRemote.mapList((JsonArrayWrapper) resultPage.getPayload());
    }

    private List mapTemplateTree(ResultPage resultPage) throws DataSourceException {
        return completeTreeRemote.mapList((JsonArrayWrapper) resultPage.getPayload());
    }

    /**
     * Passes the arguments to the API in the order model, id, placeId, which differs from this
     * method's parameter order.
     */
    void addFavourite(String placeId, FormField favouritesUrlModel, String id) {
        petitionApi.addFavorite(favouritesUrlModel, id, placeId);
    }

    /**
     * Searches by description, maps the page as a category tree keyed by itemsId, then moves
     * FormGroup items to the front of the returned list.
     */
    List loadPetitionList(Admission admission, String favouritesId, String itemsId) throws DataSourceException {
        ResultPage resultPage = petitionApi.searchByDescription(admission, favouritesId);
        List petitionList = loadCategoryTree(admission, resultPage, itemsId);
        moveFavouritesFirst(petitionList);
        return petitionList;
    }

    void removeFavourite(String placeId, FormField favouritesUrlModel, String id) {
        petitionApi.deleteFavorite(favouritesUrlModel, id, placeId);
    }

    List fetchPetitionsByCategory(Admission admission, String categoryId, String centerId) throws DataSourceException {
        ResultPage resultPage = petitionApi.associatedPrestationsRequest(admission, categoryId, centerId);
        // The lambda captures resultPage, so the mapping reads the payload of this request's page
        // only.
        RemoteRequestSource.TransformCommand<List> transform = () -> CategoryTreeFetcher.this.mapCategories(resultPage);
        // The admission's place id is the id handed to the executor, not centerId.
        return executor.executeWithResponse(transform, resultPage, admission.getPlace().getId());
    }

    List fetchReasons(FormField formPage, String pageId, String stamp) throws DataSourceException {
        ResultPage resultPage = petitionApi.clinicalReasonRequest(formPage, pageId, stamp);
        RemoteRequestSource.TransformCommand<List> transform = () -> mapReasonDescriptions(resultPage);
        return executor.executeWithResponse(transform, resultPage, formPage.getId());
    }

    TreatmentItem loadNode(Admission admission, String centerId) throws DataSourceException {
        // pickTreeType only ever yields a registered tree type, so the null check below does not
        // fire for it.
        FetchType fetchType = pickTreeType(admission);
        NodeLoader loader = nodeLoaders.get(fetchType);
        if (loader == null) throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        return loader.load(admission, centerId);
    }

    public List fetchIdNames(FormField formPage) throws DataSourceException {
        ResultPage resultPage = petitionApi.derivableCentersRequest(formPage);
        RemoteRequestSource.TransformCommand<List> transform = () -> mapIdNames(resultPage);
        return executor.executeWithResponse(transform, resultPage, formPage.getId());
    }

    List loadImageList(Admission admission, String centerId) throws DataSourceException {
        // Empty or null episodes pick FETCH_CATEGORY, which has no entry in imageListLoaders, so
        // that case ends in DATA_SET_ERROR.
        FetchType fetchType = pickFetchType(admission);
        ListLoader loader = imageListLoaders.get(fetchType);
        if (loader == null) throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        return loader.load(admission, centerId);
    }

    /**
     * Requests favourites, maps them with the category mapper using the last episode as selected
     * item, then puts FormGroup items first.
     */
    List loadTemplateList(Admission admission, String centerId) throws DataSourceException {
        ResultPage resultPage = petitionApi.favouritesRequest(admission);
        List favouritesList = loadCategoryTree(admission, resultPage, centerId);
        moveFavouritesFirst(favouritesList);
        return favouritesList;
    }

    List loadCategoryList(Admission admission, String centerId) throws DataSourceException {
        // Required first or last episodes pick an image type, which listLoaders lacks, so such
        // admissions throw DATA_SET_ERROR here.
        FetchType fetchType = pickFetchType(admission);
        ListLoader loader = listLoaders.get(fetchType);
        if (loader == null) throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        return loader.load(admission, centerId);
    }

    /**
     * The page from the image-circuit-state request is mapped with categoryRemote.mapPrestations,
     * not with the subcategory mapper.
     */
    public List fetchSubcategories(FormField formPage, String categoryId, List values) throws DataSourceException {
        ResultPage resultPage = petitionApi.imageCircuitStateRequest(formPage, categoryId, values);
        RemoteRequestSource.TransformCommand<List> transform = () -> CategoryTreeFetcher.this.mapTemplates(resultPage);
        return executor.executeWithResponse(transform, resultPage, formPage.getId());
    }

    List fetchFavourites(FormField formPage, String categoryId, List values) throws DataSourceException {
        ResultPage resultPage = petitionApi.repeatedByEpisodeRequest(formPage, categoryId, values);
        RemoteRequestSource.TransformCommand<List> transform = () -> CategoryTreeFetcher.this.mapFavourites(resultPage);
        return executor.executeWithResponse(transform, resultPage, formPage.getId());
    }

    /**
     * Same steps as loadTemplateList, but starting from the validated-templates request.
     */
    List loadTemplateTree(Admission admission, String centerId) throws DataSourceException {
        ResultPage resultPage = petitionApi.validatedTemplatesRequest(admission);
        List petitionList = loadCategoryTree(admission, resultPage, centerId);
        moveFavouritesFirst(petitionList);
        return petitionList;
    }

    /**
     * setSelectedItem changes state on the shared categoryRemote, so it must run before the
     * executor invokes the mapping lambda. Any other call that maps through categoryRemote sees
     * whichever episode was set last.
     */
    private List loadCategoryTree(Admission admission, ResultPage resultPage, String centerId) throws DataSourceException {
        categoryRemote.setSelectedItem(admission.getLastEpisode());
        RemoteRequestSource.TransformCommand<List> transform = () -> CategoryTreeFetcher.this.mapCategoryList(resultPage);
        return executor.executeWithResponse(transform, resultPage, centerId);
    }

    /**
     * Counterpart of loadCategoryTree for imageRemote: the last episode is set on that mapper
     * before mapping.
     */
    private List loadImageCategoryTree(Admission admission, ResultPage resultPage, String centerId) throws DataSourceException {
        imageRemote.setSelectedItem(admission.getLastEpisode());
        RemoteRequestSource.TransformCommand<List> transform = () -> CategoryTreeFetcher.this.mapImageSubcategories(resultPage);
        return executor.executeWithResponse(transform, resultPage, centerId);
    }

    /**
     * Maps with completeTreeRemote, the complete-tree mapper, without setting a selected item.
     */
    private List loadImageCategories(ResultPage resultPage, String centerId) throws DataSourceException {
        RemoteRequestSource.TransformCommand<List> transform = () -> CategoryTreeFetcher.this.mapTemplateTree(resultPage);
        return executor.executeWithResponse(transform, resultPage, centerId);
    }

    /**
     * Maps with subcategoryRemote; used by CategoryStrategy for the plain category list.
     */
    private List loadCategories(ResultPage resultPage, String centerId) throws DataSourceException {
        RemoteRequestSource.TransformCommand<List> transform = () -> CategoryTreeFetcher.this.mapSubcategories(resultPage);
        return executor.executeWithResponse(transform, resultPage, centerId);
    }

    /**
     * Moves every FormGroup element to the front, keeping the relative order of both groups.
     * Example: [a, G1, b, G2] collects [G1, G2], removeAll leaves [a, b], and addAll at 0 gives
     * [G1, G2, a, b]. The list must be mutable, and removeAll drops elements by equals.
     */
    private void moveFavouritesFirst(List petitionList) {
        List<TreatmentItem> favouritesList = new ArrayList<>();

        for (Object o : petitionList) {
            if (o instanceof FormGroup) {
                favouritesList.add((TreatmentItem) o);
            }
        }

        petitionList.removeAll(favouritesList);
        petitionList.addAll(0, favouritesList);
    }

    private FetchType pickFetchType(Admission admission) {
        // A null or empty episode list always selects the plain category list.
        if (admission.getEpisodes() == null || admission.getEpisodes().isEmpty()) {
            return FetchType.FETCH_CATEGORY;
        } else {
            // && binds tighter than ||, so this reads as "last episode required, or first episode
            // required", with each side checking for null first.
            if (admission.getLastEpisode() != null && admission.getLastEpisode().isRequired() || admission.getFirstEpisode() != null && admission.getFirstEpisode().isRequired()) {
                // Episodes are non-null in this branch, so the choice rests on size alone: one
                // episode gives FETCH_IMAGE_CATEGORY, two or more give FETCH_IMAGE_SUBCATEGORY.
                return admission.getEpisodes() == null || admission.getEpisodes().size() == 1 ? FetchType.FETCH_IMAGE_CATEGORY : FetchType.FETCH_IMAGE_SUBCATEGORY;
            } else {
                // Episodes exist but neither end is required, e.g. two ordinary episodes select
                // FETCH_SUBCATEGORY.
                return FetchType.FETCH_SUBCATEGORY;
            }
        }
    }

    private FetchType pickTreeType(Admission admission) {
        return isTemplateTree(admission) ? FetchType.FETCH_TEMPLATE_COMPLETE_TREE : FetchType.FETCH_PROFILE_COMPLETE_TREE;
    }

    private enum FetchType {FETCH_CATEGORY, FETCH_SUBCATEGORY, FETCH_IMAGE_CATEGORY, FETCH_IMAGE_SUBCATEGORY, FETCH_TEMPLATE_COMPLETE_TREE, FETCH_PROFILE_COMPLETE_TREE}

    private interface NodeLoader {
        TreatmentItem load(Admission admission, String centerId) throws DataSourceException;
    }

    private interface ListLoader {
        List load(Admission admission, String centerId) throws DataSourceException;
    }

    private class ProfileTreeStrategy implements NodeLoader {
        @Override
        public TreatmentItem load(Admission admission, String centerId) throws DataSourceException {
            // The profile request's page is mapped as a category tree, and only its first element
            // is kept as the node.
            ResultPage resultPage = petitionApi.profileRequest(admission);
            List profileList = loadCategoryTree(admission, resultPage, centerId);
            // An empty or null mapped list is reported as PARSE_ERROR rather than returning no
            // node.
            if (CollectionUtils.isEmptyList(profileList)) throw new DataSourceException(ErrorCode.PARSE_ERROR);
            return (TreatmentItem) profileList.get(0);
        }
    }

    private class TemplateTreeStrategy implements NodeLoader {
        /**
         * Replaces the members of the admission's last episode with the mapped children and
         * returns that same episode, so the admission itself is changed. The last episode must be
         * a FormGroup.
         */
        private TreatmentItem attachChildren(Admission admission, List childList) {
            ((FormGroup) admission.getLastEpisode()).setMembers(childList);
            return admission.getLastEpisode();
        }

        @Override
        public TreatmentItem load(Admission admission, String centerId) throws DataSourceException {
            ResultPage resultPage = petitionApi.templatesRequest(admission);
            List childList = loadCategoryTree(admission, resultPage, centerId);
            return attachChildren(admission, childList);
        }
    }

    private class CategoryStrategy implements ListLoader {
        @Override
        public List load(Admission admission, String centerId) throws DataSourceException {
            // Only the admission's place goes into this request; episodes play no part.
            ResultPage resultPage = petitionApi.categoriesRequest(admission.getPlace());
            return loadCategories(resultPage, centerId);
        }
    }

    private class SubcategoryStrategy implements ListLoader {
        @Override
        public List load(Admission admission, String centerId) throws DataSourceException {
            ResultPage resultPage = petitionApi.prestationsRequest(admission);
            // Uses loadImageCategoryTree, so the prestations page is mapped by imageRemote with
            // the last episode set as selected item.
            return loadImageCategoryTree(admission, resultPage, centerId);
        }
    }

    private class ImageCategoryStrategy implements ListLoader {
        @Override
        public List load(Admission admission, String centerId) throws DataSourceException {
            ResultPage resultPage = petitionApi.diagnosisImageRequest(admission);
            // Maps the diagnosis-image page with the complete-tree mapper.
            return loadImageCategories(resultPage, centerId);
        }
    }

    private class ImageSubcategoryStrategy implements ListLoader {
        @Override
        public List load(Admission admission, String centerId) throws DataSourceException {
            ResultPage resultPage = petitionApi.diagnosisImageDetailRequest(admission);
            // The detail request shares the image-mapper path used by SubcategoryStrategy.
            return loadImageCategoryTree(admission, resultPage, centerId);
        }
    }
}
