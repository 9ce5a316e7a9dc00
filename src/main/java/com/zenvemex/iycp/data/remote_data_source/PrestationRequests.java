package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Admission;
import app.model3.FormField;
import app.model3.ErrorCode;
import app.model3.Item;
import app.model3.TreatmentItem;

import app.repository.ParamBuilder;

import java.util.HashMap;
import java.util.List;

/**
 * Type and params specification for ApiRequests related to prestations and
 * orders requests
 */
public class PrestationRequests {

    private final ApiDataSource client;

    public PrestationRequests(ApiDataSource client) {
        this.client = client;
    }

    /** List of Gender and area parameters */
    private HashMap genderAreaParams(Admission admission) {
        // genderId is the patient info's toString(), the same value areaGenderParams sends as
        // "gender".
        HashMap params = new HashMap();
        params.put("genderId", admission.getPatientInfo().toString());
        params.put("areaId", admission.getReference());
        return params;
    }

    /** List of favorite parameters */
    private HashMap favoriteParams(String prestationId, String username) {
        return new ParamBuilder().buildMap(
                "username", username,
                "elementId", prestationId
        );
    }

    /** Favorite path: username/prestationId */
    private String favoritePath(String prestationId, String username) {
        // User "u1" and prestation "p9" give "u1/p9".
        return username + "/" + prestationId;
    }

    /** Formatted path for areaId/constraint[/parentId] */
    private String searchPath(Admission admission, String query) {
        // The query is trimmed only in the path, while constraintParams sends it untrimmed.
        // Reference "A1", query " ab ", last episode "E2" give "A1/ab/E2".
        String path = admission.getReference() + "/" + query.trim();
        if (admission.getLastEpisodeId() != null) {
            path += "/" + admission.getLastEpisodeId();
        }
        return path;
    }

    /** Formatted path for areaId/categoryId[/parentId] */
    private String categoryPath(Admission admission) {
        // The parent segment is added only when there is more than one episode, e.g. "A1/C1"
        // versus "A1/C1/E3".
        String path = admission.getReference() + "/" + admission.getFirstEpisodeId();
        if (admission.getEpisodes() != null && admission.getEpisodes().size() > 1) {
            path += "/" + admission.getLastEpisodeId();
        }
        return path;
    }

    /** Formatted path for areaId/categoryId[/secondEpisodeId]/parentId */
    private String diagnosisImagePath(Admission admission) {
        String path = admission.getReference() + "/" + admission.getFirstEpisodeId();
        // Null episodes or exactly two: area/first/last. More than two inserts episodes.get(1) as
        // a middle segment; fewer than two leaves area/first.
        if (admission.getEpisodes() == null || admission.getEpisodes().size() == 2) {
            path += "/" + admission.getLastEpisodeId();
        } else if (admission.getEpisodes().size() > 2) {
            TreatmentItem child = (TreatmentItem) admission.getEpisodes().get(1);
            path += "/" + child.getId() +
                            "/" + admission.getLastEpisodeId();
        }
        return path;
    }

    /** Formatted path for sectionId/areaId[/parentId] */
    private String templatePath(Admission admission) throws DataSourceException {
        Item section = findSection(admission);
        // A missing section fails with DATA_SET_ERROR before any request is built.
        if (section == null) {
            throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        }
        String path = section.getId() + "/" + admission.getReference();
        if (admission.getLastEpisodeId() != null) {
            path += "/" + admission.getLastEpisodeId();
        }
        return path;
    }

    /** Find the associated section for this employee's work station, null if not found */
    private Item findSection(Admission admission) {
        // Looks up the worker's assignment by the admission's reference; may return null.
        return admission.getWorker().findAssignment(admission.getReference());
    }

    /**
     * Creates a request to obtain a list of categories
     */
    public ResultPage categoriesRequest(FormField center) {
        ParamBuilder builder = new ParamBuilder();
        HashMap params = builder.buildMap("centerId", center.getId());
        return client.getResource(center, "prestations/categories/", center.getId(), params);
    }

