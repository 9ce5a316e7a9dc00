package app.ui;

import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.Booking;
import com.zenvemex.iycp.R;

public class LabelResolver {
    private final ResourceProvider resources;

    public LabelResolver(ResourceProvider resources) {
        this.resources = resources;
    }

    public int resolveLabel(Booking booking, Encounter filteredAppointment) {
        // With no filter, or a filter for another appointment, the indicator colour is returned;
        // otherwise the filter's colour is returned.
        return (filteredAppointment == null || !filteredAppointment.isSameAppointment(booking.getAppointment())) ? this.resources.dimenToPx(R.color.prescription_presenter_indicator) : filteredAppointment.getColor();
    }
}
