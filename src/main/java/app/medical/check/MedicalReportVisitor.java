/*
 * Callback type that acts on a given ScribeMedicalReportActivity instance.
 */
package app.medical.check;

import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportActivity;

public interface MedicalReportVisitor
{
    void accept(ScribeMedicalReportActivity activity);
}
