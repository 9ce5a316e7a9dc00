/*
 * Opens the entrance/exit registration screen for an episode and reads an episode back from a
 * returned Intent, wrapping it as a ParcelableEpisode in both directions.
 */
package app.presentation;

import app.model3.EpisodeReference;

import app.ui.ParcelableEpisode;

import app.ui2.Navigator;

import android.content.Intent;

import com.zenvemex.iycp.presentation.entrance_exit_registration.EntranceExitRegistrationActivity;

import conversation.adapters.IntentArgumentsHolder;

public class EntranceExitRouter extends IntentArgumentsHolder {

    public EntranceExitRouter(Navigator navigator) {
        super(navigator);
    }

    public void startRegistration(EpisodeReference episode){
        navigator.navigate(EntranceExitRegistrationActivity.class, new ParcelableEpisode(episode));
    }

    public EpisodeReference extractResult(Intent intent){
        EpisodeReference result = null;
        loadArguments(intent);

        // The first loaded argument holds the episode; when it is null, the result stays null.
        ParcelableEpisode spepisode = (ParcelableEpisode) arguments.get(0);
        if(spepisode != null){
            result = spepisode.getEpisode();
        }

        return result;
    }

}
