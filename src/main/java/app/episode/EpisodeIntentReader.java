package app.episode;

import android.content.Intent;

import java.util.List;

import app.ui2.Navigator;

import com.zenvemex.iycp.presentation.qis.view.QisEpisodeChargedActivity;

import conversation.adapters.IntentArgumentsHolder;

/**
 * Starts the episode selection screen and reads its arguments back by position: 0 episodes,
 * 1 patientId, 2 surgeryEpisodeId, 3 centerId, 4 pageCount, 5 pageIndex, 6 key, 7 isRecording,
 * 8 ocrText.
 */
public class EpisodeIntentReader extends IntentArgumentsHolder {
    public EpisodeIntentReader(Navigator navigator) {
        super(navigator);
    }

    public void submitSelection(List episodes, String patientId, String surgeryEpisodeId, String centerId, int pageCount,
            int pageIndex, String key, boolean isRecording, String ocrText) {
        navigator.navigate(QisEpisodeChargedActivity.class, episodes, patientId, surgeryEpisodeId, centerId, pageCount,
                pageIndex, key, isRecording, ocrText);
    }

    public List readEpisodes(Intent intent) {
        loadArguments(intent);
        return (List) arguments.get(0);
    }

    public String readPatientId(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(1);
    }

    public String readSurgeryEpisodeId(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(2);
    }

    public String readCenterId(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(3);
    }

    public int readPageCount(Intent intent) {
        loadArguments(intent);
        return (Integer) arguments.get(4);
    }

    public int readPageIndex(Intent intent) {
        loadArguments(intent);
        return (Integer) arguments.get(5);
    }

    public boolean readIsRecording(Intent intent) {
        loadArguments(intent);
        return (Boolean) arguments.get(7);
    }

    public String readOcrText(Intent intent) {
        loadArguments(intent);
        return (String) arguments.get(8);
    }
}
