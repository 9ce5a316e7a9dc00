/*
 * Shows a flat list that mixes SelectableLabel items, drawn as date-navigation headers (view type
 * 0), with any other objects, drawn as patient rows (view type 1). Rows are built around a
 * PatientRowView assembled from the collaborators given to the long constructor. Headers wrap a
 * DateNavigator wired to the host listener and its current sort option. Every holder is bound
 * through BindableViewHolder with the same worker, form field, calendar and position. Header
 * holders record themselves by position on bind, and updateChecked reads that record to redraw a
 * header's selection in place.
 */
package app.settings.items;

import app.form.ui.PatientRowView;
import app.form.ui.SelectableLabel;
import app.form.ui.ItemVisibilityController;

import app.login.AuthFlowController;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.active_episodes_list.view.PatientListFragment;
import com.zenvemex.iycp.presentation.active_episodes_list.view.DateNavigator;

import app.util2.DateSpanFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.Worker;

import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import app.consultation.PhoneCallPresenter;

import app.usecase.ListingLoader;
import app.usecase.TaskLauncher;

import app.ui4.PhoneNumberPresenter;

import app.repository.FieldPermissionService;

import app.ui.widgets.TextHelper;

public final class PatientListAdapter extends RecyclerView.Adapter implements app.events.ItemProvider {

    // Header holders by adapter position, so updateChecked can rebind them.
    private final HashMap<Integer, HeaderViewHolder> holdersByPosition = new HashMap<>();

    /**
     * Only addItems fills this list here, but getItems hands out the same list, so callers can
     * change it too.
     */
    private final List<Object> items = new ArrayList<>();
    private final app.android.AndroidEnvironment host;
    private final Calendar calendar;
    private final PatientListFragment.PatientListHost listener;
    private DateSpanFactory dateSpanFactory;
    private FieldPermissionService permissionService;
    private DialogFactory dialogFactory;
    private TaskLauncher taskLauncher;
    private ListingLoader listingLoader;
    private AuthFlowController authFlowController;
    private app.events.SyncCallbacks syncCallbacks;
    private DialogHelper dialogHelper;
    private app.patient.ItemListView itemListView;
    private SearchFilter searchFilter;
    private Worker worker;
    private FormField formField;

    /**
     * Leaves the collaborator fields, worker and formField null, and onCreateViewHolder and
     * onBindViewHolder pass them on as they are.
     */
    public PatientListAdapter(app.android.AndroidEnvironment host, Calendar calendar, PatientListFragment.PatientListHost listener) {
        this.host = host;
        this.calendar = calendar;
        this.listener = listener;
    }

    @Override
    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Example: [label, patient, patient] gives types 0, 1, 1.
        return item instanceof SelectableLabel ? 0 : 1;
    }

    public void addItems(List<?> items2) {
        // A null list is ignored. The adapter is not notified here, so the new items appear only
        // after a notify call or a rebind.
        if (items2 != null)
            items.addAll(items2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder from onCreateViewHolder implementing BindableViewHolder.
        Object item = items.get(position);
        ((BindableViewHolder) holder).bind(worker, formField, item, calendar, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 1 falls through to a header.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_view, parent, false);

            // Each row holder gets its own PatientRowView and presenters; only the collaborators
            // passed to the adapter are shared between rows.
            app.form.ui.PatientRowView patientRowView = new app.form.ui.PatientRowView(host, dateSpanFactory, new PhoneNumberPresenter(host, new PhoneCallPresenter(permissionService), dialogFactory), new TextHelper(host), new ItemVisibilityController(), taskLauncher, listingLoader, authFlowController, syncCallbacks, dialogHelper);
            return new app.form.ui.PatientViewHolder(itemView, patientRowView, itemListView, searchFilter);
        }
        View view = inflater.inflate(R.layout.patient_list_adapter, parent, false);
        DateNavigator dateNavigator = new DateNavigator(view, host);
        dateNavigator.setListener(listener);
        // The header's initial filter comes from the listener's sort option at the moment the
        // holder is created.
        dateNavigator.setDateFilter(listener.getSortOption().getId());

        return new HeaderViewHolder(view, dateNavigator);
    }

    public int countEpisodes() {
        // Counts only SelectableLabel items, so headers are counted and patient rows are not.
        // Example: [label, patient, patient, label] gives 2.
        int countEpisodes = 0;
        for (int j = 0; j < items.size(); j++) {
            Object items1 = items.get(j);
            if (items1 instanceof SelectableLabel) {
                countEpisodes++;
            }

        }
        return countEpisodes;
    }

    /**
     * The item at this position must be a SelectableLabel. The header is rebound directly from the
     * position map instead of through notifyItemChanged. If no header is currently bound at that
     * position (none registered, or the registered one has moved), only the model changes.
     */
    public void updateChecked(int position, boolean state) {
        Object item = items.get(position);
        ((SelectableLabel) item).setSelected(state);

        HeaderViewHolder holder = holdersByPosition.get(position);
        if (holder != null && holder.getAdapterPosition() == position) {
            // Rebinding also puts the holder back into the map under the same position.
            holder.bind(worker, formField, item, calendar, position);
        }
    }

    public PatientListAdapter(DateSpanFactory dateSpanFactory, FieldPermissionService permissionService, DialogFactory dialogFactory, TaskLauncher taskLauncher, ListingLoader listingLoader, AuthFlowController authFlowController, app.events.SyncCallbacks syncCallbacks, DialogHelper dialogHelper, app.patient.ItemListView itemListView, SearchFilter searchFilter, Worker worker, FormField formField, app.android.AndroidEnvironment host, Calendar calendar, PatientListFragment.PatientListHost listener) {
        // Every field is set here, so rows created by this instance get all their collaborators.
        this.dateSpanFactory = dateSpanFactory;
        this.permissionService = permissionService;
        this.dialogFactory = dialogFactory;
        this.taskLauncher = taskLauncher;
        this.listingLoader = listingLoader;
        this.authFlowController = authFlowController;
        this.syncCallbacks = syncCallbacks;
        this.dialogHelper = dialogHelper;
        this.itemListView = itemListView;
        this.searchFilter = searchFilter;
        this.worker = worker;
        this.formField = formField;
        this.host = host;
        this.calendar = calendar;
        this.listener = listener;
    }

    /**
     * Both holder types implement this, so onBindViewHolder can bind either one without checking
     * its type.
     */
    public interface BindableViewHolder {
        void bind(Worker worker, FormField formField, Object item, Calendar calendar, int position);
    }

    private final class HeaderViewHolder extends RecyclerView.ViewHolder implements BindableViewHolder {

        private final DateNavigator navigator;

        HeaderViewHolder(View v, DateNavigator navigator) {
            super(v);
            this.navigator = navigator;
        }

        @Override
        public void bind(Worker worker, FormField formField, Object item, Calendar calendar, int position) {
            SelectableLabel selectableLabel = ((SelectableLabel) item);
            navigator.bind(selectableLabel.label, selectableLabel.selected, calendar);
            // bind applies the label, selection and calendar, and update then refreshes the
            // navigator from the selection and calendar.
            navigator.update(selectableLabel.selected, calendar);

            // Registers this holder under its latest bound position in this adapter's map that
            // updateChecked reads.
            holdersByPosition.put(position, this);
        }

    }
}
