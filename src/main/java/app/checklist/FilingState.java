/*
 * Derives one of eight filing states, each with an icon resource, from checklist progress for the
 * nurse, surgeon and anesthesia roles. fromRecord chooses which pages count. fromPage,
 * fromAllPages and fromStartAndExit read each role's FillState through readStatus and combine it
 * across those pages. findState then maps the resulting triple back to the constant holding the
 * same three values, so a role counts as filed over several pages only when it is filed on each of
 * them.
 */
package app.checklist;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;

import app.model3.ChecklistProgress;
import app.model3.ChecklistProgress.FillState;
import app.model3.FormField;

public enum FilingState {

    /**
     * Arguments follow constructor order nurse, surgeon, anesthesia, so FILED_ANESTHESIA sets only
     * the third; the eight constants cover each FILED_IN/NOT_FILED_IN combination once.
     */
    EMPTY(FillState.NOT_FILED_IN, FillState.NOT_FILED_IN, FillState.NOT_FILED_IN, R.drawable.ic_empty),
    FILED_ANESTHESIA(FillState.NOT_FILED_IN, FillState.NOT_FILED_IN, FillState.FILED_IN, R.drawable.ic_filed_anesthesia),
    FILED_NURSE(FillState.FILED_IN, FillState.NOT_FILED_IN, FillState.NOT_FILED_IN, R.drawable.ic_filed_nurse),
    FILED_SURGEON(FillState.NOT_FILED_IN, FillState.FILED_IN, FillState.NOT_FILED_IN, R.drawable.ic_filed_surgeon),
    FILED_ANESTHESIA_NURSE(FillState.FILED_IN, FillState.NOT_FILED_IN, FillState.FILED_IN, R.drawable.ic_filed_anesthesia_nurse),
    FILED_NURSE_SURGEON(FillState.FILED_IN, FillState.FILED_IN, FillState.NOT_FILED_IN, R.drawable.ic_filed_nurse_surgeon),
    FILED_SURGEON_ANESTHESIA(FillState.NOT_FILED_IN, FillState.FILED_IN, FillState.FILED_IN, R.drawable.ic_filed_surgeon_anesthesia),
    FILLED_IN(FillState.FILED_IN, FillState.FILED_IN, FillState.FILED_IN, R.drawable.ic_filled_in);

    private final FillState anesthesiaStatus;
    private final FillState nurseStatus;
    private final FillState surgeonStatus;
    private final int iconRes;

    /**
     * Parameter order differs from field declaration order; findState compares fields, so only
     * this order matters when editing the constants.
     */
    FilingState(FillState nurseStatus, FillState surgeonStatus, FillState anesthesiaStatus, int drawableRes) {
        this.nurseStatus = nurseStatus;
        this.surgeonStatus = surgeonStatus;
        this.anesthesiaStatus = anesthesiaStatus;
        this.iconRes = drawableRes;
    }

    /**
     * Without mode support all pages are combined whatever displayMode is. Otherwise displayMode
     * selects the entrance page alone, all pages, or the start and exit pages, and a value outside
     * the seven listed cases returns null.
     */
    public static FilingState fromRecord(FormField field, ChecklistProgress checklist, int displayMode) {
        FilingState result = null;
        if (!field.isModeSupported()) {
            result = fromAllPages(checklist);
        } else {
            switch (displayMode) {
                case -16732081:
                case -9542218:
                case -157657:
                    result = fromPage(checklist, SurgeryCheckListFormActivity.PageStep.BEFORE_ENTRANCE_PAGE);
                    break;
                case -16278826:
                case -11382190:
                case -2498850:
                    result = fromAllPages(checklist);
                    break;
                case -4455409:
                    result = fromStartAndExit(checklist);
                    break;
            }
        }
        return result;
    }

    public static FilingState fromPage(ChecklistProgress checklist, SurgeryCheckListFormActivity.PageStep step) {
        final FillState n = readStatus(checklist, step, "NURSE_");
        final FillState s = readStatus(checklist, step, "SURGEON_");
        final FillState a = readStatus(checklist, step, "ANESTHESIA_");
        return findState(null, n, s, a);
    }

    /**
     * Linear search in declaration order that stops at the first constant whose fields equal n, s
     * and a; every caller passes result as null. When each argument is FILED_IN or NOT_FILED_IN, a
     * match exists.
     */
    private static FilingState findState(FilingState result, FillState n, FillState s, FillState a) {
        for (int i = 0; result == null && i < values().length; i++) {
            final FilingState state = values()[i];
            if (state.anesthesiaStatus == a && state.nurseStatus == n && state.surgeonStatus == s) {
                result = state;
            }
        }
        return result;
    }

