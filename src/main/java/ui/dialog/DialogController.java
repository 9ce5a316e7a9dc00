/*
 * Relays show and hide requests to the single attached view. attach must come before showDialog or
 * hideDialog, since both dereference the view; a later attach replaces the earlier view.
 */
package ui.dialog;

public class DialogController {
    private DialogView view;

    DialogController() {

    }

    void attach(DialogView view) {
        this.view = view;
    }

    void showDialog() {
        view.showCurrent();
    }
    
    void hideDialog() {
        view.hideCurrent();
    }

    interface DialogView {
        void showCurrent();
        void hideCurrent();
    }
}
