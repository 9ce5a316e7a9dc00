/*
 * Lists the two appointment states, each tying a string resource for its label, a fixed status
 * text and an icon resource; fromLabel maps a label shown in the UI back to its state by resolving
 * each state's resource through the given ResourceProvider.
 */
package app.model3;

import app.events.ResourceProvider;

import com.zenvemex.iycp.R;

/**
 * Estados conocidos de una cita junto con etiqueta y recursos de UI.
 */
public enum AppointmentStatus {
    CONFIRMED(R.string.title_confirmed_appointment, "Confirmada", R.drawable.ic_confirmed_appointment_48),
    CANCELED(R.string.title_canceled_appointment, "Anulada", R.drawable.ic_cancel_appointment_48);

    private final int iconRes;
    private final int labelRes;
    private final String statusText;

    AppointmentStatus(int labelRes, String statusText, int iconRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.statusText = statusText;
    }

    /**
     * Compares the label against each state's resolved text in declaration order and stops at the
     * first exact, case-sensitive match; an unmatched or null label yields CONFIRMED.
     */
    public static AppointmentStatus fromLabel(String label, ResourceProvider formHelper) {
        AppointmentStatus selected = CONFIRMED;
        for (AppointmentStatus status : AppointmentStatus.values()) {
            if (status.resolveLabel(formHelper).equals(label)) {
                selected = status;
                break;
            }
        }
        return selected;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String resolveLabel(ResourceProvider formHelper) {
        return formHelper.getString(labelRes);
    }

    public String getStatusText() {
        return statusText;
    }
}
