/*
 * Groups search fields into categories, each with a title resource, a subtitle resource and the
 * SearchField values it covers. findByType maps a field back to its category and records that
 * field in the category's selected slot. Enum constants are single shared instances, so selected
 * is global mutable state: a later call overwrites it, and every reader of that category sees the
 * last selection.
 */
package app.model3;

import com.zenvemex.iycp.R;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ServiceCategory {

    /**
     * DOCTORS is the only category that covers two fields; every other category wraps a single
     * field.
     */
    DOCTORS(R.string.service_category_doctors, R.string.doctors_2, Arrays.asList(SearchField.ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR, SearchField.ASSIGNED_TO_ME_WITH_DOCTORS)),

    THERAPISTS(R.string.service_category_therapists, R.string.therapists_2,
            Collections.singletonList(SearchField.ASSIGNED_TO_ME_WITH_THERAPISTS)),

    /**
     * A subtitle of 0 is passed where a category has no subtitle resource. PRESTATIONS and
     * PRESTATIONS_NO_SNP share one title and differ only in their field.
     */
    CIRCUITS(R.string.circuit_element, 0,
            Collections.singletonList(SearchField.CIRCUIT_ELEMENT)),

    PRESTATIONS(R.string.service_category_prestations, 0,
            Collections.singletonList(SearchField.PETITIONS)),

    TREATMENTS(R.string.service_category_treatments, 0,
            Collections.singletonList(SearchField.TREATMENTS)),

    PRESTATIONS_NO_SNP(R.string.service_category_prestations, 0,
            Collections.singletonList(SearchField.PETITIONS_NO_SNP)),

    CEX_ROOM(R.string.cex_room, 0,
            Collections.singletonList(SearchField.CEX_ROOMS)),

    CEX_DIARY_NAMES(R.string.cex_diary_names, R.string.cex_diary_names_2,
            Collections.singletonList(SearchField.CEX_DIARY_NAMES)),

    HOSP_ATT_AREA(R.string.hosp_att_area, 0,
            Collections.singletonList(SearchField.HOSP_ATT_AREA)),

    HOSP_ATT_STATE(R.string.hosp_att_state, 0,
            Collections.singletonList(SearchField.HOSP_ATT_STATE));

    private final int titleRes, subtitleRes;

    private final List types;

    private SearchField selected;

    ServiceCategory(int titleRes, int subtitleRes, List types) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.types = types;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public SearchField getSelected() {
        return selected;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setSelected(SearchField selected) {
        this.selected = selected;
    }

    // Returns the last category containing the type, marking the type as selected on each match.
    public static ServiceCategory findByType(SearchField type) {
        ServiceCategory result = null;

        // A field listed in two categories would mark both and return the later one. With no match
        // the result stays null and no category is changed.
        for (ServiceCategory category : values()) {
            if (category.types.contains(type)) {
                category.setSelected(type);
                result = category;
            }
        }

        return result;
    }
}
