/*
 * Applies a user's change on one filter field to the matching list of a SearchFilter. The
 * constructor maps each SearchField to a FilterAction that knows which list to edit.
 * applySelection, removeSelection and clearSelection look the field up and call add, remove or
 * clear on it. A field with no entry, such as ASSIGNED_TO_ME or OTHERS, makes all three calls do
 * nothing. Some fields share one strategy type and so edit the same list.
 */
package app.filter;

import java.util.ArrayList;
import java.util.HashMap;

import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.util2.CollectionUtils;

public class EpisodeFilterHandler {

    /**
     * Raw map from SearchField to FilterAction, which is why each lookup below casts its result.
     */
    private final HashMap handlersByFilter;

    public EpisodeFilterHandler() {
        handlersByFilter = new HashMap<>();
        // All three assigned-to-me variants write to the filter's doctors list.
        handlersByFilter.put(SearchField.ASSIGNED_TO_ME_WITH_DOCTORS, new AssignedToMeFilter());
        handlersByFilter.put(SearchField.ASSIGNED_TO_ME_WITH_THERAPISTS, new AssignedToMeFilter());
        handlersByFilter.put(SearchField.ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR, new AssignedToMeFilter());
        handlersByFilter.put(SearchField.SECTION, new SectionFilter());
        handlersByFilter.put(SearchField.SERVICE, new ServiceFilter());
        handlersByFilter.put(SearchField.EPISODE_STATE, new EpisodeStateFilter());
        handlersByFilter.put(SearchField.CIRCUIT_ELEMENT, new CircuitFilter());
        handlersByFilter.put(SearchField.SURGERY_ROOM, new SurgeryRoomFilter());
        handlersByFilter.put(SearchField.ANESTHESIA_RISK, new AnesthesiaRiskFilter());
        handlersByFilter.put(SearchField.NURSE_UNIT, new NurseUnitFilter());
        // Treatments and both petition fields edit the same treatments list, so a choice made
        // under one also appears under the others.
        handlersByFilter.put(SearchField.TREATMENTS, new TreatmentFilter());
        handlersByFilter.put(SearchField.PETITIONS, new TreatmentFilter());
        handlersByFilter.put(SearchField.PETITIONS_NO_SNP, new TreatmentFilter());
        handlersByFilter.put(SearchField.CEX_ROOMS, new CexRoomFilter());
        handlersByFilter.put(SearchField.CEX_DIARY_NAMES, new CexDiaryFilter());
        handlersByFilter.put(SearchField.HOSP_ATT_AREA, new HospAttAreaFilter());
        handlersByFilter.put(SearchField.HOSP_ATT_STATE, new HospAttStateFilter());
    }

    /**
     * Called by the presenter's deselect, which adds options to the filter.
     */
    void applySelection(SearchFilter typedFilter, SearchField filter, SelectOption option) {
        FilterAction handleEpisodeFilterFunction = (FilterAction) handlersByFilter.get(filter);
        if (handleEpisodeFilterFunction != null) {
            handleEpisodeFilterFunction.add(typedFilter, option);
        }
    }

    /**
     * Called by the presenter's select, and by resetExclusive with the "all" option.
     */
    void removeSelection(SearchFilter typedFilter, SearchField filter, SelectOption option) {
        FilterAction optionFilterHandler = (FilterAction) handlersByFilter.get(filter);
        if (optionFilterHandler != null) {
            optionFilterHandler.remove(typedFilter, option);

        }
    }

    /**
     * Called from select for the "all" option, and from deselect before the services list is
     * refilled.
     */
    void clearSelection(SearchFilter typedFilter, SearchField filter) {
        FilterAction optionFilterHandler = (FilterAction) handlersByFilter.get(filter);
        if (optionFilterHandler != null) {
            optionFilterHandler.clear(typedFilter);
        }
    }

