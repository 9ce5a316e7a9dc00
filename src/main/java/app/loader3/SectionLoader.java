/*
 * Loads the sections for a form and appointment, together with a default section. load queues a
 * SectionTask on the TaskExecutor. The task's getName fetches the section list from the
 * MainRepository by the appointment detail. It then asks the SectionServiceLoader for a SECTION
 * filter built from the first department and the session state, both looked up by the field
 * description and appointment name. The first section of that filter becomes the default. getTitle
 * passes both to SectionCallback.onSectionLoaded, and failures go to onError with the exception's
 * source error.
 */
package app.loader3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;
import app.util2.CollectionUtils;

import app.attempts.AttemptCounter;

import java.util.Collections;
import java.util.List;

import app.model3.Encounter;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.Worker;

import app.usecase.ErrorListener;

import app.repository.ListingService;
import app.repository.MainRepository;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;

public class SectionLoader {
    private final SectionServiceLoader sectionLoader;
    private final MainRepository mainRepository;
    private final TaskExecutor executor;
    private final SettingsRepository settingsRepository;
    private final ListingService listingService;

    SectionLoader(TaskExecutor taskExecutor, SectionServiceLoader sectionServiceLoader, MainRepository mainRepository, SettingsRepository settingsRepository, ListingService listingService) {
        this.executor = taskExecutor;
        this.sectionLoader = sectionServiceLoader;
        this.mainRepository = mainRepository;
        this.settingsRepository = settingsRepository;
        this.listingService = listingService;
    }

    public void load(Worker worker, FormField field, Encounter appointment, SectionCallback callback) {
        this.executor.execute(new SectionTask(worker, field, appointment, callback));
    }

    public interface SectionCallback extends ErrorListener {
        void onSectionLoaded(List list, SelectOption selectOption);
    }

    private class SectionTask implements TaskExecutor.Task {
        private final Worker worker;
        private final FormField field;
        private final SectionCallback callback;
        private final Encounter appointment;
        /**
         * Set first in getName, so it may be filled even when getName later throws.
         */
        private List sections;
        private SelectOption section;

        SectionTask(Worker worker2, FormField field2, Encounter appointment2, SectionCallback callback2) {
            this.worker = worker2;
            this.field = field2;
            this.appointment = appointment2;
            this.callback = callback2;
        }

        @Override
        public void getTitle() {
            this.callback.onSectionLoaded(this.sections, this.section);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The list is fetched before the filter lookups, and an empty list here is not treated
            // as an error.
            this.sections = SectionLoader.this.mainRepository.fetchSearchItems(this.field, this.appointment.getDetail());
            Department first = SectionLoader.this.listingService.loadFirst(this.field.getDescription(), this.appointment.getName());
            Department.PatientType sessionState = SectionLoader.this.settingsRepository.getSessionState(this.field.getDescription(), this.appointment.getName());
            // Only the SECTION search field is requested, and the trailing null is passed as-is.
            SearchFilter load = SectionLoader.this.sectionLoader.load(this.worker, this.field, first, sessionState, Collections.singletonList(SearchField.SECTION), null);
            // An empty section list in the filter fails with DATA_NOT_FOUND, so getTitle always
            // has a default section.
            if (CollectionUtils.isEmptyList(load.getSections())) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
            // The first filter section becomes the default.
            this.section = load.getSections().get(0);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
