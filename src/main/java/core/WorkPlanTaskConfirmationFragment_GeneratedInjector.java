package core;

import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationFragment;

public interface WorkPlanTaskConfirmationFragment_GeneratedInjector {
    void inject(WorkPlanTaskConfirmationFragment fragment);
}
