package booking;

import com.zenvemex.iycp.presentation.nursing_workplan.view.NursingWorkplanTaskPanelActivity;

public interface NursingWorkplanTaskPanelActivityComponent {
    void inject(NursingWorkplanTaskPanelActivity activity);
}
