/*
 * Picks a validation rule for a search filter and returns the string resource id of its error, or
 * 0 when the filter passes. The rule comes from one of two static tables: by lowercased department
 * name when no service category is given, otherwise by category. Each rule tests which filter
 * lists are empty (patients, wards or consultants). Some rules also look at the worker's role or
 * the field id.
 */
package app.util2;

import com.zenvemex.iycp.R;

import java.util.HashMap;

import app.model3.Department;
import app.model3.SearchFilter;
import app.model3.ServiceCategory;
import app.model3.Worker;

public class RuleResolver {
    private static final HashMap rulesByName = new HashMap();
    private static final HashMap rulesByState;

    static {
        // Keys are stored lowercased so getRuleErrorId can match department names without regard
        // to case.
        rulesByName.put("Hospitalizacion".toLowerCase(), new HospitalizationRule());
        rulesByName.put("Urgencias".toLowerCase(), new EmergencyRule());
        rulesByName.put("Quirofanos".toLowerCase(), new OperatingRoomRule());
        rulesByName.put("Consultas Externas".toLowerCase(), new OutpatientRule());

        rulesByState = new HashMap();
        rulesByState.put(ServiceCategory.CIRCUITS, new CircuitRule());
        rulesByState.put(ServiceCategory.DOCTORS, new DoctorRule());
        rulesByState.put(ServiceCategory.PRESTATIONS, new PrestationRule());
        rulesByState.put(ServiceCategory.PRESTATIONS_NO_SNP, new PrestationRule());

        // CEX_ROOM reuses the doctor rule, and both prestation categories share one rule class.
        rulesByState.put(ServiceCategory.CEX_ROOM, new DoctorRule());
    }

    public int getRuleErrorId(Worker worker, String identifier, SearchFilter criteria, ServiceCategory rule) {
        // A null category with a null identifier throws NullPointerException from toLowerCase. A
        // name or category with no rule yields 0.
        Rule selectedRule = rule == null ? (Rule) rulesByName.get(identifier.toLowerCase()) : (Rule) rulesByState.get(rule);
        return selectedRule != null ? selectedRule.check(worker, identifier, criteria) : 0;
    }

    private interface Rule {
        int check(Worker worker, String fieldId, SearchFilter data);
    }

    private static class HospitalizationRule implements Rule {
        @Override
        public int check(Worker worker, String fieldId, SearchFilter data) {
            // Reports an error only when both the patient list and the ward list are empty.
            boolean hasPicklistData = CollectionUtils.isEmptyList(data.getPatients());
            return hasPicklistData && CollectionUtils.isEmptyList(data.getWards()) ? R.string.valid_pare_name : 0;
        }
    }

    private static class EmergencyRule implements Rule {
        @Override
        public int check(Worker worker, String fieldId, SearchFilter data) {
            // Reports an error only when the consultant list and the patient list are both empty.
            return (CollectionUtils.isEmptyList(data.getConsultants()) && CollectionUtils.isEmptyList(data.getPatients())) ? R.string.valid_item_name : 0;
        }
    }

    private static class OperatingRoomRule implements Rule {
        @Override
        public int check(Worker worker, String fieldId, SearchFilter data) {
            // Workers with the attendant role pass even when the patient list is empty.
            return !worker.hasAttendantRole() && CollectionUtils.isEmptyList(data.getPatients()) ? R.string.valid_patient_name : 0;
        }
    }

    private static class OutpatientRule implements Rule {
        @Override
        public int check(Worker worker, String fieldId, SearchFilter data) {
            // The only check is whether the patient list is empty.
            return CollectionUtils.isEmptyList(data.getPatients()) ? R.string.valid_patient_name : 0;
        }
    }

    private static class CircuitRule implements Rule {
        @Override
        public int check(Worker worker, String fieldId, SearchFilter data) {
            // The only check is whether the consultant list is empty.
            return CollectionUtils.isEmptyList(data.getConsultants()) ? R.string.valid_consultant_name : 0;
        }
    }

    private static class DoctorRule implements Rule {
        @Override
        public int check(Worker worker, String fieldId, SearchFilter data) {
            // Field ids are compared here exactly and with case, unlike the lowercased lookup
            // table. Any id other than these two names passes; for these two the patient list must
            // not be empty. Example: "Hospitalizacion" with no patients gives valid_patient_name,
            // while "hospitalizacion" gives 0.
            boolean showPatient = !fieldId.equals("Hospitalizacion") && !fieldId.equals("Consultas Externas") || !CollectionUtils.isEmptyList(data.getPatients());
            return showPatient ? 0 : R.string.valid_patient_name;
        }
    }

    private static class PrestationRule implements Rule {
        @Override
        public int check(Worker worker, String fieldId, SearchFilter data) {
            // Only external consultation field ids can fail, and only when the patient list is
            // empty.
            return Department.isExternalConsultation(fieldId) && CollectionUtils.isEmptyList(data.getPatients()) ? R.string.valid_patient_name : 0;
        }
    }
}
