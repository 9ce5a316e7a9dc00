package booking;

import com.zenvemex.iycp.presentation.nursing_workplan.view.NursingWorkplanTaskPanelActivity;

public interface RemoteDataSource {
    void inject(NursingWorkplanTaskPanelActivity activity);
}
