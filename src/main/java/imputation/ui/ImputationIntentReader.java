/*
 * Writes and reads the six arguments of the imputations screen. navigateTo passes them to the
 * navigator as one positional array. Each read method loads the intent's arguments and then casts
 * the entry at its fixed index.
 */
package imputation.ui;

import android.content.Intent;

import app.model.QisEpisode;

import app.ui2.Navigator;

import conversation.adapters.IntentArgumentsHolder;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsActivity;

/**
 * Argument indices must match the array order in navigateTo: 0 patientId, 1 surgery episode id, 2 episode,
 * 3 centre id, 4 kitMode, 5 filterType. Reordering either side breaks the casts.
 */
public class ImputationIntentReader extends IntentArgumentsHolder {
    public ImputationIntentReader(final Navigator navigator) {
        super(navigator);
    }

    /**
     * Every reader calls loadArguments itself, so the readers can be called alone or in any order;
     * a value of the wrong type at the index throws ClassCastException.
     */
    public String readSurgeryEpisodeId(final Intent intent) {
        loadArguments(intent);
        return (String)arguments.get(1);
    }

    public QisEpisode readEpisode(final Intent intent) {
        loadArguments(intent);
        return (QisEpisode)arguments.get(2);
    }

    public String readCenterId(final Intent intent) {
        loadArguments(intent);
        return (String)arguments.get(3);
    }

    /**
     * Returns index 4, which navigateTo fills from kitMode; the value is a boxed Boolean, so it
     * can be null.
     */
    public Boolean readFinalize(final Intent intent) {
        loadArguments(intent);
        return (Boolean)arguments.get(4);
    }

    /**
     * Returns index 5, which navigateTo fills from filterType.
     */
    public String readSourceFlow(final Intent intent) {
        loadArguments(intent);
        return (String)arguments.get(5);
    }

    public String readPatientId(final Intent intent) {
        loadArguments(intent);
        return (String)arguments.get(0);
    }

    /**
     * The parameter order differs from the array order: episode comes first here but is stored at
     * index 2, after patientId and surgeryEpisodeId.
     */
    public void navigateTo(final QisEpisode episode, final String patientId, final String surgeryEpisodeId,
            final String centerId, final Boolean kitMode, final String filterType) {
        navigator.navigate(QisImputationsActivity.class, new Object[]{patientId, surgeryEpisodeId, episode,
                centerId, kitMode, filterType});
    }
}
