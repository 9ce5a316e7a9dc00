/*
 * Declares a single no-argument refresh callback with no result.
 */
package app.prescription2;

public interface Refreshable {

   public void refresh();

}
