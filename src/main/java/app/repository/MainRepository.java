/*
 * Supplies option lists for form fields from several sources: CatalogRepository, AssetListLoader,
 * ReferenceRepository, the remote CatalogRepository and RemoteUnitListLoader. Where
 * FormField.isModeSupported() is true, several lookups read AssetListLoader instead of a data
 * source. Nurse filter options are read cache-first through FilterLocalSource, and a miss is
 * filled from RemoteUnitListLoader and written back. Status options are built from
 * Encounter.Status constants with labels from string resources. A few lists are built in memory.
 * LocalStore supplies the token for name-based queries.
 */
package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

import app.events.LocalStore;
import app.events.ResourceProvider;
import app.model.FilterRecord;
import app.model3.Encounter;
import app.model3.Department;
import app.model3.FormField;
import app.model3.SelectOption;

import java.util.Arrays;
import java.util.stream.Collectors;

public class MainRepository {
    private final AssetListLoader catalog;
    private final CatalogRepository localSource;
    private final ReferenceRepository remoteSource;
    private final RemoteUnitListLoader remoteItems;
    private final LocalStore session;
    private final FilterLocalSource filterSource;
    private final com.zenvemex.iycp.data.remote_data_source.CatalogRepository remoteLookup;
    private final ResourceProvider resources;

    MainRepository(
        AssetListLoader catalog,
        CatalogRepository localSource,
        ReferenceRepository remoteSource,
        RemoteUnitListLoader remoteItems,
        LocalStore session,
        FilterLocalSource filterSource,
        com.zenvemex.iycp.data.remote_data_source.CatalogRepository remoteLookup,
        ResourceProvider resources
    ) {
        this.catalog = catalog;
        this.session = session;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.remoteItems = remoteItems;
        this.filterSource = filterSource;
        this.remoteLookup = remoteLookup;
        this.resources = resources;
    }

    /**
     * Static bridge used by OptionMapper, so the stream in getAllOptions can reach the private
     * builder.
     */
    public static SelectOption mapOption(MainRepository repository, Encounter.Status status) {
        return repository.buildOption(status);
    }

    /**
     * The id comes from the status itself; the label is the string resource named by the status
     * code, upper-cased with the default locale.
     */
    private SelectOption buildOption(Encounter.Status status) {
        return new SelectOption(
            status.getId(),
            resources.getString(status.getCode()).toUpperCase()
        );
    }

    public void clearFilters() {
        filterSource.resetFilters();
    }

    public List getRomanNumerals() {
        List guardarArrayVacio = new ArrayList();
        guardarArrayVacio.add(new SelectOption("I", "I"));
        guardarArrayVacio.add(new SelectOption("II", "II"));
        guardarArrayVacio.add(new SelectOption("III", "III"));
        guardarArrayVacio.add(new SelectOption("IV", "IV"));
        guardarArrayVacio.add(new SelectOption("V", "V"));
        return guardarArrayVacio;
    }

    public List getLookups(FormField formField) throws DataSourceException {
        return remoteLookup.loadLookups(formField);
    }

    public List fetchBatchItems(
        FormField formField,
        String tokenParam,
        List additions,
        List removals
    ) throws DataSourceException {
        List localResult = localSource.findExternalIds(
            formField,
            tokenParam,
            additions,
            removals
        );
        return localResult;
    }

    public List fetchListItems(
        FormField formField,
        List items
    ) throws DataSourceException {
        List localResult = localSource.findNames(
            formField,
            items
        );
        return localResult;
    }

    public List fetchPagedItems(
        FormField formField,
        List list,
        int pageNumber
    ) throws DataSourceException {
        // Only page 0 or below reaches ReferenceRepository.findByIds; page 1 or any later page
        // returns a new empty list, so a pager gets one page.
        if (pageNumber > 0) {
            return new ArrayList();
        }
        List localResult = remoteSource.findByIds(
            formField,
            list
        );
        return localResult;
    }

    public List fetchIndexedItems(
        FormField formField,
        String index,
        int pageNumber
    ) throws DataSourceException {
        List localResult = localSource.findPagedLookups(
            formField,
            index,
            pageNumber
        );
        return localResult;
    }

    public List getAllOptions() {
        // Produces one option per Encounter.Status constant, in declaration order, through
        // OptionMapper.
        return (List) Arrays.stream(Encounter.Status.values()).map(
            new OptionMapper(this)
        ).collect(
            Collectors.toList()
        );
    }

