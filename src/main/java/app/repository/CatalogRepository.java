/*
 * Fetches catalog lists from CatalogRemoteService and turns each JSON array reply into a List.
 * Each finder makes its remote call first. It then returns whatever
 * queryRunner.executeWithResponse yields for a lambda that names the matching load helper. Every
 * load helper casts the reply data to JsonArrayWrapper and maps it with one of four mappers: the
 * injected TheaterMapper, the injected PersonMapper, a new KeyMapper set to a FieldKeys choice, or
 * a new UserMapper. The fields are final and set only in the constructor, so calls share no
 * changing state.
 */
package app.repository;

import app.mapper2.PersonMapper;
import app.mapper2.TheaterMapper;
import app.mapper2.UserMapper;

import com.zenvemex.iycp.data.remote_data_source.CatalogRemoteService;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.KeyMapper;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

/**
 * Each finder makes one remote call and then passes the response, the field id and a deferred
 * loader to queryRunner.executeWithResponse.
 */
public class CatalogRepository {
    /**
     * Makes the request in every finder, always before the runner is called, so the response
     * exists when the lambda is built.
     */
    private final CatalogRemoteService remoteSource;
    /**
     * Receives the loader lambda, the response and the field id from every finder; its return
     * value is exactly what each finder returns.
     */
    private final RemoteRequestSource queryRunner;
    /**
     * Shared by the four lookup loaders (first, second, third and fourth), so a change to this
     * mapper alters findPagedLookups, findFilteredLookups, findKeyedDescriptions and
     * findHospitalizations together.
     */
    private final TheaterMapper lookupMapper;
    /**
     * Used only by loadParsed, which serves findSections.
     */
    private final PersonMapper parser;
    /**
     * Package-private, so code outside this package reaches it through
     * CatalogRepositoryFactory.create.
     */
    CatalogRepository(CatalogRemoteService remoteService, RemoteRequestSource runner,
                      TheaterMapper lookupMapper, PersonMapper parser) {
        remoteSource = remoteService;
        queryRunner = runner;
        this.lookupMapper = lookupMapper;
        this.parser = parser;
    }

    /**
     * text, values and extras reach only the remote call; the reply is mapped with
     * EXTERNAL_ID_DESCRIPTION keys.
     */
    public List findExternalIds(FormField field, String text, List values, List extras)
            throws DataSourceException {
        ResultPage response = remoteSource.getCexDiaryName(field, text, values, extras);
        return queryRunner.executeWithResponse(
                () -> loadExternalIds(response),
                response, field.getId());
    }

    public List findNames(FormField field, List values) throws DataSourceException {
        ResultPage response = remoteSource.getCexRooms(field, values);
        return queryRunner.executeWithResponse(
                () -> loadNames(response),
                response, field.getId());
    }

    /**
     * count is forwarded unchanged to the remote call; nothing here checks or limits it.
     */
    public List findPagedLookups(FormField field, String text, int count)
            throws DataSourceException {
        ResultPage response = remoteSource.getDoctorsInEmergency(field, text, count);
        return queryRunner.executeWithResponse(
                () -> loadFirstLookup(response),
                response, field.getId());
    }

    public List findFilteredLookups(FormField field, String text, List values, int count)
            throws DataSourceException {
        ResultPage response = remoteSource.getCexDoctorsAppointments(field, text, values, count);
        return queryRunner.executeWithResponse(
                () -> loadSecondLookup(response),
                response, field.getId());
    }

    /**
     * Package-private like findKeyedDescriptions and findHospitalizations; the reply is mapped by
     * a UserMapper rather than a KeyMapper.
     */
    List findCodes(FormField field, String text, List values) throws DataSourceException {
        ResultPage response = remoteSource.getDoctorsByServiceAll(field, text, values);
        return queryRunner.executeWithResponse(
                () -> loadCodes(response),
                response, field.getId());
    }

    List findKeyedDescriptions(FormField field, String text) throws DataSourceException {
        ResultPage response = remoteSource.getSectionAreasAll(field, text);
        return queryRunner.executeWithResponse(
                () -> loadThirdLookup(response),
                response, field.getId());
    }

    List findHospitalizations(FormField field) throws DataSourceException {
        // The second argument is a fixed literal, so callers choose only the field.
        ResultPage response = remoteSource.getServicesByCenterAll(field, "Hospitalizacion");
        return queryRunner.executeWithResponse(
                () -> loadFourthLookup(response),
                response, field.getId());
    }

    /**
     * Unlike the other finders, its reply is mapped by the injected PersonMapper.
     */
    public List findSections(FormField field) throws DataSourceException {
        ResultPage response = remoteSource.getTherapists(field);
        return queryRunner.executeWithResponse(
                () -> loadParsed(response),
                response, field.getId());
    }

    public List findDescriptions(FormField field) throws DataSourceException {
        ResultPage response = remoteSource.getTreatmentTypes(field);
        return queryRunner.executeWithResponse(
                () -> loadDescriptions(response),
                response, field.getId());
    }

    /**
     * The cast throws ClassCastException if the reply data is not a JsonArrayWrapper; every helper
     * here makes the same assumption.
     */
    private List loadList(ResultPage response, TheaterMapper mapper)
            throws DataSourceException {
        JsonArrayWrapper array = (JsonArrayWrapper) response.getData();
        return mapper.mapList(array);
    }

    /**
     * Static because the mapper comes in as an argument; only the KeyMapper loaders use it.
     */
    private static List loadListExternal(ResultPage response, KeyMapper mapper)
            throws DataSourceException {
        JsonArrayWrapper array = (JsonArrayWrapper) response.getData();
        return mapper.mapList(array);
    }

    /**
     * A new KeyMapper per call means no mapper state carries from one reply to the next.
     */
    private static List loadDescriptions(ResultPage response)
            throws DataSourceException {
        KeyMapper mapper = new KeyMapper(KeyMapper.FieldKeys.ID_DESCRIPTION);
        return loadListExternal(response, mapper);
    }

    private static List loadExternalIds(ResultPage response)
            throws DataSourceException {
        KeyMapper mapper = new KeyMapper(KeyMapper.FieldKeys.EXTERNAL_ID_DESCRIPTION);
        return loadListExternal(response, mapper);
    }

    private static List loadNames(ResultPage response) throws DataSourceException {
        KeyMapper mapper = new KeyMapper(KeyMapper.FieldKeys.ID_NAME);
        return loadListExternal(response, mapper);
    }

    /**
     * An instance method because it needs the injected parser field.
     */
    private List loadParsed(ResultPage response) throws DataSourceException {
        JsonArrayWrapper array = (JsonArrayWrapper) response.getData();
        return parser.mapList(array);
    }

    /**
     * The four lookup loaders have identical bodies and differ only in which finder uses them.
     */
    private List loadFirstLookup(ResultPage response) throws DataSourceException {
        return loadList(response, lookupMapper);
    }

    private List loadSecondLookup(ResultPage response) throws DataSourceException {
        return loadList(response, lookupMapper);
    }

    /**
     * Builds its own UserMapper each call instead of using an injected one.
     */
    private static List loadCodes(ResultPage response) throws DataSourceException {
        UserMapper mapper = new UserMapper();
        JsonArrayWrapper array = (JsonArrayWrapper) response.getData();
        return mapper.mapList(array);
    }

    private List loadThirdLookup(ResultPage response) throws DataSourceException {
        return loadList(response, lookupMapper);
    }

    private List loadFourthLookup(ResultPage response) throws DataSourceException {
        return loadList(response, lookupMapper);
    }

}
