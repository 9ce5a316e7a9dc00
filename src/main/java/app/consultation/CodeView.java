/*
 * Contract CodePresenter uses to show loaded codes and the confirmed selection, and to choose
 * remote loading.
 */
package app.consultation;

import app.login.BaseView;

import java.util.List;

public interface CodeView extends BaseView {

    void showSelected(List payload);

    void showCodes(List items);

    boolean isRemoteMode();
}
