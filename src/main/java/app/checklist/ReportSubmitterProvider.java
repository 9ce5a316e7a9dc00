/*
 * Builds a ReportSubmitter with its no-argument constructor; none of its collaborator fields are
 * filled here.
 */
package app.checklist;

public abstract class ReportSubmitterProvider implements dagger.internal.Factory {
    public static ReportSubmitter create() {
        return new ReportSubmitter();
    }
}
