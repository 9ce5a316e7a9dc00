package app.form.ui;

import com.zenvemex.iycp.presentation.active_episodes_list.view.PatientRowAdapter;

import java.util.function.Predicate;

import app.model3.Booking;

/**
 * Matches bookings that PatientRowAdapter.isSameEpisode considers the same episode as the stored
 * one.
 */
public final class EpisodeFilter implements Predicate<Booking> {
    public final Booking episode;

    public EpisodeFilter(Booking episode) {
        this.episode = episode;
    }

    @Override
    public final boolean test(Booking schedule) {
        return PatientRowAdapter.isSameEpisode(this.episode, schedule);
    }
}
