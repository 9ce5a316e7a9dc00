/*
 * Declares one method that receives a ReportFragment to have its dependencies filled in.
 */
package app.discharge;

public interface ReportFragmentInjector {
    void inject(ReportFragment reportFragment);
}
