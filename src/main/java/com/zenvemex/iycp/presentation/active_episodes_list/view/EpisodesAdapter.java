/*
 * RecyclerView adapter over a mutable list of Booking episodes, each row bound by
 * EpisodeViewHolder. The holder looks up a handler for the appointment's class (RehabilitationPass
 * or ExternalConsultation) to fill the title, date and details. It also prepares swipe backgrounds
 * and icons and routes clicks and long clicks to the QueuePresenter selection state. Rows are
 * located by equals on getAppointment(), so replaceEpisode and refreshEpisodes match by
 * appointment rather than by Booking instance. The patients list is read only for its size.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import androidx.core.util.Pair;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.binding.DetailBinding3;
import app.login.BindingFactory;
import app.model3.Attachment;
import app.model3.Booking;
import app.model3.Department;
import app.model3.ElapsedUnit;
import app.model3.ExternalConsultation;
import app.model3.LabeledCode;
import app.model3.RehabilitationPass;
import app.patient.QueuePresenter;
import app.ui.LabelResolver;
import app.ui2.ViewHolderSwipeActionCallback;
import app.usecase.DateRangeResolver;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.DateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.EpisodeViewHolder> {

    private final QueuePresenter selectionManager;

    private final List<Booking> episodes;

    private final Calendar today;

    /**
     * Only its size is used: a patient label is shown on rows only when it holds more than one
     * entry.
     */
    private final List<?> patients;

    private final AndroidEnvironment resources;

    private final LabeledCode settings;


    public EpisodesAdapter(AndroidEnvironment resources,
                           List<Booking> episodes,
                           LabeledCode settings,
                           QueuePresenter selectionManager,
                           Calendar today,
                           List<?> patients) {
        this.resources = resources;
        this.episodes = episodes;
        this.settings = settings;
        this.selectionManager = selectionManager;
        this.today = today;
        this.patients = patients;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * The start index is captured before addAll so that the inserted range begins at the old end;
     * for example, 5 rows plus 3 new ones notify (5, 3).
     */
    void addEpisodes(List<Booking> episodes) {
        int start = getItemCount();
        this.episodes.addAll(episodes);
        notifyItemRangeInserted(start, episodes.size());
    }

    /**
     * Linear scan that returns the first row whose appointment equals the booking's appointment,
     * or -1 when none does.
     */
    public int indexOfEpisode(Booking booking) {
        int index = -1;
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).getAppointment().equals(booking.getAppointment())) {
                index = i;
                break;
            }
        }
        return index;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DetailBinding3 binding = DetailBinding3.inflate(
                BindingFactory.layoutInflater(parent),
                parent,
                false);
        return new EpisodeViewHolder(binding, resources, selectionManager, settings);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        bindEpisode(holder, position);
    }

    public List<Booking> getEpisodes() {
        return episodes;
    }

    public void bindEpisode(EpisodeViewHolder holder, int position) {
        holder.bindEpisodeView(
                episodes.get(position),
                today.getTime(),
                patients.size() > 1 ? episodes.get(position).getAppointment().getPatientLabel(): "");
    }

    /**
     * Swaps the booking at the same position so the row keeps its place; bookings not in the list
     * are ignored.
     */
    public void replaceEpisode(Booking booking) {
        int index = indexOfEpisode(booking);
        if (index == -1) {
            // hasn't found the episode to replace
            return;
        }
        episodes.remove(index);
        episodes.add(index, booking);
        notifyItemChanged(index);
    }

    /**
     * Rebinds only rows that are found, which lets bindStatus pick up selection changes; unknown
     * bookings are skipped.
     */
    public void refreshEpisodes(List<Booking> selectedItems) {
        for (Booking booking: selectedItems) {
            int position = indexOfEpisode(booking);
            if (position == -1) {
                continue;
            }
            notifyItemChanged(position);
        }
    }

    public static class EpisodeViewHolder extends ViewHolderSwipeActionCallback.ActionViewHolder {

        /**
         * Keyed by exact runtime class, because lookups use getAppointment().getClass(); a
         * subclass of a key finds no handler.
         */
        private final Map<Class, EpisodeKindHandler> handlers;

        private final EpisodeItemViews card;

        private final AndroidEnvironment resources;

        private final QueuePresenter selectionManager;

        private final LabeledCode settings;

        /**
         * The four swipe drawables are reassigned on each bind only when one of the two department
         * checks matches; otherwise they keep the values from the holder's previous bind.
         */
        private Drawable primaryIcon;

        private Drawable secondaryIcon;

        private Drawable primaryBackground;

        private Drawable secondaryBackground;

        private Booking episode;

        public EpisodeViewHolder(DetailBinding3 binding,
                                 AndroidEnvironment resources,
                                 QueuePresenter selectionManager,
                                 LabeledCode settings) {
            super(binding.getRoot());

            this.card = new EpisodeItemViews(binding.getRoot());
            this.resources = resources;
            this.selectionManager = selectionManager;
            this.settings = settings;

            handlers = new HashMap<>();
            handlers.put(RehabilitationPass.class, new PatientEpisodeHandler());
            handlers.put(ExternalConsultation.class, new ReferralEpisodeHandler());
        }

        public void bindEpisodeView(Booking episode, Date today, String patientLabel) {
            this.episode = episode;

            if (Department.isRehabilitation(episode.getAppointment().getName())) {
                applyStatusStyle();
            } else if (Department.isExternalConsultation(episode.getAppointment().getName())) {
                applyDefaultDrawables();
            }

            if (!patientLabel.isEmpty()) {
                card.setNoteText(patientLabel);
            } else {
                card.hideNote();
            }

            bindStatus(episode);

            if (episode.getDate() != null) {
                // elapsedSince returns a pair of amount and ElapsedUnit, and both are formatted
                // into the wait string.
                Pair elapsed = ElapsedUnit.elapsedSince(episode.getDate());
                card.setDetailText(resources.getFormattedString(R.string.wait, elapsed.first,
                        ((ElapsedUnit) elapsed.second).getLabel(resources)));
            } else {
                card.hideDetail();
            }

            // No handler means the title, date and details are left unset, and a recycled row's
            // click listeners are cleared.
            EpisodeKindHandler handler = handlers.get(episode.getAppointment().getClass());
            if (handler == null) {
                itemView.setOnClickListener(null);
                itemView.setOnLongClickListener(null);
                return;
            }

            handler.prepareView(episode);

            card.setSubtitle(episode.getFullName(), true);

            Date episodeDate = handler.getEpisodeDate(episode);
            // Episodes from another day show the formatted date; episodes from today show only the
            // time, and the second argument differs between the two cases.
            if (!CalendarUtils.isSameDate(today, episodeDate)) {
                card.setStatusText(CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, episodeDate), false);
            } else {
                card.setStatusText(DateFormatter.formatTime(episodeDate), true);
            }

            handler.bindView(episode);

            // The listeners are set again on each bind so that they capture this row's current
            // episode.
            itemView.setOnClickListener(v -> onItemClick(episode, v));
            itemView.setOnLongClickListener(v -> onItemLongClick(episode, v));
        }

        public void applyStatusStyle() {
            RehabilitationPass phase = (RehabilitationPass) episode.getAppointment();
            // When getConfirmed() is non-null, both backgrounds use the positive colour, the right
            // icon is empty, and the left icon is the checkmark only when the appointment matches
            // settings. When it is null, the backgrounds are dark and light grey with minus and
            // cross icons.
            Boolean resolution = phase.getConfirmed();
            Drawable statusIcon = resources.getDrawable(R.drawable.ic_checkmark);
            statusIcon.setTint(Color.WHITE);
            int positiveColor = resources.dimenToPx(resolution != null
                    ? R.dimen.colorPositiveStatus
                    : R.dimen.colorDarkGrey);
            int negativeColor = resources.dimenToPx(resolution != null
                    ? R.dimen.colorPositiveStatus
                    : R.dimen.colorLightGrey);
            primaryBackground = new ColorDrawable(positiveColor);
            secondaryBackground = new ColorDrawable(negativeColor);
            primaryIcon = (resolution == null) ? resources.getDrawable(R.drawable.ic_minus) : null;
            secondaryIcon = (resolution == null) ? resources.getDrawable(R.drawable.ic_cross)
                    : ((episode.getAppointment().matches(settings)) ? statusIcon : null);
        }

        /**
         * Used for external consultations: both sides get the same colour and the same white
         * checkmark.
         */
        private void applyDefaultDrawables() {
            Drawable statusIcon = resources.getDrawable(R.drawable.ic_checkmark);
            statusIcon.setTint(Color.WHITE);
            int positiveColor = resources.dimenToPx(R.dimen.colorPositiveStatus);
            int negativeColor = resources.dimenToPx(R.dimen.colorPositiveStatus);
            primaryBackground = new ColorDrawable(positiveColor);
            secondaryBackground = new ColorDrawable(negativeColor);
            primaryIcon = secondaryIcon = statusIcon;
        }

        /**
         * While a selection is active, a click toggles only unassigned episodes; with no selection
         * it goes to updateItem(episode, false).
         */
        private void onItemClick(Booking episode, View v) {
            if (selectionManager.hasSelection()) {
                if (selectionManager.isUnassigned(episode)) {
                    toggleSelection(episode);
                }
            } else {
                selectionManager.updateItem(episode, false);
            }
        }

        /**
         * Only unassigned rehabilitation appointments can be toggled by a long press; returning
         * true consumes the event so no click follows.
         */
        private boolean onItemLongClick(Booking episode, View v) {
            if ((episode.getAppointment() instanceof RehabilitationPass)
                    && selectionManager.isUnassigned(episode)) {
                toggleSelection(episode);
            }
            return true;
        }

        /**
         * Refreshes the icon directly instead of notifying the adapter, so only this row's status
         * changes.
         */
        private void toggleSelection(Booking episode) {
            selectionManager.toggleSelection(episode);
            bindStatus(episode);
        }

        /**
         * Selected rows show ic_selected in white; other rows show the icon from DateRangeResolver
         * and the label from LabelResolver.
         */
        private void bindStatus(Booking episode) {
            Attachment attachment = new DateRangeResolver().resolveRangeFor(episode);

            if (selectionManager.hasSelection() && selectionManager.hasItem(episode)) {
                card.setIcon(R.drawable.ic_selected, Color.WHITE);
            } else {
                card.setIcon(attachment.getIconRes(),
                        new LabelResolver(resources).resolveLabel(episode, episode.getAppointment()));
            }
        }

        /**
         * The left side uses the secondary drawables and the right side the primary ones.
         */
        @Override
        public Drawable getLeftBackground() {
            return secondaryBackground;
        }

        @Override
        public Drawable getLeftIcon() {
            return secondaryIcon;
        }

        @Override
        public String getLeftText() {
            RehabilitationPass phase = ((RehabilitationPass) episode.getAppointment());
            // A confirmed phase offers swipe_neg and an unconfirmed one offers swipe_pos;
            // getRightText returns the same text.
            return phase.getConfirmed().booleanValue() ? resources.getString(R.string.swipe_neg)
                    : resources.getString(R.string.swipe_pos);
        }

        @Override
        public Drawable getRightBackground() {
            return primaryBackground;
        }

        @Override
        public Drawable getRightIcon() {
            return primaryIcon;
        }

        @Override
        public String getRightText() {
            return getLeftText();
        }


        /**
         * Handler for RehabilitationPass: the date comes from the issue-date calendar, the title
         * from the phase, and the detail rows from bindDetails.
         */
        public class PatientEpisodeHandler implements EpisodeKindHandler {

            @Override
            public Date getEpisodeDate(Booking episode) {
                return ((RehabilitationPass) episode.getAppointment()).getIssueDate().getTime();
            }

            @Override
            public void prepareView(Booking episode) {
                card.setTitle(((RehabilitationPass) episode.getAppointment()).getPhase());
            }

            @Override
            public void bindView(Booking episode) {
                card.bindDetails(resources, ((RehabilitationPass) episode.getAppointment()));
            }
        }

        public class ReferralEpisodeHandler implements EpisodeKindHandler {
            @Override
            public Date getEpisodeDate(Booking episode) {
                // getCreatedAt() is read as milliseconds since the epoch by the Date(long)
                // constructor.
                return new Date(episode.getAppointment().getCreatedAt());
            }

            @Override
            public void prepareView(Booking episode) {
                card.setTitle(episode.getAppointment().getTitle());
            }

            @Override
            public void bindView(Booking episode) {
                // The section is chosen by consultation type; when none is returned, no link
                // listener is attached, but the badge is still updated.
                View section = card.selectSection(((ExternalConsultation) episode.getAppointment()).getType());
                if (section != null) {
                    section.setOnClickListener(v -> onLinkClick(episode, v));
                }
                card.updateBadge(episode.getAppointment());
            }

            private void onLinkClick(Booking episode, View view) {
                selectionManager.dispatchToHandler(episode);
            }
        }

        /**
         * bindEpisodeView calls these in a fixed order: prepareView, then getEpisodeDate, then
         * bindView.
         */
        public interface EpisodeKindHandler {

            Date getEpisodeDate(Booking episode);

            void prepareView(Booking episode);

            void bindView(Booking episode);
        }
    }
}
