/*
 * Receives the hourly dose summary and the sorted saved doses.
 */
package app.prescription2;

import java.util.List;

import app.login.BaseView;

public interface DosageView extends BaseView {

   public void showSummary( List items );

   public void showDosages( List items );

}
