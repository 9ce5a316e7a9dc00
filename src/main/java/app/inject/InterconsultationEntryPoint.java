package app.inject;

import com.zenvemex.iycp.presentation.intercosultation_response.InterconsultationResponseActivity;

public interface InterconsultationEntryPoint {
    void injectActivity(InterconsultationResponseActivity activity);
}
