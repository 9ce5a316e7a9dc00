package core;

import com.zenvemex.iycp.presentation.legend.PatientListLegendActivity;

public interface PatientListLegendActivityComponent {
    void inject(PatientListLegendActivity activity);
}
