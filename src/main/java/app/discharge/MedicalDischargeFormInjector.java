/*
 * Declares an inject method that takes MedicalDischargeFormFragment instances.
 */
package app.discharge;

public interface MedicalDischargeFormInjector {
   void inject(MedicalDischargeFormFragment medicalFrag);
}
