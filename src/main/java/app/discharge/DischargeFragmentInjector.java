/*
 * Declares one method that receives a DischargeFragment to have its dependencies filled in.
 */
package app.discharge;

public interface DischargeFragmentInjector {
    void inject(DischargeFragment fragment);
}
