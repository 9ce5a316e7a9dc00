package app.petition.data;

import java.util.List;

public class IconChooser {
    /**
     * Returns true if the first list is empty or both lists have the same size.
     */
    private boolean hasMatchingSize(List itemsList, List filtereditemsList) {
        // The second list is read only when the first is non-empty.
        return itemsList.isEmpty() || itemsList.size() == filtereditemsList.size();
    }

    /**
     * Returns true if the first list is empty or both lists have the same size.
     */
    private boolean hasMatchingCount(List itemsList, List filtereditemsList) {
        return itemsList.isEmpty() || itemsList.size() == filtereditemsList.size();
    }

    /**
     * Chooses the drawable resource depending on whether both pairs of lists match in size.
     *
     * @return The drawable resource ID for the icon.
     */
    public int chooseIcon(List itemsList, List filtereditemsList, List selectedEmergencyList, List selectedItemsListList) {
        // Black only when both pairs match; an empty first list counts as a match whatever the
        // second holds. For example, items empty and filtered holding 3 gives true.
        if (hasMatchingCount(itemsList, filtereditemsList) && hasMatchingSize(selectedEmergencyList, selectedItemsListList)) {
            return R.drawable.ic_exposure_black_24dp;
        } else {
            return R.drawable.ic_exposure_white_24dp;
        }
    }
}