    /**
     * Example: nurse filed on entrance and start but not exit gives n NOT_FILED_IN, and with
     * surgeon and anesthesia filed everywhere the result is FILED_SURGEON_ANESTHESIA. An unfiled
     * exit page gives EMPTY, since readStatus returns one exit value for every role.
     */
    private static FilingState fromAllPages(ChecklistProgress checklist) {
        final SurgeryCheckListFormActivity.PageStep b = SurgeryCheckListFormActivity.PageStep.BEFORE_ENTRANCE_PAGE;
        final SurgeryCheckListFormActivity.PageStep s = SurgeryCheckListFormActivity.PageStep.BEFORE_START_PAGE;
        final SurgeryCheckListFormActivity.PageStep x = SurgeryCheckListFormActivity.PageStep.BEFORE_EXIT_PAGE;
        final FillState bn = readStatus(checklist, b, "NURSE_");
        final FillState bs = readStatus(checklist, b, "SURGEON_");
        final FillState ba = readStatus(checklist, b, "ANESTHESIA_");
        final FillState sn = readStatus(checklist, s, "NURSE_");
        final FillState ss = readStatus(checklist, s, "SURGEON_");
        final FillState sa = readStatus(checklist, s, "ANESTHESIA_");
        final FillState xn = readStatus(checklist, x, "NURSE_");
        final FillState xs = readStatus(checklist, x, "SURGEON_");
        final FillState xa = readStatus(checklist, x, "ANESTHESIA_");
        final FillState n = bn == FillState.FILED_IN && sn == FillState.FILED_IN && xn == FillState.FILED_IN ?
                FillState.FILED_IN : FillState.NOT_FILED_IN;
        final FillState s_ = bs == FillState.FILED_IN && ss == FillState.FILED_IN && xs == FillState.FILED_IN ?
                FillState.FILED_IN : FillState.NOT_FILED_IN;
        final FillState a = ba == FillState.FILED_IN && sa == FillState.FILED_IN && xa == FillState.FILED_IN ?
                FillState.FILED_IN : FillState.NOT_FILED_IN;
        return findState(null, n, s_, a);
    }

    /**
     * Same combination as fromAllPages without the entrance page: a role is filed only when filed
     * on both start and exit.
     */
    private static FilingState fromStartAndExit(ChecklistProgress checklist) {
        final SurgeryCheckListFormActivity.PageStep s = SurgeryCheckListFormActivity.PageStep.BEFORE_START_PAGE;
        final SurgeryCheckListFormActivity.PageStep x = SurgeryCheckListFormActivity.PageStep.BEFORE_EXIT_PAGE;
        final FillState sn = readStatus(checklist, s, "NURSE_");
        final FillState ss = readStatus(checklist, s, "SURGEON_");
        final FillState sa = readStatus(checklist, s, "ANESTHESIA_");
        final FillState xn = readStatus(checklist, x, "NURSE_");
        final FillState xs = readStatus(checklist, x, "SURGEON_");
        final FillState xa = readStatus(checklist, x, "ANESTHESIA_");
        final FillState n = sn == FillState.FILED_IN && xn == FillState.FILED_IN ? FillState.FILED_IN :
                FillState.NOT_FILED_IN;
        final FillState s_ = ss == FillState.FILED_IN && xs == FillState.FILED_IN ? FillState.FILED_IN :
                FillState.NOT_FILED_IN;
        final FillState a = sa == FillState.FILED_IN && xa == FillState.FILED_IN ? FillState.FILED_IN :
                FillState.NOT_FILED_IN;
        return findState(null, n, s_, a);
    }

    // The exit page is stored under a single key, without a role prefix
    private static FillState readStatus(ChecklistProgress checklist, SurgeryCheckListFormActivity.PageStep b, String role) {
        // Other pages build the name from role and step, so NURSE_ plus BEFORE_START_PAGE gives
        // NURSE_BEFORE_START_PAGE; valueOf throws IllegalArgumentException when ChecklistPage has
        // no such constant.
        return b == SurgeryCheckListFormActivity.PageStep.BEFORE_EXIT_PAGE ? checklist.get(ChecklistProgress.ChecklistPage.valueOf(b.name())) :
                checklist.get(ChecklistProgress.ChecklistPage.valueOf(role + b.name()));
    }

    public int getIconRes() {
        return iconRes;
    }
}
