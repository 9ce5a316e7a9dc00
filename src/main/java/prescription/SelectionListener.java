/*
 * Receives one toggled treatment type or status filter together with its new checked state.
 */
package prescription;

import app.model3.StatusFilter;
import app.model3.TreatmentType;

public interface SelectionListener {
    void onStatusSelected(TreatmentType type, boolean selected);

    void onFilterSelected(StatusFilter filter, boolean selected);
}
