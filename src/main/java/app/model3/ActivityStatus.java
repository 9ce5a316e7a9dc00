package app.model3;

import app.events.ResourceProvider;
import app.util2.StringUtils;

/**
 * Represents the possible statuses of an activity:
 * in progress, pause, done, canceled and pending.
 * Maps each status to a text resource identifier, a textual label
 * and an icon drawable ID for UI display.
 */
public enum ActivityStatus {

    /**
     * Constructor order is text resource, label, icon. The label is what fromLabel matches
     * against, so labels must stay unique across constants.
     */
    IN_PROGRESS(R.string.activities_in_progress, "EN PROGRESO", R.drawable.ic_action_play),
    PAUSE(R.string.activities_paused, "EN PAUSA", R.drawable.ic_action_pause),
    DONE(R.string.activities_done, "REALIZADA", R.drawable.ic_action_done),
    CANCELED(R.string.activities_canceled, "ANULADA", R.drawable.ic_action_warning),
    PENDING(R.string.activities_pending, "PENDIENTE", R.drawable.ic_action_play_pending);

    final String label;
    final int iconRes;
    final int textRes;

    ActivityStatus(int textRes, String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    /**
     * Finds a status by exact, case-sensitive label. Returns null for a null or empty label, or
     * when no constant matches.
     */
    public static ActivityStatus fromLabel(String label) {
        if (StringUtils.isEmpty(label)) {
            return null;
        }
        ActivityStatus activityStatus = null;
        for (ActivityStatus value : values()) {
            if (value.getName().equals(label)) {
                activityStatus = value;
            }
        }
        return activityStatus;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return label;
    }

    public String resolveText(ResourceProvider provider) {
        return provider.getString(textRes);
    }
}
