/*
 * Chooses one of three report loaders by ReportMode and forwards the same arguments to it.
 * dispatch passes first through fourth, then fifth, flag and the callback, leaving mode out.
 * ReportMode gives each constant a string resource id and its own way to build a display title
 * from a ResourceProvider and an Encounter.
 */
package app.usecase;

import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;
import com.zenvemex.iycp.R;

public class ReportDispatcher {
    private final NormalReportLoader normalReportGenerator;
    private final AnesthesiaReportLoader anesthesiaReportGenerator;
    private final ServiceSubmitter surgeryReportGenerator;

    public ReportDispatcher(NormalReportLoader normalReportGenerator, AnesthesiaReportLoader anesthesiaReportGenerator, ServiceSubmitter surgeryReportGenerator) {
        this.normalReportGenerator = normalReportGenerator;

        this.anesthesiaReportGenerator = anesthesiaReportGenerator;
        this.surgeryReportGenerator = surgeryReportGenerator;
    }

    /**
     * mode must not be null, because a switch on a null enum throws NullPointerException before
     * any branch runs.
     */
    public void dispatch(String first, String second, String third, String fourth, ReportMode mode, String fifth, boolean flag, SessionCallback callback) {
        switch (mode) {
            case MODE_NORMAL_PATIENT_REPORT: {
                normalReportGenerator.submit(first, second, third, fourth, fifth, flag, callback);
                break;
            }
            case MODE_SURGERY_PATENT_ANESTHESIA_REPORT: {
                // The anesthesia mode calls loadRecord instead of submit, but with the same
                // argument list as the other two.
                anesthesiaReportGenerator.loadRecord(first, second, third, fourth, fifth, flag, callback);
                break;
            }
            case MODE_SURGERY_PATIENT_REPORT: {
                surgeryReportGenerator.submit(first, second, third, fourth, fifth, flag, callback);
                break;
            }
            // All three ReportMode constants have a case above, so this branch runs only for a
            // constant without one. It replies with DATA_SET_ERROR instead of leaving the callback
            // unanswered.
            default: {
                callback.onError(new ErrorInfo(ErrorCode.DATA_SET_ERROR));
            }
        }
    }

    public enum ReportMode {
        MODE_NORMAL_PATIENT_REPORT(R.string.mode_normal_patient_report) {
            @Override
            public String getTitle(ResourceProvider resources, Encounter appointment) {
                return resources.getString(R.string.medical_section_report);
            }
        },
        MODE_SURGERY_PATIENT_REPORT(R.string.mode_surgery_patient_report) {
            @Override
            public String getTitle(ResourceProvider resources, Encounter appointment) {
                // Only this mode reads the appointment, formatting its procedure name into the
                // title. The other two modes ignore that argument.
                return resources.getFormattedString(R.string.report_dispatcher_2, appointment.getProcedureName());
            }
        },
        MODE_SURGERY_PATENT_ANESTHESIA_REPORT(R.string.mode_surgery_patent_anesthesia_report) {
            @Override
            public String getTitle(ResourceProvider resources, Encounter appointment) {
                return resources.getString(R.string.report_dispatcher);
            }
        };

        private final int titleResId;

        public int getTitleResId() {
            return titleResId;
        }

        ReportMode(int titleResId) {
            this.titleResId = titleResId;
        }

        public abstract String getTitle(ResourceProvider resources, Encounter appointment);
    }
}
