/*
 * Starts SnpPatientActivity with four positional values: patient id, episode id, patient name,
 * doctor name. It reads them back as indexes 0 to 3 from the Intent stored by setIntent. Each
 * getter reloads the arguments from that Intent, so setIntent must be called before any getter.
 */
package app.ui4;

import android.content.Intent;

import androidx.annotation.Nullable;

import app.ui2.Navigator;

import com.zenvemex.iycp.presentation.episode_detail.view.SnpPatientActivity;

import conversation.adapters.IntentArgumentsHolder;

import org.jetbrains.annotations.NotNull;

public class SnpPatientNavigator extends IntentArgumentsHolder implements SnpPatientArgs {

    private Intent intent;

    public SnpPatientNavigator(@NotNull final Navigator navigator) {
        super(navigator);
    }

    @Override
    public String getPatientName() {
        loadArguments(intent);
        // Index 2 matches the patient-name slot in openSnpPatient.
        return (String) arguments.get(2);
    }

    @Override
    public String getEpisodeId() {
        loadArguments(intent);
        return (String) arguments.get(1);
    }

    @Override
    public String getDoctorName() {
        loadArguments(intent);
        return (String) arguments.get(3);
    }

    public void openSnpPatient(@Nullable final String patientId, @Nullable String episodeId,
            @Nullable String patientName, @Nullable String doctorName) {
        // The argument order here fixes the indexes the getters read.
        navigator.navigate(SnpPatientActivity.class, patientId, episodeId, patientName, doctorName);
    }

    @Override
    public void setIntent(@Nullable final Intent arguments) {
        intent = arguments;
    }

    @Override
    public String getPatientId() {
        loadArguments(intent);
        // Index 0 matches the first value passed in openSnpPatient.
        return (String) arguments.get(0);
    }
}
