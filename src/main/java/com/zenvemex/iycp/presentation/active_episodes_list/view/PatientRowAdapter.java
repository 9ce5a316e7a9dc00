package com.zenvemex.iycp.presentation.active_episodes_list.view;

import app.form.ui.EpisodeFilter;
import app.form.ui.ItemVisibilityController;
import app.form.ui.PatientRowView;
import app.form.ui.PatientViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.consultation.PhoneCallPresenter;
import app.events.SyncCallbacks;
import app.login.AuthFlowController;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.Worker;
import app.patient.ItemActionListener;
import app.repository.FieldPermissionService;
import app.ui.widgets.TextHelper;
import app.ui4.PhoneNumberPresenter;
import app.usecase.ListingLoader;
import app.usecase.TaskLauncher;
import app.util2.CollectionUtils;
import app.util2.DateSpanFactory;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import java.util.List;

/**
 * Adapter over a raw list whose elements are all cast to Booking. It keeps the caller's list
 * itself, so addEpisodes and replaceEpisode also change that list.
 */
public class PatientRowAdapter extends RecyclerView.Adapter {

    private final FormField formatter;
    private final Worker typeResolver;
    private final List episodes;
    private final AndroidEnvironment dataSource;
    private final DateSpanFactory filter;
    private final FieldPermissionService episodeSource;
    private final ItemActionListener eventBus;
    private final DialogFactory dateProvider;
    private final SearchFilter statusProvider;
    private final TaskLauncher timeFormatter;
    private final ListingLoader colorResolver;
    private final AuthFlowController imageResolver;
    private final SyncCallbacks modelMapper;
    private final DialogHelper calendarFactory;

    private LayoutInflater inflater;

    PatientRowAdapter(FormField formatter, Worker typeResolver, List episodes, AndroidEnvironment dataSource,
                    DateSpanFactory filter, FieldPermissionService episodeSource, ItemActionListener eventBus,
                    DialogFactory dateProvider, SearchFilter statusProvider, TaskLauncher timeFormatter,
                    ListingLoader colorResolver, AuthFlowController imageResolver, SyncCallbacks modelMapper,
                    DialogHelper calendarFactory){
        this.formatter = formatter;
        this.typeResolver = typeResolver;
        this.episodes = episodes;
        this.dataSource = dataSource;
        this.filter = filter;
        this.episodeSource = episodeSource;
        this.eventBus = eventBus;
        this.dateProvider = dateProvider;
        this.statusProvider = statusProvider;
        this.timeFormatter = timeFormatter;
        this.colorResolver = colorResolver;
        this.imageResolver = imageResolver;
        this.modelMapper = modelMapper;
        this.calendarFactory = calendarFactory;
    }

    /**
     * Two bookings are the same episode when their appointments are equal. newBooking must have a
     * non-null appointment.
     */
    public static boolean isSameEpisode(Booking booking, Booking newBooking) {
        return hasSameId(booking, newBooking);
    }

    /**
     * The inflater is created from the first parent's context and reused for every later row.
     */
    private LayoutInflater getInflater(Context context) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(context);
        }
        return this.inflater;
    }

    private static boolean hasSameId(Booking booking, Booking newBooking) {
        return newBooking.getAppointment().equals(booking.getAppointment());
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }

    void addEpisodes(List newEpisodes) {
        // The old size is read before addAll, so the inserted range starts there. For example, 5
        // rows plus 3 new gives an insert at 5 with count 3. An empty list notifies zero rows.
        int positionStart = getItemCount();
        this.episodes.addAll(newEpisodes);
        notifyItemRangeInserted(positionStart, newEpisodes.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PatientViewHolder. viewType
        // is ignored.
        bindEpisode((PatientViewHolder) holder, position);
    }

    public void bindEpisode(PatientViewHolder holder, int position) {
        Booking booking = (Booking) this.episodes.get(position);
        holder.bindEpisode(this.typeResolver, this.formatter, booking, booking.getAppointment());
        holder.bindLongClick(booking, booking.getAppointment());
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewGroup inflate = (ViewGroup) getInflater(parent.getContext()).inflate(R.layout.row_patient, parent, false);
        AndroidEnvironment androidEnvironment = this.dataSource;
        // Each row gets its own PatientRowView and presenters, built from the dependencies the
        // adapter holds.
        return new PatientViewHolder(inflate, new PatientRowView(androidEnvironment, this.filter, new PhoneNumberPresenter(androidEnvironment, new PhoneCallPresenter(this.episodeSource), this.dateProvider), new TextHelper(this.dataSource), new ItemVisibilityController(), this.timeFormatter, this.colorResolver, this.imageResolver, this.modelMapper, this.calendarFactory), this.eventBus, this.statusProvider);
    }

    public void replaceEpisode(Booking newEpisode) {
        // An index of -1 means no element matched, and the list and view are left unchanged.
        int index = this.episodes.indexOf(CollectionUtils.findFirstMatch(this.episodes, new EpisodeFilter(newEpisode)));
        if (index != -1) {
            // Removing and re-adding at the same index keeps the position, so only that row is
            // rebound.
            this.episodes.remove(index);
            this.episodes.add(index, newEpisode);
            notifyItemChanged(index);
        }
    }
}
