/*
 * RecyclerView holder for a booking row. The constructor attaches the PatientRowView to the item
 * view once. Each bind casts the item to Booking and renders it, using the booking's appointment
 * as the selected encounter. bindEpisode renders with edit mode on and selection -1, then wires
 * the row and document clicks to the holder's listener. Long-press wiring is separate, through
 * bindLongClick.
 */
package app.form.ui;

import app.patient.ItemActionListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.items.PatientListAdapter;

import java.util.Calendar;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.Worker;

public class PatientViewHolder extends RecyclerView.ViewHolder implements PatientListAdapter.BindableViewHolder {
    private final ItemActionListener clickListener;
    private final PatientRowView rowView;
    private final SearchFilter itemOptions;

    public PatientViewHolder(View itemView, PatientRowView rowView, ItemActionListener itemClickListener, SearchFilter itemOptions) {
        super(itemView);
        this.rowView = rowView;
        clickListener = itemClickListener;
        // Attached in the constructor, so every later bind finds the row's widgets already cached.
        rowView.attachView(itemView);
        this.itemOptions = itemOptions;
    }

    @Override
    public void bind(Worker profile, FormField pagingState, Object item, Calendar calendar, int selection) {
        // The item must be a Booking; anything else makes the cast throw ClassCastException.
        Booking schedule = (Booking) item;
        bindEpisode(profile, pagingState, schedule, schedule.getAppointment());
    }

    public void bindLongClick(Booking schedule, Encounter selectedItem) {
        rowView.bindRowLongClick(schedule, selectedItem, clickListener);
    }

    public void bindEpisode(Worker profile, FormField type, Booking schedule,
                            Encounter selectedItem) {
        // Rendering runs before the click wiring, so the handlers are bound to the same booking
        // and encounter just shown.
        rowView.showForm(profile, type, schedule, selectedItem, true, -1, itemOptions);
        rowView.bindRowClick(schedule, selectedItem, clickListener);
        rowView.bindDocumentClicks(schedule, selectedItem, clickListener);
    }
}
