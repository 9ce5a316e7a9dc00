/*
 * Sends a request built from a description, sizing, a dialog title resource, three flags and
 * request parameters; PrescriptionRequestTask calls it.
 */
package app.prescription2;

import app.model3.Dimensions;
import app.model3.EpisodeReference;

public interface RequestSubmitter {

   public void submit( String description, Dimensions textSize, int dialogTitle, boolean negativeTitle, boolean showProgress, boolean successDialog, EpisodeReference requestParams );


}
