package app.login;

/** The PageNavigator that a screen is handed by injection. */
public interface ProgressView extends PageNavigator {
}
