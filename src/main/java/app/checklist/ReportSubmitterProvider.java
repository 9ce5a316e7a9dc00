package app.checklist;

public abstract class ReportSubmitterProvider implements fa.d_2 {
    /**
     * Returns a new instance on every call, with all dependency fields unset.
     */
    public static ReportSubmitter create() {
        return new ReportSubmitter();
    }
}
