/*
 * Work-shift periods keyed by Spanish labels, with localized names taken from string resources
 * that Schedule.TimeSlot also uses.
 */
package app.model3;

import app.events.ResourceProvider;

public enum ShiftPeriod {

    TOMORROW("Mañana", R.string.morning),
    AFTERNOON("Tarde", R.string.evening),
    NIGHT("Noche", R.string.night);

    private final String label;
    private final int labelRes;

    ShiftPeriod(String label, int labelRes) {
       this.label = label;
        this.labelRes = labelRes;
    }

    public String getLocalizedLabel(ResourceProvider resourceProvider) {
        return resourceProvider.getString(this.labelRes);
    }

    /**
     * Exact, case-sensitive match on the Spanish label, e.g. "Tarde" gives AFTERNOON; the loop
     * stops at the first match and returns null when nothing matches.
     */
    public static ShiftPeriod fromLabel(String label) {

        ShiftPeriod period = null;

        for (int i = 0; i < ShiftPeriod.values().length && period == null; ++i) {
            if(ShiftPeriod.values()[i].label.equals(label)) {
                period = ShiftPeriod.values()[i];
            }
        }

        return period;
    }
}