    public List getCatalog() {
        return catalog.defaultOptions();
    }

    public List fetchGroupedItems(
        FormField formField,
        String tokenParam,
        List list,
        int sessionResponseSubject
    ) throws DataSourceException {
        List localResult = localSource.findFilteredLookups(
            formField,
            tokenParam,
            list,
            sessionResponseSubject
        );
        return localResult;
    }

    public List fetchSectionItems(
        FormField formField,
        String tokenParam,
        List list,
        int sessionResponseSubject
    ) throws DataSourceException {
        // Only subject 0 queries CatalogRepository.findCodes; any other value returns a new empty
        // list.
        if (sessionResponseSubject != 0) {
            return new ArrayList();
        }
        return localSource.findCodes(formField, tokenParam, list);
    }

    public List getNurseFilterItems(
        String tokenParam,
        FormField formField,
        String fieldId
    ) throws DataSourceException {
        // The field description is used as the clinical-id key, and the result is read from the
        // ALL_NURSE kind.
        List localResult = filterSource.loadFilters(
            formField.getDescription(),
            fieldId,
            tokenParam,
            FilterRecord.FilterKind.ALL_NURSE
        );
        // Cache miss: the remote list is saved before it is returned. If saving throws, the caller
        // gets the exception instead of the list. An empty remote list clears the key, so the next
        // call asks the remote source again.
        if (localResult.isEmpty()) {
            List remoteResult = remoteItems.loadList(formField, fieldId);
            filterSource.saveFilters(
                formField.getDescription(),
                fieldId,
                tokenParam,
                remoteResult,
                FilterRecord.FilterKind.ALL_NURSE
            );
            return remoteResult;
        }
        return localResult;
    }

    public List fetchRecords(
        FormField formField,
        List list
    ) throws DataSourceException {
        List localResult = remoteSource.findByCodes(
            formField,
            list
        );
        return localResult;
    }

    public List fetchSearchItems(
        FormField formField,
        String description
    ) throws DataSourceException {
        List localResult;
        // When the mode is not supported, the search text goes to CatalogRepository; otherwise
        // sections are loaded from the asset catalog by the field's description.
        if (!formField.isModeSupported()) {
            localResult = localSource.findKeyedDescriptions(
                formField,
                description
            );
        } else {
            localResult = catalog.loadSections(
                formField.getDescription()
            );
        }
        return localResult;
    }

    public List fetchByCategory(
        FormField formField,
        String category,
        Department.PatientType patientType
    ) throws DataSourceException {
        List localResult;
        String str = category;
        // The switch matches exact, case-sensitive strings, and a null category throws
        // NullPointerException. Example: "Quirofanos" with mode supported loads services from the
        // asset catalog, while "Otro" falls to the default branch and loads hospitalizations.
        switch (str) {
            case "Interconsultas":
                localResult = remoteSource.findByName(
                    formField,
                    session.getToken()
                );
                break;
            case "Quirofanos":
                localResult = formField.isModeSupported() ? this.catalog.loadServices(
                    formField.getDescription(),
                    category
                ) : remoteSource.findStatuses(formField);
                break;
            case "Consultas Externas":
                // REMOTE_PATIENTS queries by the session token, the same call used for
                // "Interconsultas"; any other patient type gets the unfiltered list.
                if (patientType == Department.PatientType.REMOTE_PATIENTS) {
                    localResult = remoteSource.findByName(
                        formField,
                        session.getToken()
                    );
                } else {
                    localResult = remoteSource.findAll(formField);
                }
                break;
            default:
                localResult = localSource.findHospitalizations(formField);
                break;
        }
        return localResult;
    }

    public List fetchRecentItems(FormField formField) throws DataSourceException {
        return remoteLookup.loadRecentItems(formField);
    }

    public List fetchSpecialItems(FormField formField) throws DataSourceException {
        // Same switch as above: a supported mode reads theaters from the asset catalog, otherwise
        // types come from ReferenceRepository.
        List localResult = formField.isModeSupported() ?
            catalog.loadTheaters(formField.getDescription()) :
            remoteSource.findTypes(formField);
        return localResult;
    }

    public List fetchLocalItems(FormField formField) throws DataSourceException {
        return localSource.findSections(formField);
    }

    public List fetchAllItems(FormField formField) throws DataSourceException {
        return localSource.findDescriptions(formField);
    }
}
