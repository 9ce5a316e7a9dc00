/*
 * Process-wide static holder for the auth token, the login flag and the language. The values are
 * shared by all callers and start as an empty token, false and an empty language.
 */
package app.session;

public abstract class SessionStore {
    /**
     * Static fields keep one session per process; setting the token replaces it for every reader.
     */
    private static String token = "";
    private static Boolean loggedIn = false;
    private static String language = "";

    public static String getToken(){
        return token;
    }
    public static String getLanguage(){
        return language;
    }
    public static void setToken(String token1) {
        token = token1;
    }
    public static void setLoggedIn(Boolean value) {
        loggedIn = value;
    }
    public static Boolean getLoggedIn(){
        return loggedIn;
    }
}
