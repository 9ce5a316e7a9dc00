/*
 * Assembles a TaskPlan for a code. It lists the centers under that code, lets CenterPreferences
 * pick a form, fetches the Worker detail, and then builds the detail part. The detail takes the
 * entries for the worker and form and picks a department among them. When a department exists, it
 * resolves a patient type and loads a SearchFilter from the fetched attachments. Each repository
 * call may throw DataSourceException, which reaches the caller unchanged.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Department;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.TaskPlan;
import app.model3.Worker;
import app.events.ContentRepository;
import app.repository.CachedRepository;
import app.repository.CenterPreferences;
import app.repository.DescriptorService;
import app.repository.ListingService;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;

import java.util.Iterator;
import java.util.List;

public class EpisodeLoader {
    private final ListingService episodeRepository;
    private final CenterPreferences patientRepository;
    private final ContentRepository noteSource;
    private final SectionServiceLoader sectionBuilder;
    private final DescriptorService attachmentLoader;
    private final CachedRepository episodeFetcher;
    private final SettingsRepository formSource;

    EpisodeLoader(ContentRepository noteSource, CenterPreferences patientRepository,
                  ListingService episodeRepository, SectionServiceLoader sectionBuilder,
                  DescriptorService attachmentLoader, CachedRepository episodeFetcher, SettingsRepository formSource) {
        this.episodeRepository = episodeRepository;
        this.patientRepository = patientRepository;
        this.noteSource = noteSource;
        this.sectionBuilder = sectionBuilder;
        this.attachmentLoader = attachmentLoader;
        this.episodeFetcher = episodeFetcher;
        this.formSource = formSource;
    }

    // Returns the first visible entry, or the first entry when none is visible.
    private Department pickFirstActive(List centers) {
        // Worked cases: [hidden A, visible B, visible C] gives B, [hidden A, hidden B] gives A,
        // and an empty list gives null.
        if (!centers.isEmpty())  {
            Department firstCenter = (Department) centers.get(0);
            Iterator iterator = centers.iterator();

            Department center;
            // The iterator starts at the first element, so a visible first entry is returned on
            // the first pass.
            do {
                if (!iterator.hasNext()) {
                    return firstCenter;
                }

                center = (Department)iterator.next();
            } while(!center.isVisible());

            return center;
        } else {
            return null;
        }
    }

    private TaskPlan.Builder buildDetail(Worker worker, FormField form) throws DataSourceException {
        TaskPlan.Builder builder = new TaskPlan.Builder();
        List entries = this.episodeRepository.getEntries(worker, form);
        Department center = this.pickFirstActive(entries);
        builder.setForm(form);
        builder.setEntries(entries);
        builder.setDepartment(center);
        // With no entries there is no department, so the patient-type lookup is skipped and the
        // builder gets no attachment.
        if (center != null) {
            Department.PatientType intent = this.formSource.getSessionState(form.getDescription(), center.getId());
            builder.setAttachment(this.buildAttachment(worker, form, center, intent));
        }

        return builder;
    }

    private SearchFilter buildAttachment(Worker worker, FormField form, Department department, Department.PatientType patientType) throws DataSourceException {
        // Attachments are fetched for the chosen department and patient type, then handed with the
        // same inputs to SectionServiceLoader to build the filter.
        List attachments = this.attachmentLoader.fetch(worker, form, department.getId(), patientType);
        return this.sectionBuilder.load(worker, form, department, patientType, attachments, null);
    }

    TaskPlan.Builder loadDetail(Worker worker, FormField form) throws DataSourceException {
        return this.buildDetail(worker, form);
    }

    TaskPlan loadEpisode(String code) throws DataSourceException {
        // These steps must run in order: the form depends on the centers, and the worker depends
        // on the code and the form.
        List centers = this.noteSource.listByParent(code);
        FormField form = this.patientRepository.selectCenter(centers);
        Worker fetched = this.episodeFetcher.fetchDetail(code, form);
        TaskPlan episode = new TaskPlan();
        episode.setCenters(centers);
        episode.setDetail(this.loadDetail(fetched, form));
        return episode;
    }
}
