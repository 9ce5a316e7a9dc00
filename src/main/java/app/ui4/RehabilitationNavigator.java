/*
 * Reads a ParcelableEpisode from an intent's loaded arguments and opens the rehabilitation patient
 * screen for an episode. Both go through the argument and navigator state held in
 * IntentArgumentsHolder.
 */
package app.ui4;

import app.model3.EpisodeReference;
import app.ui.ParcelableEpisode;
import app.ui2.Navigator;

import android.content.Intent;

import com.zenvemex.iycp.presentation.episode_detail.view.RehabilitationPatientActivity;

import conversation.adapters.IntentArgumentsHolder;

import java.util.List;

public class RehabilitationNavigator extends IntentArgumentsHolder {
	public RehabilitationNavigator( Navigator navigator ) {
		super( navigator );
	}

	public ParcelableEpisode extractEpisode( Intent intent ) {
		// Fills the inherited arguments list from the intent, so it must run before that list is
		// read.
		loadArguments( intent );
		List arguments = this.arguments;
		// When no arguments could be loaded, the result is null rather than an exception.
		if ( null == arguments ) {
			return null;
		}
		// The episode is expected as the first argument; the cast fails if another type is there.
		return (ParcelableEpisode) arguments.get( 0 );
	}

	public void openPatient( EpisodeReference episode ) {
		// Wraps the reference in a ParcelableEpisode so the target activity can read it back
		// through extractEpisode.
		navigator.navigate( RehabilitationPatientActivity.class, new ParcelableEpisode( episode ) );
	}
}
