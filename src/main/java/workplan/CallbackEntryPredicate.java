package workplan;

import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationActivity;

import core.ActivityResultHandler;

import java.util.Map;
import java.util.function.Predicate;

// synthetic helper -- Predicate
public final class CallbackEntryPredicate implements Predicate {

    public final ActivityResultHandler handler;

    public CallbackEntryPredicate(final ActivityResultHandler handler) {
        this.handler = handler;
    }

    public final boolean test(final java.lang.Object o) {
        return WorkPlanTaskConfirmationActivity.matchesCallbackEntry(this.handler, (Map.Entry) o);
    }
}