    /** Retrieves additional data for prestation-items */
    public ResultPage additionalDataRequest(FormField center, String patientId,
                                          List itemList) {
        PrestationsParamsBuilder builder = new PrestationsParamsBuilder();
        JsonParams data = builder.buildPrestationsParams(patientId, itemList);
        // The same JSON is sent as the body and also wrapped under "params"; the two methods below
        // do the same.
        HashMap params = new ParamBuilder().buildMap("params", data);
        return client.requestJson(
                center,
                "orders/PrestationsAdditionalDataAll",
                "",
                data,
                params);
    }

    /** Retrieves the repeated prestations for the given items */
    public ResultPage repeatedByEpisodeRequest(FormField center, String patientId,
                                             List itemList) {
        EpisodeRequestMapper mapper = new EpisodeRequestMapper();
        JsonParams data = mapper.toEpisodeRequest(patientId, itemList);
        HashMap params = new ParamBuilder().buildMap("params", data);
        return client.requestJson(
                center,
                "orders/PrestationRepeatedByEpisodeId",
                "",
                data,
                params);
    }

    /** Retrieves the image circuit state of the given prestations */
    public ResultPage imageCircuitStateRequest(FormField center, String episodeId,
                                               List itemList) {
        PatientPrestationsParamsBuilder builder = new PatientPrestationsParamsBuilder();
        JsonParams data = builder.buildPatientPrestationsParams(episodeId, itemList);
        HashMap params = new ParamBuilder().buildMap("params", data);
        return client.requestJson(
                center,
                "orders/imagecircuitstate",
                "",
                data,
                params);
    }

    /**
     * Retrieves the favourite prestations for the admission's area
     */
    public ResultPage favouritesRequest(Admission admission) {
        // Same area[/parent] rule as searchPath, without a query segment.
        String id = admission.getReference();
        if (admission.getLastEpisodeId() != null) {
            id += "/" + admission.getLastEpisodeId();
        }
        return client.getResource(admission.getPlace(), "prestations/favourites/",
                id, areaParentParams(admission));
    }

    /**
     * Retrieves the prestations associated with a prestation for a clinical reason.
     */
    public ResultPage associatedPrestationsRequest(Admission admission,
                String prestationId, String episodeId) {
        // No null check here, unlike templatePath: a missing section throws NullPointerException
        // at getId(). The section id goes in both the filter map and the params.
        Item section = findSection(admission);
        String path = admission.getReference() + "/" + episodeId + "/" + prestationId;
        HashMap filter = new HashMap();
        filter.put("sectionId", section.getId());

        HashMap params = new ParamBuilder().buildMap(
                "WorkStation", admission.getReference(),
                "prestationId", prestationId,
                "sectionId", section.getId(),
                "clinicalReasonId", episodeId
        );
        return client.getResourceWithParams(admission.getPlace(),
                "prestations/ClinicalReasons/PrestationsAssociated/",
                path, filter, params);
    }

    /**
     * Retrieves the prestation templates for the admission's section and area.
     */
    public ResultPage templatesRequest(Admission admission) throws DataSourceException {
        // Java evaluates arguments left to right, so templatePath throws DATA_SET_ERROR for a
        // missing section before sectionParams dereferences it.
        return client.getResource(admission.getPlace(),
                "prestations/templates/",
                templatePath(admission),
                sectionParams(admission));
    }

    /**
     * Retrieves the prestation templates, failing early when no section is assigned.
     */
    public ResultPage validatedTemplatesRequest(Admission admission) throws DataSourceException {
        // Repeats templatePath's section check, so the failure comes before any path is built.
        if (findSection(admission) == null) {
            throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        }
        return client.getResource(admission.getPlace(),
                "prestations/templates/",
                templatePath(admission),
                sectionParams(admission));
    }

    /** Retrieves the derivable centers for the given center */
    public ResultPage derivableCentersRequest(FormField center) {
        HashMap params = new ParamBuilder().buildMap("centerId", center.getId());
        return client.getResource(center, "physicalstructure/derivableCenters/",
                center.getId(), params);
    }

    /**
     * Retrieves the prestations whose description matches the given query
     */
    public ResultPage searchByDescription(Admission admission, String description) {
        return client.getResource(
                admission.getPlace(),
                "prestations/byDescription/",
                searchPath(admission, description),
                constraintParams(admission, description));
    }

