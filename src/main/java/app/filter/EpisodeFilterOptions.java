/*
 * Builds the list of options shown as chosen for each filter field. The constructor maps each
 * SearchField to an OptionsProvider. getOptions finds the provider for a field and asks it for a
 * list, and returns an empty list for an unmapped field. Most providers return the matching list
 * of the SearchFilter as it is. A few add options made from string resources, whose id and label
 * are the same text, so the presenter can recognise them by id.
 */
package app.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.model3.Worker;

public class EpisodeFilterOptions {

    /**
     * Gives the localized strings for the made-up options; only the non-static providers read it.
     */
    private final ResourceProvider host;

    /**
     * Raw map, which is why getOptions casts the lookup.
     */
    private final HashMap optionsByFilter;

    EpisodeFilterOptions(ResourceProvider host) {
        this.host = host;

        optionsByFilter = new HashMap<>();
        // Unlike EpisodeFilterHandler, this map also covers ASSIGNED_TO_ME and OTHERS, whose
        // options come from flags rather than from a list of the filter.
        optionsByFilter.put(SearchField.ASSIGNED_TO_ME, new AssignedToMeOptions());
        optionsByFilter.put(SearchField.ASSIGNED_TO_ME_WITH_DOCTORS, new DoctorOptions());
        optionsByFilter.put(SearchField.ASSIGNED_TO_ME_WITH_THERAPISTS, new DoctorOptions());
        optionsByFilter.put(SearchField.ASSIGNED_TO_MY_RESOURCES_WITH_DOCTOR, new DoctorOptions());

        optionsByFilter.put(SearchField.SECTION, new SectionOptions());
        optionsByFilter.put(SearchField.SERVICE, new ServiceOptions());
        optionsByFilter.put(SearchField.EPISODE_STATE, new EpisodeStateOptions());
        optionsByFilter.put(SearchField.CIRCUIT_ELEMENT, new CircuitOptions());
        optionsByFilter.put(SearchField.SURGERY_ROOM, new SurgeryRoomOptions());
        optionsByFilter.put(SearchField.ANESTHESIA_RISK, new AnesthesiaRiskOptions());
        optionsByFilter.put(SearchField.NURSE_UNIT, new NurseUnitOptions());
        optionsByFilter.put(SearchField.OTHERS, new OthersOptions());
        optionsByFilter.put(SearchField.TREATMENTS, new TreatmentOptions());
        optionsByFilter.put(SearchField.PETITIONS, new TreatmentOptions());
        optionsByFilter.put(SearchField.PETITIONS_NO_SNP, new TreatmentOptions());
        optionsByFilter.put(SearchField.CEX_ROOMS, new CexRoomOptions());
        optionsByFilter.put(SearchField.CEX_DIARY_NAMES, new CexDiaryOptions());
        optionsByFilter.put(SearchField.HOSP_ATT_AREA, new HospAttAreaOptions());
        optionsByFilter.put(SearchField.HOSP_ATT_STATE, new HospAttStateOptions());
    }

    /**
     * Returns the provider's list itself, so what a caller may do with it depends on the provider;
     * for services it can be an immutable singleton.
     */
    public List<SelectOption> getOptions(Worker user, String episodeId, SearchFilter typedFilter, SearchField field) {
        OptionsProvider provider = (OptionsProvider) optionsByFilter.get(field);
        List<SelectOption> options = new ArrayList<>();
        if (provider != null) {
            options = provider.provide(user, episodeId, typedFilter);
        }
        return options;
    }

    /**
     * Adds like_filter when isStartDateApplicable holds and like_movement when
     * isRestrictedApplicable holds, in that order. For example, if only the second holds the
     * result is just [like_movement], and if neither holds it is empty.
     */
    private class AssignedToMeOptions implements OptionsProvider {

        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            List<SelectOption> options = new ArrayList<>();
            if (typedFilter.isStartDateApplicable(user, episodeId)) {
                // The presenter's select compares option ids with this same string to turn the
                // start-date flag off.
                SelectOption likeFilter = new SelectOption(host.getString(R.string.like_filter), host.getString(R.string.like_filter));
                options.add(likeFilter);
            }
            if (typedFilter.isRestrictedApplicable(user, episodeId)) {
                // select matches this id to turn include-restricted off instead of editing a list.
                SelectOption likeMovement = new SelectOption(host.getString(R.string.like_movement), host.getString(R.string.like_movement));
                options.add(likeMovement);
            }
            return options;
        }

    }

    /**
     * The made-up entries come first, then the doctors; with both flags true and two doctors, the
     * list has four options.
     */
    private class DoctorOptions extends AssignedToMeOptions {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            List<SelectOption> options = super.provide(user, episodeId, typedFilter);
            // Appending is safe because the parent built a fresh list, so the filter's own doctors
            // list is not changed.
            options.addAll(typedFilter.getDoctors());
            return options;
        }
    }

    private static class SectionOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getSections();
        }
    }

    private static class ServiceOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            List<SelectOption> options;
            // When "all" is among the chosen services, only "all" is reported, which hides the
            // concrete services that deselect also stored; for example, [A, B, all] is shown as
            // [all].
            if (typedFilter.getServices().contains(SelectOption.allOption())) {
                // singletonList is immutable, so callers cannot add to this result.
                options = Collections.singletonList(SelectOption.allOption());
            } else {
                options = typedFilter.getServices();
            }
            return options;
        }
    }

    private static class EpisodeStateOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getEpisodeStates();
        }
    }

    private static class CircuitOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getCircuitElements();
        }
    }

    private static class SurgeryRoomOptions implements OptionsProvider {

        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getSurgeryRooms();
        }
    }

    private static class AnesthesiaRiskOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getAnesthesiaRisks();
        }
    }

    private static class NurseUnitOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getNurseUnits();
        }
    }

    /**
     * Reports a single no_filter entry only while the filter includes hidden items; otherwise
     * nothing is shown as chosen.
     */
    private class OthersOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            if (!typedFilter.isIncludeHidden()) {
                return new ArrayList<>();
            } else {
                List<SelectOption> options = new ArrayList<>();
                SelectOption noFilterOption = new SelectOption(host.getString(R.string.no_filter), host.getString(R.string.no_filter));
                options.add(noFilterOption);
                return options;
            }
        }
    }

    /**
     * Shared by TREATMENTS, PETITIONS and PETITIONS_NO_SNP, in step with the shared
     * TreatmentFilter in EpisodeFilterHandler.
     */
    private static class TreatmentOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getTreatments();
        }
    }

    private static class CexRoomOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getCexRooms();
        }
    }

    private static class CexDiaryOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getCexDiaryNames();
        }
    }

    private static class HospAttAreaOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getHospAttAreas();
        }
    }

    private static class HospAttStateOptions implements OptionsProvider {
        @Override
        public List<SelectOption> provide(Worker user, String episodeId, SearchFilter typedFilter) {
            return typedFilter.getHospAttStates();
        }
    }

    /**
     * Takes the user and episode id as well as the filter because some providers check flags
     * against them.
     */
    private interface OptionsProvider {
        List<SelectOption> provide(Worker worker2, String episodeId, SearchFilter typedFilter);
    }
}
