/*
 * Declares an inject method that takes MedicalDischargeActivity instances.
 */
package app.discharge;

import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeActivity;

public interface MedicalDischargeActivityInjector {
   void inject(MedicalDischargeActivity item);
}