    /**
     * Retrieves the diagnosis image prestations for the admission's area and patient gender
     */
    public ResultPage diagnosisImageRequest(Admission admission) {
        // The path is empty. Area and gender go in the filter map as "genderId" and in the params
        // as "gender".
        return client.getResourceWithParams(admission.getPlace(),
                "prestations/DiagnosisImage",
                "",
                genderAreaParams(admission),
                areaGenderParams(admission));
    }

    /**
     * Retrieves the diagnosis image prestations under the selected category
     */
    public ResultPage diagnosisImageDetailRequest(Admission admission) {
        return client.getResource(admission.getPlace(),
                "prestations/DiagnosisImage/",
                diagnosisImagePath(admission),
                categoryParams(admission));
    }

    /**
     * Retrieves the clinical reasons for a prestation in an episode
     */
    public ResultPage clinicalReasonRequest(FormField center, String episodeId, String procedureId) {
        String path = episodeId + "/" + procedureId;
        HashMap params = new ParamBuilder().buildMap(
                "episodeId", episodeId,
                "prestationId", procedureId
        );
        return client.getResource(center,
                "prestations/ClinicalReasons/",
                path,
                params);
    }

    /** Adds a prestation to the user's favourites */
    public void addFavorite(FormField center, String prestationId, String userId) {
        FavoritePrestationParamsBuilder builder = new FavoritePrestationParamsBuilder();
        JsonParams data = builder.buildPrescriptionParams(prestationId, userId);
        HashMap params = new ParamBuilder().buildMap("params", data);
        // Only the user id is in the path; the prestation id travels inside the JSON body.
        // deleteFavorite puts both in the path instead.
        client.postJson(center, "orders/addFavorite/", userId, data, params);
    }

    /** Removes a prestation from the user's favourites */
    public void deleteFavorite(FormField center, String prestationId, String userId) {
        client.deleteResourceSimple(center,
                "orders/deleteFavorite/", favoritePath(prestationId, userId),
                favoriteParams(prestationId, userId));
    }

    /** Retrieves a list of prestations */
    public ResultPage prestationsRequest(Admission admission) {
        return client.getResource(admission.getPlace(),
                "prestations/",
                categoryPath(admission),
                categoryParams(admission));
    }

    /** List of parameters for a prestation request */
    public HashMap categoryParams(Admission admission) {
        // "username" is taken from the worker's getUnit().
        return new ParamBuilder().buildMap(
            "username", admission.getWorker().getUnit(),
            "centerId", admission.getPlace().getId(),
            "areaId", admission.getReference(),
            "categoryId", admission.getFirstEpisodeId(),
            "parentId", admission.getLastEpisodeId()
        );
    }

    /** List of parameters for a prestation template request */
    public HashMap sectionParams(Admission admission) {
        // Calls findSection without a null check, so callers must ensure a section exists, as
        // templatePath does.
        return new ParamBuilder().buildMap(
            "sectionId", findSection(admission).getId(),
            "areaId", admission.getReference(),
            "parentId", admission.getLastEpisodeId()
        );
    }

    /**
     * Retrieves the prestation profiles for the admission's section and area
     */
    public ResultPage profileRequest(Admission admission) throws DataSourceException {
        // Shares the templates path and params, so a missing section fails the same way.
        return client.getResource(admission.getPlace(),
                "prestations/profile/",
                templatePath(admission),
                sectionParams(admission));
    }

    /** Constraint params */
    public HashMap constraintParams(Admission admission, String fragment) {
        return new ParamBuilder().buildMap(
                "areaId", admission.getReference(),
                "constraint", fragment,
                "parentId", admission.getLastEpisodeId()
        );
    }

    /** List of parameters for the favourites request */
    public HashMap areaParentParams(Admission admission) {
        return new ParamBuilder().buildMap(
                "areaId", admission.getReference(),
                "parentId", admission.getLastEpisodeId()
        );
    }

    /** List of parameters for the DiagnosisImage request */
    public HashMap areaGenderParams(Admission admission) {
        return new ParamBuilder().buildMap(
                "areaId", admission.getReference(),
                "gender", admission.getPatientInfo().toString()
        );
    }

    /** List of parameters for the CategoriesRequest */
    public HashMap centerParams(String centerId) {
        return new ParamBuilder().buildMap("centerId", centerId);
    }
}
