package core;

import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationActivity;

public interface WorkPlanTaskConfirmationActivity_GeneratedInjector {
    void inject(WorkPlanTaskConfirmationActivity activity);
}
