/*
 * Drives the consent dialog through its PresenterView. show sets the message and colour, opens the
 * dialog and focuses the input, in that order. confirm does nothing when StringUtils.isEmpty
 * reports the value empty. Otherwise it hides the keyboard, closes the dialog and then hands the
 * value to the view. setView must precede every other call, since each one dereferences the view.
 */
package ui.dialog;

import app.login.BaseView;

import app.util2.StringUtils;

public class ConsentPresenter {
    private PresenterView view;

    public interface PresenterView extends BaseView {
        void onConfirmed(String value);

        void setMessage(String message);

        void hideKeyboard();

        void showDialog();

        void dismissDialog();

        void focusInput();
    }

    void dismiss() {
        this.view.hideKeyboard();
        this.view.dismissDialog();
    }

    void confirm(String value) {
        // Empty input leaves the dialog open and fires no callback.
        if (!StringUtils.isEmpty(value)) {
            this.view.hideKeyboard();
            this.view.dismissDialog();
            this.view.onConfirmed(value);
        }
    }

    public void setView(PresenterView presenterView) {
        this.view = presenterView;
    }

    void show(String message, int color) {
        this.view.setMessage(message);
        // The secondary colour is always 0 here.
        this.view.applyColors(color, 0);
        this.view.showDialog();
        this.view.focusInput();
    }
}
