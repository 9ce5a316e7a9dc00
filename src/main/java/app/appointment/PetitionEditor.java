/*
 * Saves an edit to a petition and refreshes the stored lists that depend on it. createPetition
 * queues a PetitionEditJob. The job's getName reads the stored details, saves through the clinical
 * repository, decides which codes to resynchronise, calls the item service, logs a "petition_edit"
 * event and marks the petition screen for reload. ownerFlagReload records failures that do not
 * stop the job, and getTitle uses it to choose between partial and full success.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.cart.InterconsultationChecker;
import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.DataSource;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ValoratorService;
import app.model3.ValoratorUser;
import app.model3.PatientSummary;
import app.model3.ProcedureGroup;
import app.model3.VisitFilters;
import app.model3.Worker;
import app.repository.CachedClinicalRepository;
import app.repository.ItemService;
import app.repository.PetitionListRepository;
import app.ui4.EpisodePetitionsFragment;
import app.usecase.StateSaver;
import app.util2.CollectionUtils;
import app.util2.DescriptionFormatter;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Мутация круга заявок после произвольных изменений заявки. */
public class PetitionEditor implements PetitionCreator {

    /**
     * These seven package-private fields are set by PetitionEditInjector; all of them must be set
     * before createPetition, because the job uses each one.
     */
    CachedClinicalRepository petitionService;
    TaskExecutor executor;
    PetitionListRepository session;
    StateSaver analytics;
    DataSource userProvider;
    ItemService listService;
    ResourceProvider settings;

    @Override
    public void createPetition(FormField category, Booking booking, String patientCode,
                               Encounter cursor, Worker patient, PatientSummary group,
                               ValoratorService face, ValoratorUser section, ClinicalRecord discharge,
                               VisitFilters admission, String unit, String loadedItems,
                               ArrayList items, List callback, PetitionCreator.PetitionCallback action) {
        // patientCode, cursor, unit, loadedItems and the callback list are not passed on; only the
        // ten values below reach the job.
        executor.execute(new PetitionEditJob(category, booking, patient, discharge,
                admission, items, group, face, section, action));
    }

    /**
     * Job that saves the petition edit and refreshes the stored lists.
     */
    private class PetitionEditJob implements TaskExecutor.Task {

        private final FormField dataSource;
        private final Worker userName;
        private final Booking petitionPayload;
        private final ClinicalRecord record;
        private final PatientSummary patient;
        private final PetitionCreator.PetitionCallback callback;
        private final ArrayList changes;
        private final ValoratorService note;
        private final VisitFilters filters;
        private final ValoratorUser option;
        private List resultList;
        private List loadedDetails;
        /**
         * Set when the save hits a parse error or an item service call fails, and cleared again
         * when no changes are detected; it decides between onPartialSuccess and onSuccess.
         */
        private boolean ownerFlagReload;

        PetitionEditJob(FormField category, Booking booking, Worker current,
                        ClinicalRecord discharge, VisitFilters admission, ArrayList items,
                        PatientSummary group, ValoratorService face, ValoratorUser section,
                        PetitionCreator.PetitionCallback callback) {

            this.dataSource = category;
            this.userName = current;
            this.petitionPayload = booking;
            this.record = discharge;
            this.patient = group;
            this.note = face;
            this.option = section;
            this.callback = callback;
            this.changes = items;
            this.filters = admission;
        }

        /**
         * Calls back with result.
         */
        @Override
        public void getTitle() {

            if (ownerFlagReload) {
                callback.onPartialSuccess(loadedDetails, resultList);
            } else {
                callback.onSuccess(loadedDetails, resultList);
            }
        }

