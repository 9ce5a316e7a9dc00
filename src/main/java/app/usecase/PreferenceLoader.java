/*
 * Restores a saved choice through the TaskExecutor. loadPreference queues a PreferenceTask, whose
 * getName reads a string stored under a session-specific key and looks for the first option whose
 * subtitle matches it, ignoring case. getTitle passes the match to onSelected, or null when
 * nothing is stored or nothing matches. onError is empty and PreferenceCallback declares no error
 * method, so failures are not reported to it.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.SelectableOption;
import app.prescription.PreferencesStore;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class PreferenceLoader {

    private final TaskExecutor executor;
    private final PreferencesStore  prefs;
    private final LocalStore    session;

    PreferenceLoader(TaskExecutor taskExecutor,PreferencesStore store,LocalStore localStore){

        executor = taskExecutor;

        prefs = store;
        session = localStore;
    }

    public void loadPreference(final List options,final PreferenceCallback callback){
        executor.execute(new PreferenceTask(options,callback));
    }


    private class PreferenceTask implements TaskExecutor.Task {

        private SelectableOption selected;

        private final PreferenceCallback callback;

        private final List options;

        PreferenceTask(List menu,PreferenceCallback listener){
            callback = listener;

            options = menu;
        }

        @Override
        public void getTitle() {
            callback.onSelected(selected);
        }

        @Override
        public void onError(DataSourceException error) {
            //muted
        }

        @Override
        public void getName() throws DataSourceException {
            boolean selected1;
            String  token = session.getToken();
            // The key is "column1/" plus the token, so each session token has its own stored
            // value; through string concatenation, a null token gives the literal key
            // "column1/null".
            String value = prefs.getString("sharedPreferences3","column1/" + token);
            if(value!=null){
                //pick the first option matching the stored value
                for(Object option : options){
                    // Every element of options must be a SelectableOption, otherwise this cast
                    // throws ClassCastException.
                    SelectableOption variable = (SelectableOption)option;
                    selected1 = variable.getSubtitle().equalsIgnoreCase(value);
                    if(selected1){
                        selected = variable;
                        break;
                    }
                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface PreferenceCallback {
        void onSelected(SelectableOption pref);

    }
}
