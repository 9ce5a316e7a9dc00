/*
 * Packs an episode and up to two doctor options into the arguments of an
 * AssignPatientDoctorListActivity launch, and reads them back from the resulting intent. Launching
 * needs the ActivityResultLauncher from the three-argument constructor, while the read methods
 * work with either constructor. Each doctor travels as a key plus a localized text, and a null
 * doctor travels as two nulls.
 */
package app.assignation;

import app.ui.ParcelableEpisode;

import app.ui2.Navigator;

import android.content.Intent;

import conversation.adapters.IntentArgumentsHolder;

import com.zenvemex.iycp.presentation.episode_detail.assignation.AssignPatientDoctorListActivity;

import app.util2.StringUtils;

import app.model3.LabeledNode;
import app.model3.EpisodeReference;
import app.model3.SelectOption;

import app.events.ResourceProvider;

import androidx.activity.result.ActivityResultLauncher;

public class AssignRouter extends IntentArgumentsHolder {

    /**
     * Null when built with the two-argument constructor, in which case launchAssignment throws.
     */
    protected ActivityResultLauncher launcher;
    private ResourceProvider strings;

    public AssignRouter(Navigator navigator, ResourceProvider strings) {
        super(navigator);
        this.strings = strings;
    }

    public AssignRouter(Navigator navigator, ActivityResultLauncher launcher, ResourceProvider strings) {
        this(navigator, strings);
        this.launcher = launcher;
    }

    public void launchAssignment(EpisodeReference patient, LabeledNode firstDoctor, LabeledNode secondDoctor) {
        if (launcher == null) {
            throw new RuntimeException("ActivityResultLauncher<Intent> is null, make sure to set it up using constructor");
        }
        Navigator navigator = this.navigator;
        ParcelableEpisode parcelableEpisode = new ParcelableEpisode(patient);
        // A null doctor yields a null key and text, which the read methods turn back into a null
        // option because the key is empty.
        String firstDoctorKey = firstDoctor != null ? firstDoctor.getKey() : null;
        String firstDoctorText = firstDoctor != null ? firstDoctor.getLocalizedText(strings) : null;
        String secondDoctorKey = secondDoctor != null ? secondDoctor.getKey() : null;
        String secondDoctorText = secondDoctor != null ? secondDoctor.getLocalizedText(strings) : null;
        // Arguments: episode, first doctor key and text, second doctor key and text
        navigator.navigateWithCallback(launcher, AssignPatientDoctorListActivity.class,
                parcelableEpisode, firstDoctorKey, firstDoctorText, secondDoctorKey, secondDoctorText);
    }

    public EpisodeReference readPatient(Intent intent) {
        loadArguments(intent);
        // Slot 0 holds the episode wrapper; a missing wrapper gives null instead of an exception.
        ParcelableEpisode patient = (ParcelableEpisode) arguments.get(0);
        return patient != null ? patient.getEpisode() : null;
    }

    public SelectOption readFirstDoctor(Intent intent) {
        loadArguments(intent);
        return StringUtils.isEmpty((String) arguments.get(3)) ? null :
                new SelectOption((String) arguments.get(3), (String) arguments.get(4));
    }

    public SelectOption readSecondDoctor(Intent intent) {
        loadArguments(intent);
        return StringUtils.isEmpty((String) arguments.get(1)) ? null :
                new SelectOption((String) arguments.get(1), (String) arguments.get(2));
    }

}
