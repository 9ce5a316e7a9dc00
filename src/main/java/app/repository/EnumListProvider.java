/*
 * Supplies lists of Petition enum constants. Each call builds a new modifiable ArrayList, so a
 * caller can edit its list without affecting other callers.
 */
package app.repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model3.Petition;

public class EnumListProvider {
    EnumListProvider() {}

    public List allValues() {
        return new ArrayList<>(Arrays.asList(Petition.PetitionEventState.values()));
    }

    public List pendingStatuses() {
        // Eight chosen PetitionEventState constants, returned in the order listed here.
        return new ArrayList<>(Arrays.asList(
                Petition.PetitionEventState.PENDING_ACTIVATION, Petition.PetitionEventState.PENDING_VALIDATION,
                Petition.PetitionEventState.PENDING_CITATION, Petition.PetitionEventState.PENDING_PERFORMING,
                Petition.PetitionEventState.FINISHED, Petition.PetitionEventState.WITH_PARTIAL_RESULTS,
                Petition.PetitionEventState.WITH_RESULTS, Petition.PetitionEventState.INFORMED));
    }

    public List valuesWithoutFirst() {
        // remove(0) drops whichever PetitionStatus constant is declared first, since values()
        // follows declaration order.
        List<Petition.PetitionStatus> statusList = new ArrayList<>(Arrays.asList(Petition.PetitionStatus.values()));
        statusList.remove(0);
        return statusList;
    }
}
