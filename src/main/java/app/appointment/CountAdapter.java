/*
 * Exposes the item count of a PetitionListRepository through getCount, which calls countItems on
 * each request.
 */
package app.appointment;

import app.repository.PetitionListRepository;

public class CountAdapter {
    private final PetitionListRepository dataService;

    CountAdapter(PetitionListRepository dataService) {
        this.dataService = dataService;
    }

    public int getCount() {
        return dataService.countItems();
    }
}
