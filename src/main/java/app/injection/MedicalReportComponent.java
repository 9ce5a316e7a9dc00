package app.injection;

import com.zenvemex.iycp.presentation.medical_report.MedicalReportActivity;

public interface MedicalReportComponent {
    void inject(MedicalReportActivity activity);
}