    /**
     * Unlike the other strategies, removal here finds the stored doctor by id and removes that
     * stored instance. An option rebuilt with the same id still finds its match.
     */
    static class AssignedToMeFilter implements FilterAction {
        /**
         * Private, yet the enclosing handler can still create it, since Java lets an outer class
         * use a nested class's private constructor.
         */
        private AssignedToMeFilter() {}

        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addDoctor(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            // Options are matched by id, not by equality
            SelectOption match = (SelectOption) CollectionUtils.findFirstMatch(typedFilter.getDoctors(), new SameIdPredicate(option));
            // If no doctor has that id, the list is left untouched.
            if (match != null) {
                typedFilter.removeDoctor(match);
            }
        }

        /**
         * Public entry used by SameIdPredicate to compare its stored option with each doctor.
         */
        public static boolean sameId(SelectOption firstOption, SelectOption secondOption) {
            return hasSameId(firstOption, secondOption);
        }

        private static boolean hasSameId(SelectOption selectOption1, SelectOption selectOption2) {
            // A null id on the first option throws NullPointerException here; a null id on the
            // second just gives false.
            return selectOption1.getId().equals(selectOption2.getId());
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            // Clearing sets a new empty list through setDoctors instead of removing the doctors
            // one by one.
            typedFilter.setDoctors(new ArrayList<>());
        }
    }

    /**
     * This and the strategies below pass the option straight to the filter's add and remove
     * methods, so matching is left to SearchFilter.
     */
    private static class SectionFilter implements FilterAction {
        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addSection(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeSection(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setSections(new ArrayList<>());
        }
    }

    /**
     * Also used when deselect refills the services with every offered option before adding "all".
     */
    private static class ServiceFilter implements FilterAction {
        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addService(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeService(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setServices(new ArrayList<>());
        }
    }

    private static class EpisodeStateFilter implements FilterAction {
        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addEpisodeState(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeEpisodeState(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setEpisodeStates(new ArrayList<>());
        }
    }

    private static class CircuitFilter implements FilterAction {
        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addCircuitElement(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeCircuitElement(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setCircuitElements(new ArrayList<>());
        }
    }

    private static class SurgeryRoomFilter implements FilterAction {
        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addSurgeryRoom(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeSurgeryRoom(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setSurgeryRooms(new ArrayList<>());
        }
    }

    private static class AnesthesiaRiskFilter implements FilterAction {
        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addAnesthesiaRisk(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeAnesthesiaRisk(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setAnesthesiaRisks(new ArrayList<>());
        }
    }

    private static class NurseUnitFilter implements FilterAction {
        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addNurseUnit(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeNurseUnit(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setNurseUnits(new ArrayList<>());
        }
    }

    /**
     * One type registered for three fields: TREATMENTS, PETITIONS and PETITIONS_NO_SNP.
     */
    private static class TreatmentFilter implements FilterAction {
        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addTreatment(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeTreatment(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setTreatments(new ArrayList<>());
        }
    }

    private static class CexRoomFilter implements FilterAction {

        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addCexRoom(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeCexRoom(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setCexRooms(new ArrayList<>());
        }
    }

    private static class CexDiaryFilter implements FilterAction {

        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addCexDiaryName(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeCexDiaryName(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setCexDiaryNames(new ArrayList<>());
        }
    }

    private static class HospAttAreaFilter implements FilterAction {
        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addHospAttArea(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeHospAttArea(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setHospAttAreas(new ArrayList<>());
        }
    }

    private static class HospAttStateFilter implements FilterAction {
        @Override
        public void add(SearchFilter typedFilter, SelectOption option) {
            typedFilter.addHospAttState(option);
        }

        @Override
        public void remove(SearchFilter typedFilter, SelectOption option) {
            typedFilter.removeHospAttState(option);
        }

        @Override
        public void clear(SearchFilter typedFilter) {
            typedFilter.setHospAttStates(new ArrayList<>());
        }
    }

    /**
     * Each operation receives the filter to edit, so the strategies keep no state and one instance
     * per field is enough.
     */
    private interface FilterAction {
        void add(SearchFilter typedFilter, SelectOption option);

        void remove(SearchFilter typedFilter, SelectOption option);

        void clear(SearchFilter typedFilter);
    }
}
