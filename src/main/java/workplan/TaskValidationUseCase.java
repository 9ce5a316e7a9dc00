/*
 * Validates a form's answers in two stages. validate first runs three synchronous checks in order:
 * no items, nothing answered, and an allergy answer that contradicts the allergy flag. Each check
 * reports to the callback itself, and the first failure stops the chain. Only when all three pass
 * does the executor run ValidateCallable, which walks the patient's indicator nodes and reports
 * either onValidated with the answers or onIncomplete with the missing indicators.
 */
package workplan;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TitlePredicate;
import app.util2.TaskExecutor;
import app.util2.CollectionUtils;
import app.util2.StringUtils;
import app.util2.LoadingIndicatorFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model3.ErrorCode;
import app.model3.Patient;
import app.model3.TabNode;
import app.model3.NodeKind;
import app.model3.Question;
import app.model3.ActionResponse;

import app.events.ResourceProvider;

import app.common.CollectionUtil;

import app.attempts.AttemptCounter;

public class TaskValidationUseCase {
    private final TaskExecutor executor;
    private final ResourceProvider resources;

    public TaskValidationUseCase(TaskExecutor executor, ResourceProvider resources) {
        this.executor = executor;
        this.resources = resources;
    }

    /**
     * Stops at the first "AlergiaComponente" answer that conflicts. "No" with hasAllergy true
     * reports form_submitter_error, and "Si" with hasAllergy false reports form_submitter_error_2.
     * Returns true only when an error was sent. Every item needs non-null response text, and
     * matching items need a non-null message.
     */
    private boolean checkAllergyConflict(List savedItems, boolean hasAllergy,
                                         ResourceProvider resources, ValidationCallback callback) {
        String text = null;
        for (Iterator descriptor = savedItems.iterator(); descriptor.hasNext(); ) {
            ActionResponse item = (ActionResponse) descriptor.next();
            if (item.getResponseText().equals("AlergiaComponente")) {
                // the allergy answer must agree with the allergy flag
                if (item.getMessage().equals("No") && hasAllergy) {
                    text = resources.getString(R.string.form_submitter_error);
                    break;
                } else if (item.getMessage().equals("Si") && !hasAllergy) {
                    text = resources.getString(R.string.form_submitter_error_2);
                    break;
                }
            }
        }
        if (text != null) {
            callback.onError(text);
        }
        return text != null;
    }

    /**
     * An item counts as answered when its message is non-empty and not "false", and the scan stops
     * at the first one. Messages ["", "false", "x"] find an answer at the third item and return
     * false. Returns true after calling onNoData when none is answered.
     */
    private boolean checkAnswered(List savedItems, ValidationCallback callback) {
        int index = 0;
        boolean answered = false;
        while (!answered && index < savedItems.size()) {
            ActionResponse item = (ActionResponse) savedItems.get(index);
            boolean complete = !StringUtils.isEmpty(item.getMessage()) && !item.getMessage().equals("false");
            answered = answered || complete;
            index++;
        }
        if (!answered) {
            callback.onNoData();
        }
        return !answered;
    }

    /**
     * Returns true, after calling onNoData, when isEmptyList reports the list empty. This guards
     * the later checks from running on no items.
     */
    private boolean checkNoItems(List savedItems, ValidationCallback callback) {
        boolean isEmpty = CollectionUtils.isEmptyList(savedItems);
        if (isEmpty) {
            callback.onNoData();
        }
        return isEmpty;
    }

    public void validate(Patient task, boolean hasAllergy, List savedItems, ValidationCallback callback) {
        // The && short-circuits, so onNoData is sent at most once and the background task is
        // queued only when every check returned false.
        if (!checkNoItems(savedItems, callback)
                && !checkAnswered(savedItems, callback)
                && !checkAllergyConflict(savedItems, hasAllergy, resources, callback)) {
            executor.execute(new ValidateCallable(task, savedItems, callback));
        }
    }

    private static class ValidateCallable implements TaskExecutor.Task {
        private final Patient task;
        private final List items;
        /**
         * Collects the required indicators that have no answer. getName fills it and onError
         * reports it.
         */
        private final List invalidItems;
        private final ValidationCallback callback;

        private ValidateCallable(Patient task, List items, ValidationCallback callback) {
            this.task = task;
            this.items = items;
            this.callback = callback;
            this.invalidItems = new ArrayList();
        }

        @Override
        public void getTitle() {
            callback.onValidated(items);
        }

        @Override
        public void onError(DataSourceException exception) {
            // The exception itself is not used. The callback gets the invalid indicators collected
            // by getName.
            callback.onIncomplete(invalidItems);
        }

        @Override
        public void getName() throws DataSourceException {
            // Only INDICATOR nodes are checked. Every other node kind is skipped.
            for (TabNode item : (List<TabNode>) task.getContacts()) {
                if (item.getKind() == NodeKind.INDICATOR) {
                    boolean valid = true;
                    // With condition rules, valid stays true only if the question is mandatory and
                    // each rule's question has an answer equal to that rule's value. For example,
                    // a rule for q1 with value "Si" holds when q1 is answered "Si" and fails when
                    // the answer is "No" or missing. Without rules, mandatory alone decides.
                    if (!CollectionUtils.isEmptyList(item.getQuestion().getOptions())) {
                        for (Question.ConditionRule option : (List<Question.ConditionRule>) item.getQuestion().getOptions()) {
                            ActionResponse temp = (ActionResponse) CollectionUtil.findFirst(items, new TitlePredicate(option.getQuestionId()));
                            valid &= item.getQuestion().isMandatory() && temp != null
                                    && temp.getMessage().equals(option.getValue());
                        }
                    } else {
                        valid = item.getQuestion().isMandatory();
                    }
                    if (valid) {
                        // The indicator's answer is found by matching on the node itself. It is
                        // invalid when no answer exists or the answer's message is empty.
                        ActionResponse item_valid = (ActionResponse) CollectionUtil.findFirst(items, new TitlePredicate(item));
                        if (item_valid == null
                                || StringUtils.isEmpty(item_valid.getMessage())) {
                            this.invalidItems.add(item);
                        }
                    }
                }
            }
            if (!invalidItems.isEmpty()) {
                // Throwing sends control to onError, which delivers invalidItems. This is how an
                // incomplete form is reported.
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Exactly one of these methods is called per validate call, except when indicators throw for
     * other reasons.
     */
    public interface ValidationCallback {
        void onValidated(List items);

        void onError(String message);

        void onIncomplete(List invalidItems);

        void onNoData();
    }
}