        /**
         * Calls on error back.
         */
        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        /**
         * Saves the edit, logs it and refreshes the affected items.
         */
        @Override
        public void getName() throws DataSourceException {

            // Read before the save, so the same stored details go to fetchCachedList and back to
            // the callback.
            loadedDetails = session.getAllStored();

            HashMap map = new HashMap();
            map.put("user_name", userName.getUnit());
            map.put("petition_id", record.getCode());

            // Ошибка разбора не прерывает задание, остальные ошибки журналируются и пробрасываются.
            try {
                resultList = petitionService.fetchCachedList(userName.getUnit(),
                        dataSource, record.getSubject(), record, patient, note,
                        option, loadedDetails, settings.getAppName());
            } catch (DataSourceException e) {

                // A parse error leaves resultList null and lets the job continue. Any other error
                // is logged with its formatted description and rethrown, which skips every step
                // below.
                if (e.getSourceError().getType() == ErrorCode.PARSE_ERROR) {
                    ownerFlagReload = true;
                } else {
                    map.put("log", new DescriptionFormatter().formatDescription(userName.getUnit(), e.getSourceError()));
                    analytics.saveState("petition_edit", map);

                    throw e;
                }
            }

            // Collects the petition codes to synchronise. When changes are detected, it holds the
            // codes of the interconsultation groups in resultList, or none after a parse error.
            // Otherwise it holds only this petition's code, and the parse-error flag is cleared.
            List codes = new ArrayList();

            // Коды для синхронизации: межконсультации при изменении, иначе только сама заявка.
            if (changes != null && record.hasChanged(changes)) {

                for (ProcedureGroup item : (List<ProcedureGroup>) (resultList != null ? resultList : Collections.emptyList())) {

                    if (InterconsultationChecker.isInterconsultation(item.getName())) {
                        codes.add(item.getCode());
                    }
                }

            } else {
                codes = new ArrayList(Collections.singletonList(record.getCode()));
                ownerFlagReload = false;
            }

            try {
                // Urgent petitions only refresh this petition, and only when no earlier step
                // failed. Otherwise, an active record that is not discharged syncs all codes. A
                // discharged record with inactive filters is updated directly, even after a parse
                // error. An active discharged record refreshes itself and then syncs the remaining
                // codes. Any other combination calls nothing.
                if (patient.isUrgencias()) {
                    if (!ownerFlagReload) {
                        listService.refreshItems(userName.getUnit(), dataSource, petitionPayload,
                                patient, userProvider.getName(), Collections.singletonList(record.getCode()), filters);
                    }

                } else if (!ownerFlagReload && !record.getDetail().isDischarged() && filters.isActive()) {
                    listService.syncItems(userName.getUnit(), dataSource, petitionPayload, patient, userProvider.getName(),
                            codes, filters);

                } else if (record.getDetail().isDischarged() && !filters.isActive()) {
                    listService.updateItem(dataSource, petitionPayload, record.getCode(), userProvider.getName());

                } else if (!ownerFlagReload && filters.isActive()) {
                    listService.refreshItems(userName.getUnit(), dataSource, petitionPayload, patient, userProvider.getName(),
                            Collections.singletonList(record.getCode()), filters);

                    if (!CollectionUtils.isEmptyList(codes)) {
                        // List.remove(Object) drops this petition's code, which was just refreshed
                        // above. For example, codes [A, P] for petition P sync [A], and codes [P]
                        // sync an empty list.
                        codes.remove(record.getCode());

                        listService.syncItems(userName.getUnit(), dataSource, petitionPayload, patient, userProvider.getName(),
                                codes, filters);
                    }
                }
            } catch (DataSourceException e) {
                // A failing list update does not fail the job; it only downgrades the result to
                // partial success.
                ownerFlagReload = true;
            }

            // Logged on every run that gets this far; the map has no "log" entry here, because
            // only the rethrowing path adds one.
            analytics.saveState("petition_edit", map);

            // Reached even when a list update failed, but not when the save rethrew, so the reload
            // flag and the state reset follow every completed save.
            EpisodePetitionsFragment.needsReload = true;
            session.resetState();
        }

        /**
         * Returns the loading indicator for this job.
         */
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
