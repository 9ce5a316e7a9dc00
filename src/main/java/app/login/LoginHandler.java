package app.login;

/** Opens an episode for the login presenter's caller and tells it when that is done. */
public interface LoginHandler {

    void openEpisode(String episodeId, Callback callback);

    interface Callback {

        void onComplete();
    }
}
