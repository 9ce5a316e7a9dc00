/*
 * Loads a list for a form section in the background. load hands a FormDataTask to the scheduler
 * through executeTask. In getName the task keeps only the section rows whose response text is
 * among the choices of the patient's text-formula indicator questions. It then stamps the section
 * with the form id and the patient phone and asks RepositoryFacade.fetchList for the list.
 * getTitle passes that stored list to the callback, and onError forwards the exception's source
 * error.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.ActionResponse;
import app.model3.QuestionFieldType;
import app.model3.FormField;
import app.model3.NodeKind;
import app.model3.Patient;
import app.model3.FormulaRequest;
import app.model3.TabNode;
import app.repository.RepositoryFacade;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormDataLoader {
    private final TaskExecutor scheduler;
    private final RepositoryFacade repository;

    public FormDataLoader(TaskExecutor scheduler, RepositoryFacade repository) {
        this.scheduler = scheduler;
        this.repository = repository;
    }

    public void load(FormField formField, Patient patient, FormulaRequest section, ResultCallback callback) {
        FormDataTask task = new FormDataTask(formField, patient, section, callback);
        scheduler.executeTask(task, true);
    }

    private class FormDataTask implements TaskExecutor.Task {
        private final FormField formField;
        private final FormulaRequest section;
        private final ResultCallback callback;
        private final Patient patient;
        /**
         * Set by getName and read by getTitle; it stays null until fetchList has returned.
         */
        private List result;

        FormDataTask(FormField formField, Patient patient, FormulaRequest section, ResultCallback callback) {
            this.formField = formField;
            this.section = section;
            this.callback = callback;
            this.patient = patient;
        }

        /**
         * Keeps rows in their original order. Example: with indicator choices {A, B} and row texts
         * A, C, B, the result is the A and B rows. When the patient has no matching indicators,
         * every row is dropped and the list is empty.
         */
        private List extractRows() {
            Set indicatorIds = collectIndicatorFields();
            List rows = new ArrayList();
            for (Object row : section.getRows()) {
                ActionResponse item = (ActionResponse) row;
                if (indicatorIds.contains(item.getResponseText())) {
                    rows.add(item);
                }
            }
            return rows;
        }

        /**
         * A node contributes only when it is of INDICATOR kind and its question's answer type is
         * TEXT_FORMULA. Choices repeated across nodes collapse into one entry in the set.
         */
        private Set collectIndicatorFields() {
            Set ids = new HashSet();
            for (Object node : patient.getContacts()) {
                TabNode tabNode = (TabNode) node;
                if (tabNode.getKind() == NodeKind.INDICATOR
                        && tabNode.getQuestion().getAnswerType() == QuestionFieldType.TEXT_FORMULA) {
                    ids.addAll(tabNode.getQuestion().getChoices());
                }
            }
            return ids;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // extractRows reads the current rows before setRows replaces them. The caller's
            // FormulaRequest is changed in place, so it keeps the filtered rows, subtitle and
            // footer after the fetch.
            section.setRows(extractRows());
            section.setSubtitle(formField.getId());
            section.setFooter(patient.getPhone());
            result = repository.fetchList(formField, section);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
