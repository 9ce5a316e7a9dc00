package core;

import com.zenvemex.iycp.presentation.legend.PatientListLegendActivity;

public interface ActivityComponent {
    void inject(PatientListLegendActivity activity);
}
