package app.model3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ServiceCategory {

    /**
     * The only category that covers two search fields.
     */
    DOCTORS(2131951997, 2131952527, Arrays.asList(SearchField.ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR, SearchField.ASSIGNED_TO_ME_WITH_DOCTORS)),

    THERAPISTS(2131953039, 2131952564,
            Collections.singletonList(SearchField.ASSIGNED_TO_ME_WITH_THERAPISTS)),

    /**
     * 0 is never a valid Android resource id, so constants with 0 have no subtitle resource.
     */
    CIRCUITS(2131952374, 0,
            Collections.singletonList(SearchField.CIRCUIT_ELEMENT)),

    PRESTATIONS(2131952750, 0,
            Collections.singletonList(SearchField.PETITIONS)),

    TREATMENTS(2131953087, 0,
            Collections.singletonList(SearchField.TREATMENTS)),

    /**
     * Shares its title resource with PRESTATIONS; only the search field differs.
     */
    PRESTATIONS_NO_SNP(2131952750, 0,
            Collections.singletonList(SearchField.PETITIONS_NO_SNP)),

    CEX_ROOM(2131951816, 0,
            Collections.singletonList(SearchField.CEX_ROOMS)),

    CEX_DIARY_NAMES(2131951815, 2131952521,
            Collections.singletonList(SearchField.CEX_DIARY_NAMES)),

    HOSP_ATT_AREA(2131952199, 0,
            Collections.singletonList(SearchField.HOSP_ATT_AREA)),

    HOSP_ATT_STATE(2131952200, 0,
            Collections.singletonList(SearchField.HOSP_ATT_STATE));

    private final int titleRes, subtitleRes;

    private final List types;

    /**
     * Mutable state on an enum constant is shared by every user of that constant in the process.
     */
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

        for (ServiceCategory category : values()) {
            // selected is never cleared on categories that don't match, so a selection made
            // earlier stays in place.
            if (category.types.contains(type)) {
                category.setSelected(type);
                result = category;
            }
        }

        return result;
    }
}
