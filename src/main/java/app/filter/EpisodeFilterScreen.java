/*
 * The screen side of the episode filter: the presenter calls it to show loaded options, redraw
 * after edits and close.
 */
package app.filter;

import java.util.List;
import java.util.Map;

import app.login.BaseView;
import app.model3.Worker;

public interface EpisodeFilterScreen extends BaseView {
    void showOptions(Worker session, String episodeId, List episodes, Map episodeOptions);

    void refresh();

    void closeScreen();
}
