/*
 * Opens the additional-data activity with an episode, an evaluation id and free text as ordered
 * arguments, and reads each one back from the incoming intent by position. The read order must
 * match the order given to navigate: 0 is the episode, 1 the evaluation id and 2 the text.
 */
package app.discharge;

import android.content.Intent;

import app.model3.EpisodeReference;
import app.ui.ParcelableEpisode;
import app.ui2.Navigator;
import conversation.adapters.IntentArgumentsHolder;

import com.zenvemex.iycp.presentation.medical_discharge.SnpEvaluationAdditionalDataActivity;

public class SnpEvaluationNavigator extends IntentArgumentsHolder {
   public SnpEvaluationNavigator(Navigator nav) {
      super(nav);
   }

   public void openEvaluation(EpisodeReference episode, String evaluationId, String customText) {
      navigator.navigate(SnpEvaluationAdditionalDataActivity.class, new ParcelableEpisode(episode), evaluationId, customText);
   }

   public EpisodeReference readEvaluation(Intent intent) {
      this.loadArguments(intent);
      // Each reader reloads the arguments from the intent, so the readers can be called in any
      // order.
      ParcelableEpisode episode = (ParcelableEpisode)this.arguments.get(0);
      return episode.getEpisode();
   }

   public String readNote(Intent intent) {
      this.loadArguments(intent);
      return (String)this.arguments.get(1);
   }

   public String readRemarks(Intent intent) {
      this.loadArguments(intent);
      return (String)this.arguments.get(2);
   }
}
