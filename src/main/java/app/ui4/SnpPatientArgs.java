/*
 * Contract for reading patient, episode and doctor strings from an Intent given beforehand.
 */
package app.ui4;

import android.content.Intent;

public interface SnpPatientArgs {

    void setIntent(Intent argumentsIntent);

    String getPatientId();

    String getPatientName();

    String getDoctorName();

    String getEpisodeId();
}
