/*
 * Builds a TaskPlan.Builder for a worker and form. buildRecord fetches the departments from
 * ListingService and picks the primary one. It asks SettingsRepository for the patient type stored
 * for the form description and that department's id, fetches source data through
 * DescriptorService, and has SectionServiceLoader turn it into the SearchFilter. Each step needs
 * the previous step's result, and any DataSourceException reaches the caller with no builder
 * returned.
 */
package app.util2;

import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.TaskPlan;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.repository.DescriptorService;
import app.repository.ListingService;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class RecordLoader {
    private final DescriptorService sourceFetcher;
    private final ListingService repository;
    private final SectionServiceLoader assembler;
    private final SettingsRepository statisticsProvider;

    public RecordLoader(ListingService repository, SectionServiceLoader assembler,
                        DescriptorService sourceFetcher, SettingsRepository statisticsProvider) {
        this.repository = repository;
        this.assembler = assembler;
        this.sourceFetcher = sourceFetcher;
        this.statisticsProvider = statisticsProvider;
    }

    private Department pickPrimary(List<Department> entries) throws DataSourceException {
        // An empty department list fails with UNKNOWN_ERROR, so a returned builder always has a
        // department.
        if (entries.isEmpty()) {
            throw new DataSourceException(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
        }

        // The first visible department wins, and the first entry is the fallback: [hidden A,
        // visible B, visible C] gives B, [hidden A, hidden B] gives A.
        Department primary = entries.get(0);
        for (Department item : entries) {
            if (item.isVisible()) {
                primary = item;
                break;
            }
        }
        return primary;
    }

    private TaskPlan.Builder buildRecord(Worker worker, FormField form)
            throws DataSourceException {
        TaskPlan.Builder result = new TaskPlan.Builder();
        List<Department> entries = repository.getEntries(worker, form);
        Department primary = pickPrimary(entries);
        result.setField(form);
        result.setItems(entries);
        result.setDepartment(primary);
        // The patient type is looked up per form description and primary department id, so
        // choosing a different primary changes which stored type drives the filter.
        result.setSearchFilter(assembleEntry(worker, form, primary,
                statisticsProvider.getSessionState(form.getDescription(), primary.getId())));
        return result;
    }

    private SearchFilter assembleEntry(Worker worker, FormField form, Department primary,
                                       Department.PatientType type) throws DataSourceException {
        List source = sourceFetcher.fetch(worker, form, primary.getId(), type);
        return assembler.load(worker, form, primary, type, source, null);
    }

    public TaskPlan.Builder loadRecord(Worker worker, FormField form)
            throws DataSourceException {
        return buildRecord(worker, form);
    }
}
