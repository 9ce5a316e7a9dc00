package app.progress;

import com.zenvemex.iycp.presentation.medical_progress.MedicalProgressListActivity;

public interface ActivityInjector {
    void inject(MedicalProgressListActivity activity);
}
