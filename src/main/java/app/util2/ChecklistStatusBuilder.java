/*
 * Decides, page by page, whether the surgery checklist is filled in and records each answer in a
 * ChecklistProgress. buildStatus groups the entries of the two "before" pages into sections with
 * EntryGrouper, requires exactly five sections in each, and checks only sections 1, 2 and 3; the
 * exit page is checked as one flat list. Every check goes through isSectionFilled, and its boolean
 * is stored as FILED_IN or NOT_FILED_IN under the matching page key, giving seven entries.
 */
package app.util2;

import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;

import app.common.CollectionUtil;

import app.checklist.NameFilter;

import app.model3.ActionResponse;
import app.model3.ChecklistProgress;
import app.model3.ErrorCode;
import app.model3.QuestionFieldType;
import app.model3.NodeKind;
import app.model3.Question;
import app.model3.Section;
import app.model3.TabNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChecklistStatusBuilder {
    /**
     * Returns true unless some required question has no answer. Only INDICATOR nodes that are not
     * TEXT_FORMULA are considered. An answer is an entry in indicatorFields whose name matches the
     * question id through NameFilter. An empty item list gives true, and a null excludedProps
     * means nothing is ever counted as missing.
     */
    private boolean isSectionFilled(List sectionQuestions, List indicatorFields, List excludedProps) {
        boolean valid = true;

        // Checking valid in the loop condition stops the scan at the first missing answer.
        for (int y = 0; valid && y < sectionQuestions.size(); y++) {
            TabNode current = (TabNode) sectionQuestions.get(y);

            if (current.getKind() == NodeKind.INDICATOR && current.getQuestion().getAnswerType() != QuestionFieldType.TEXT_FORMULA) {
                boolean shouldCheck = true;

                if (!CollectionUtils.isEmptyList(current.getQuestion().getOptions())) {
                    // A field with rules is only checked when one of its visibility rules matches the referenced answer.
                    shouldCheck = false;
                    for (Object item : current.getQuestion().getOptions()) {
                        Question.ConditionRule option = (Question.ConditionRule) item;
                        if (option.getMode() == Question.VisibilityMode.VISIBILITY) {
                            // A rule matches when the referenced answer's message equals the rule
                            // value, ignoring case; rules of other modes are skipped, so a
                            // question whose rules are all non-visibility is never checked.
                            ActionResponse indicator = (ActionResponse) CollectionUtil.findFirst(new ArrayList<>(indicatorFields), new NameFilter(option.getQuestionId()));

                            if (indicator != null && indicator.getMessage() != null && indicator.getMessage().equalsIgnoreCase(option.getValue())) {
                                shouldCheck = true;
                                break;
                            }
                        }
                    }
                }

                // Looks up the question's own answer by its id.
                ActionResponse indicator = (ActionResponse) CollectionUtil.findFirst(new ArrayList<>(indicatorFields), new NameFilter(current.getQuestion().getId()));

                if (indicator == null && shouldCheck) {
                    // An unanswered field only counts as missing when it is not in the excluded list.
                    if (excludedProps != null && !excludedProps.contains(current.getQuestion().getId())) {
                        valid = false;
                    }
                }
            }
        }

        return valid;
    }

    /**
     * formPages is keyed by PageStep. Sections 0 and 4 of each grouped page are not evaluated. A
     * wrong section count throws INCOHERENT_FORM_ERROR before that page stores anything, and the
     * partly filled progress is not returned.
     */
    public ChecklistProgress buildStatus(Map formPages, List patientProps, List indicatorFields) throws DataSourceException {
        ChecklistProgress checklistProgress = new ChecklistProgress();

        List naktSurgerySections = new EntryGrouper().groupEntries((List) formPages.get(SurgeryCheckListFormActivity.PageStep.BEFORE_ENTRANCE_PAGE));
        if (naktSurgerySections.size() != 5) throw new DataSourceException(ErrorCode.INCOHERENT_FORM_ERROR);
        // The second argument, patientProps, is the list searched for answers; the third,
        // indicatorFields, is the list of ids excused from the check.
        boolean isNurseBeforeEntranceChecked = isSectionFilled(((Section) naktSurgerySections.get(1)).getItems(), patientProps, indicatorFields);
        checklistProgress.put(ChecklistProgress.ChecklistPage.NURSE_BEFORE_ENTRANCE_PAGE, isNurseBeforeEntranceChecked ? ChecklistProgress.FillState.FILED_IN : ChecklistProgress.FillState.NOT_FILED_IN);
        boolean isAnesthesiaBeforeEntranceChecked = isSectionFilled(((Section) naktSurgerySections.get(2)).getItems(), patientProps, indicatorFields);
        checklistProgress.put(ChecklistProgress.ChecklistPage.ANESTHESIA_BEFORE_ENTRANCE_PAGE, isAnesthesiaBeforeEntranceChecked ? ChecklistProgress.FillState.FILED_IN : ChecklistProgress.FillState.NOT_FILED_IN);
        boolean isSurgeonBeforeEntranceChecked = isSectionFilled(((Section) naktSurgerySections.get(3)).getItems(), patientProps, indicatorFields);
        checklistProgress.put(ChecklistProgress.ChecklistPage.SURGEON_BEFORE_ENTRANCE_PAGE, isSurgeonBeforeEntranceChecked ? ChecklistProgress.FillState.FILED_IN : ChecklistProgress.FillState.NOT_FILED_IN);
        List beforeStartSections = new EntryGrouper().groupEntries((List) formPages.get(SurgeryCheckListFormActivity.PageStep.BEFORE_START_PAGE));
        if (beforeStartSections.size() != 5) throw new DataSourceException(ErrorCode.INCOHERENT_FORM_ERROR);
        boolean isNurseBeforeStartChecked = isSectionFilled(((Section) beforeStartSections.get(1)).getItems(), patientProps, indicatorFields);
        checklistProgress.put(ChecklistProgress.ChecklistPage.NURSE_BEFORE_START_PAGE, isNurseBeforeStartChecked ? ChecklistProgress.FillState.FILED_IN : ChecklistProgress.FillState.NOT_FILED_IN);
        boolean isAnesthesiaBeforeStartChecked = isSectionFilled(((Section) beforeStartSections.get(2)).getItems(), patientProps, indicatorFields);
        checklistProgress.put(ChecklistProgress.ChecklistPage.ANESTHESIA_BEFORE_START_PAGE, isAnesthesiaBeforeStartChecked ? ChecklistProgress.FillState.FILED_IN : ChecklistProgress.FillState.NOT_FILED_IN);
        boolean isSurgeonBeforeStartChecked = isSectionFilled(((Section) beforeStartSections.get(3)).getItems(), patientProps, indicatorFields);
        checklistProgress.put(ChecklistProgress.ChecklistPage.SURGEON_BEFORE_START_PAGE, isSurgeonBeforeStartChecked ? ChecklistProgress.FillState.FILED_IN : ChecklistProgress.FillState.NOT_FILED_IN);
        // The exit page is not grouped; its whole entry list is checked as one section.
        boolean isBeforeEndChecked = isSectionFilled((List) formPages.get(SurgeryCheckListFormActivity.PageStep.BEFORE_EXIT_PAGE), patientProps, indicatorFields);
        checklistProgress.put(ChecklistProgress.ChecklistPage.BEFORE_EXIT_PAGE, isBeforeEndChecked ? ChecklistProgress.FillState.FILED_IN : ChecklistProgress.FillState.NOT_FILED_IN);

        return checklistProgress;
    }
}
