/*
 * Loads the surgery cases for an encounter and groups them into an insertion-ordered map for the
 * callback. An optional first group, keyed by a localized label, holds the cases whose codes the
 * repository reports as local. After it comes one group per patient name, in order of first
 * appearance. A case can therefore appear both in the leading group and in its patient group.
 */
package app.form;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.SurgeryCase;
import app.repository.RepositoryFacade;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupedListLoader {
    private final RepositoryFacade repository;
    private final TaskExecutor executor;
    private final LocalStore localStore;
    private final ResourceProvider resources;

    public GroupedListLoader(
        RepositoryFacade repoFacade,
        TaskExecutor executor,
        LocalStore localStore,
        ResourceProvider resourceProvider) {
        this.repository = repoFacade;
        this.executor = executor;
        this.localStore = localStore;
        this.resources = resourceProvider;
    }

    public void loadGrouped(
        FormField formField,
        Encounter appointment2,
        ResultCallback resultCallback) {
        executor.execute(
            new GroupedListLoadTask(
                formField, appointment2, resultCallback));
    }

    private class GroupedListLoadTask implements TaskExecutor.Task {
        private final FormField account;
        private final Encounter appointment;
        private final ResultCallback callback;
        private Map groups;

        private GroupedListLoadTask(
            FormField account,
            Encounter appointment,
            ResultCallback callback) {
            this.account = account;
            this.appointment = appointment;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(groups);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            List<SurgeryCase> list =
                repository.listByDate(
                    account, appointment, null);
            // LinkedHashMap keeps insertion order, so the local group, added first, stays at the
            // front.
            groups = new LinkedHashMap();
            addGroupedItems(groups, list);
            for (SurgeryCase item : list) {
                String patient = item.getPatientName();
                // Example: cases A(p1), B(p2), C(p1) give p1:[A, C] and p2:[B]. If a patient name
                // equals the local group's label, no new group is made, and that patient's cases
                // are appended to the local group.
                if (patient != null && !groups.containsKey(patient)) {
                    groups.put(
                        patient, new ArrayList<SurgeryCase>());
                }
                List group =
                    (List) groups.get(patient);
                // A null patient name gets no group, and get(null) finds nothing, so such a case
                // only appears if it was matched into the local group.
                if (group == null) {
                    continue;
                }
                group.add(item);
            }
        }

        // Puts the items whose codes the repository reports locally under their own group first.
        private void addGroupedItems(Map map, List list) throws DataSourceException {
            List localCodes =
                repository.fetchLocalList(
                    localStore.getToken(),
                    account.getId(),
                    appointment.getDetail(),
                    list);
            if (!CollectionUtils.isEmptyList(
                localCodes)) {
                List matched =
                    new ArrayList();
                // The order follows the local codes, not the list: codes [c2, c1] against cases
                // [c1, c2] give [case c2, case c1]. The break takes only the first case per code,
                // but a code repeated in localCodes adds that case again.
                for (String code : (List<String>) localCodes) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        SurgeryCase item =
                            (SurgeryCase) it.next();
                        if (item.getCode().equals(code)) {
                            matched.add(item);
                            break;
                        }
                    }
                }
                // The label key is added only when at least one case matched, so an empty or
                // unmatched local list leaves the map without it.
                if (!CollectionUtils.isEmptyList(
                    matched)) {
                    map.put(
                        resources.getString(
                            R.string.grouped_list_loader), matched);
                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
