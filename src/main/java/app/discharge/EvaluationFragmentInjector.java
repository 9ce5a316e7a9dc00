/*
 * Declares an inject method that takes EvaluationListFragment instances.
 */
package app.discharge;

public interface EvaluationFragmentInjector {
   void inject(EvaluationListFragment evalListFrag);
}
