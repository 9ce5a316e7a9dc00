/*
 * Checks a clinical record, its visit filters and a chosen valuation note on a background task. It
 * reports a per-field map, the ids of missing required fields and an overall verdict. getName
 * fills checks with one Boolean per field. It then combines them with the record's children, the
 * repository count and the rule scan in allFieldsValid into allValid. onError still calls
 * onValidated, with false.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.CollectionUtils;
import app.util2.StringUtils;

import app.model3.ClinicalRecord;
import app.model3.ValoratorService;
import app.model3.Option;
import app.model3.ValidationRules;
import app.model3.VisitFilters;

import app.repository.PetitionListRepository;

public class ValidationRunner {
    private final PetitionListRepository repository;
    private final app.util2.TaskExecutor taskRunner;

    public ValidationRunner(PetitionListRepository repository, app.util2.TaskExecutor taskRunner) {
        this.repository = repository;
        this.taskRunner = taskRunner;
    }

    public void runValidation(List fields, ClinicalRecord record, VisitFilters filters, ValoratorService note, boolean external, ValidationCallback callback) {
        taskRunner.execute(new ValidationTask(fields, record, filters, note, external, callback));
    }

    private class ValidationTask implements app.util2.TaskExecutor.Task {
        private List fields;
        private final ClinicalRecord record;
        private final VisitFilters filters;
        private final ValoratorService note;
        private final boolean external;
        private final ValidationCallback callback;
        /**
         * Keys are the field names set in getName, and each value is a Boolean.
         */
        private Map checks;
        private List missingFields;
        private boolean allValid;

        ValidationTask(List fields, ClinicalRecord record, VisitFilters filters, ValoratorService note, boolean external, ValidationCallback callback) {
            this.fields = fields;
            this.record = record;
            this.filters = filters;
            this.note = note;
            this.external = external;
            this.callback = callback;
        }

        // Collects the ids of required rules that have no filled option
        private boolean allFieldsValid(List rules, List options) {
            // With no rules nothing can be missing, and missingFields is left as it was.
            if (app.util2.CollectionUtils.isEmptyList(rules)) {
                return true;
            }
            for (ValidationRules rule : (List<ValidationRules>) rules) {
                // A rule with no sub-rules counts when enabled. A rule with sub-rules counts when
                // it is enabled and visible, or when it is mandatory regardless of the other
                // flags.
                if (app.util2.CollectionUtils.isEmptyList(rule.getRules()) ? rule.isEnabled() : rule.isEnabled() && rule.isVisible() || rule.isMandatory()) {
                    Option match = options != null ? (Option) app.common.CollectionUtil.findFirst(options, new app.util2.NameMatcher(rule.getRuleId())) : null;
                    // A counted rule is missing when no option matches its id or the match has an
                    // empty label. A null options list makes every counted rule missing.
                    if (match == null || app.util2.StringUtils.isEmpty(match.getLabel())) {
                        missingFields.add(rule.getRuleId());
                    }
                }
            }
            return missingFields.isEmpty();
        }

        @Override
        public void getTitle() {
            callback.onValidated(allValid, checks, missingFields);
        }

        @Override
        public void onError(DataSourceException e) {
            // Reports failure but passes checks and missingFields exactly as they currently stand.
            callback.onValidated(false, checks, missingFields);
        }

        @Override
        public void getName() {
            missingFields = new ArrayList();
            checks = new HashMap();
            checks.put("priorityId", !StringUtils.isEmpty(record.getComment()));
            checks.put("dateTime", record.getDate() != null);
            checks.put("medicalReason", !StringUtils.isEmpty(record.getNotes()));
            checks.put("notifyMe", !filters.isActive() || !CollectionUtils.isEmptyList(filters.getIncludedCodes()));
            // Kept out of checks, so a pending filter with no excluded codes fails allValid
            // without appearing in the map.
            boolean pendingValid = !filters.isPending() || !CollectionUtils.isEmptyList(filters.getExcludedCodes());
            // True when the record is not confirmed. A confirmed record also needs a note with a
            // non-empty title.
            checks.put("npValoration", !(record.isConfirmed()) || (record.isConfirmed() && this.note != null && !StringUtils.isEmpty(this.note.getTitle())));
            // These four checks apply only to external requests and are always true otherwise.
            checks.put("derivableCenter", !external || !StringUtils.isEmpty(this.record.getDiagnosis()));
            checks.put("requestingService", !external || !StringUtils.isEmpty(this.record.getProcedure()));
            checks.put("responsibleDoctor", !external || !StringUtils.isEmpty(this.record.getResult()));
            checks.put("inchargeDoctor", !external || !StringUtils.isEmpty(this.record.getConclusion()));
            // Evaluation stops at the first true term. So if the record has no children, the
            // repository count is zero, or priorityId or dateTime fails, the rule scan never runs
            // and missingFields stays empty. The non-short-circuit & makes the scan run even when
            // medicalReason is false, so missing rule ids are still collected.
            allValid = !(CollectionUtils.isEmptyList(this.record.getChildren()) || ValidationRunner.this.repository.countAll() == 0
                    || !((Boolean) checks.get("priorityId")).booleanValue()
                    || !((Boolean) checks.get("dateTime")).booleanValue()
                    || !(((Boolean) checks.get("medicalReason")).booleanValue() & allFieldsValid(fields, this.record.getAttachments()))
                    || !((Boolean) checks.get("notifyMe")).booleanValue()
                    || !pendingValid
                    || !((Boolean) checks.get("npValoration")).booleanValue()
                    || !((Boolean) checks.get("derivableCenter")).booleanValue()
                    || !((Boolean) checks.get("requestingService")).booleanValue()
                    || !((Boolean) checks.get("responsibleDoctor")).booleanValue()
                    || !((Boolean) checks.get("inchargeDoctor")).booleanValue());
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }

    public interface ValidationCallback {
        void onValidated(boolean allValid, Map checks, List missingFields);
    }
}
