package app.login;

/** A screen that asks the user to confirm an action (PIN keypad, verifier, biometrics). */
public interface LoginView {

    void setCallback(ActionCallback callback);

    void showPrompt(String title);

    String getPrefix();

    String getSubtitle();
}
