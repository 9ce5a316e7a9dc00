/*
 * The two modes an episode view can be in; the constants carry no data.
 */
package app.model3;

public enum EpisodeViewMode {

    MULTI_SELECTION,
    PATIENT_RESUME;

}
