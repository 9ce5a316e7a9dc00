/*
 * Lets fragments reach the host activity's shared SearchModel and its DischargeScreen.
 */
package app.discharge;

public interface DischargeHost {
   SearchModel getPresenter();
   DischargeScreen getDischargeView();
}
