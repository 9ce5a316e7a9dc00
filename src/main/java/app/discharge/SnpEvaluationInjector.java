package app.discharge;

import com.zenvemex.iycp.presentation.medical_discharge.SnpEvaluationAdditionalDataActivity;

/**
 * Injects dependencies into SnpEvaluationAdditionalDataActivity.
 */
public interface SnpEvaluationInjector {
   void inject(SnpEvaluationAdditionalDataActivity customForm);
}
