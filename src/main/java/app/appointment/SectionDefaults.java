/*
 * Builds a map of choices and default selections for a form: "sections" holds the section list,
 * "sectionDefault" a one-element list with the matching section's index, "doctorDefault" the
 * matching doctor, "center" the center list and "centerDefault" the administration's index or
 * null. The static match helpers back SectionMatcher and DoctorMatcher, which computeDefaults
 * passes to CollectionUtils.findFirstMatch. Repositories are injected by SectionDefaultsInjector.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.AdmissionWithUnit;
import app.model3.DisplayItem;
import app.model3.Department;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.PatientSummary;
import app.model3.RequestDetails;
import app.model3.SelectOption;
import app.model3.Worker;

import app.repository.CenterListRepository;
import app.repository.ListingService;
import app.repository.PetitionListRepository;
import app.repository.RemoteGatewayFacade;

import app.util2.CollectionUtils;

public class SectionDefaults {
    RemoteGatewayFacade sectionRepository;
    ListingService doctorRepository;
    CenterListRepository doctorService;
    PetitionListRepository centerService;

    SectionDefaults() {
    }

    /**
     * A section matches when the worker has an assignment for the filter's surname and the section
     * title equals that assignment's id; no assignment means no match.
     */
    private static boolean sectionIdMatches(Worker state, PatientSummary filter, DisplayItem section) {
        if (state.findAssignment(filter.getSurname()) != null) {
            return section.getTitle().equals(state.findAssignment(filter.getSurname()).getId());
        }
        return false;
    }

    public static boolean isSectionMatch(Worker state, PatientSummary filter, DisplayItem section) {
        return sectionIdMatches(state, filter, section);
    }

    /**
     * Calls equals on the doctor's id, so a null doctor id throws NullPointerException, while a
     * null worker doctor id simply fails to match.
     */
    private static boolean doctorIdMatches(Worker state, GroupedItem doctor) {
        return doctor.getId().equals(state.getDoctorId());
    }

    public static boolean matchesDoctorDefault(Worker state, GroupedItem doctor) {
        return doctorIdMatches(state, doctor);
    }

    public Map computeDefaults(FormField unit, Worker state, PatientSummary filter) throws DataSourceException {
        Map availableData = new HashMap();
        // Nothing is computed, and an empty map is returned, when the unit supports the mode or
        // the petition repository has no items.
        if (!unit.isModeSupported() && this.centerService.countItems() > 0) {
            Department department = this.doctorRepository.loadSecond(unit.getDescription(), filter.getId());
            availableData.put("sections", this.sectionRepository.fetchFiltered(unit, department.getDescription(), filter.getName(), ""));
            // No matching section yields null, which leaves "sectionDefault" out of the map.
            DisplayItem matchedSection = (DisplayItem) CollectionUtils.findFirstMatch((List) availableData.get("sections"), new SectionMatcher(state, filter));
            if (matchedSection != null) {
                // Stored as a singleton list of the section's index, for example 2 when the third
                // section matches.
                availableData.put("sectionDefault", Collections.singletonList(Integer.valueOf(((List) availableData.get("sections")).indexOf(matchedSection))));
            }
            // Doctor defaults are looked up only when a section default exists, since the doctor
            // query is built from that section's title and subtitle.
            if (availableData.get("sectionDefault") != null) {
                DisplayItem defaultSection = (DisplayItem) ((List) availableData.get("sections")).get((Integer) ((List) availableData.get("sectionDefault")).get(0));
                GroupedItem matchedDoctor = (GroupedItem) CollectionUtils.findFirstMatch(this.doctorService.list(unit, new RequestDetails(null, filter.getSurname(), null, Collections.singletonList(new SelectOption(defaultSection.getTitle(), defaultSection.getSubtitle())), state.getFullName()), null), new DoctorMatcher(state));
                if (matchedDoctor != null) {
                    availableData.put("doctorDefault", Collections.singletonList(matchedDoctor));
                }
            }
            // The unit's id and second name form the option searched for in the center list;
            // contains and indexOf rely on SelectOption equality.
            SelectOption administration = new SelectOption(unit.getId(), unit.getName2());
            availableData.put("center", this.centerService.fetchAll(unit));
            // "centerDefault" is put even when absent, with a null value, unlike the section and
            // doctor defaults, which are left out.
            availableData.put("centerDefault", ((List) availableData.get("center")).contains(administration) ? Collections.singletonList(Integer.valueOf(((List) availableData.get("center")).indexOf(administration))) : null);
        }
        return availableData;
    }

    /**
     * Unpacks unit and worker from the request data and delegates to computeDefaults.
     */
    public Map computeDefaultsForRequest(AdmissionWithUnit workflowData, PatientSummary filter) throws DataSourceException {
        return computeDefaults(workflowData.getUnit(), workflowData.getWorker(), filter);
    }
}
