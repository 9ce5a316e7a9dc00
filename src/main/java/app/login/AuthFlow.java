/*
 * Login gate contract: presenter, view, and running an action after login.
 */
package app.login;

public interface AuthFlow {

    ResponseDecoder getLoginPresenter();

    void runAfterLogin(Runnable runnable);

    PageNavigator getView();
}
