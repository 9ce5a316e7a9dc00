/*
 * Shows a confirm dialog whose confirm path produces "delete" and whose cancel path produces
 * "save". With viaFetcher, that word goes to ProfileFetcher, and the consumer receives the text
 * the fetcher returns; otherwise the word goes straight to the consumer. The dialog is dismissed
 * before the consumer runs, and a null consumer falls back to DefaultConsumer.
 */
package ui.dialog;

import android.app.Dialog;

import java.util.function.Consumer;

import app.model3.ErrorInfo;
import app.usecase.ProfileFetcher;

public class SaveDeleteDialog {
    private final ConfirmDialogFactory factory;
    private final ProfileFetcher fetcher;
    /**
     * Assigned in showDialog; the profile callback dismisses through this field, so dialogs must
     * be created via showDialog.
     */
    private Dialog dialog;

    public SaveDeleteDialog(ConfirmDialogFactory factory, ProfileFetcher fetcher) {
        this.factory = factory;
        this.fetcher = fetcher;
    }

    private Dialog createDialog(boolean viaFetcher, Consumer<String> cb) {
        ProfileFetcher.ProfileCallback callback = new ProfileFetcher.ProfileCallback() {
            @Override
            public void onProfile(String text) {
                dialog.dismiss();
                cb.accept(text);
            }

            // Does nothing, so on a fetch error this class neither dismisses the dialog nor calls
            // cb.
            @Override
            public void onError(ErrorInfo error) {
            }
        };

        return factory.showDefaultConfirmDialog(true, new ConfirmDialogFactory.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (viaFetcher) {
                    fetcher.fetchProfile("delete", callback);
                } else {
                    callback.onProfile("delete");
                }
            }

            @Override
            public void onCancel() {
                if (viaFetcher) {
                    fetcher.fetchProfile("save", callback);
                } else {
                    callback.onProfile("save");
                }
            }
        });
    }

    /**
     * Creates, stores and shows a new dialog on each call, overwriting the previous field value.
     */
    public Dialog showDialog(boolean viaFetcher, Consumer<String> cb) {
        dialog = createDialog(viaFetcher, cb == null ? new DefaultConsumer() : cb);
        dialog.show();

        return dialog;
    }

    private static void logResult(String note) {

    }

    /**
     * Target of DefaultConsumer, which passes each result string here.
     */
    public static void onResult(String result) {
        logResult(result);
    }
}
