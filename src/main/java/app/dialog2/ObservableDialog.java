/*
 * Dialog that shows a scanner view and reports the first decoded code. Constructing it sets
 * everything up and shows it at once. The flag chooses between two configurations of the barcode
 * view, and the view's observable is subscribed on an RxJava io scheduler. The first event ends
 * the subscription; a non-empty code goes to the ScanResultListener and closes the dialog, an
 * error is reported as its message, and Cancel is the only button.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.binding.ScannerBinding2;
import app.model.ScanResultListener;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import scanner.ScanEvent;

public class ObservableDialog extends AlertDialog {
    private final ScanResultListener callback;
    private final boolean flag;
    private final Context context;

    /**
     * Fields are assigned before setup() because the observer and the button handler read callback
     * and context.
     */
    public ObservableDialog(Context context, ScanResultListener scanResultListener, boolean z) {
        super(context);
        this.context = context;
        this.callback = scanResultListener;
        this.flag = z;
        setup();
    }

    private void setup() {
        setCancelable(false);
        ScannerBinding2 bind = ScannerBinding2.bind(View.inflate(this.context, R.layout.observable_dialog_bind, null));
        // One-element array, so the observer can store the subscription it gets in onSubscribe() and cancel
        // it later in onScanResult.
        Disposable[] subscriptions = new Disposable[1];
        setTitle(R.string.observable_dialog_p);
        if (this.flag) {
            bind.barcodeView.n(1, 2);
            bind.barcodeView.o(true);
            bind.barcodeView.s(500L);
        } else {
            bind.barcodeView.n(256);
        }
        bind.barcodeView.q(true);
        // Because of observeOn(Schedulers.io()), onNext, and with it onCodeScanned and dismiss(),
        // runs on an io scheduler thread rather than the thread that built the dialog.
        bind.barcodeView.getObservable().observeOn(Schedulers.io()).subscribe(new Observer<ScanEvent>() {
            public void onScanResult(ScanEvent result) {
                Disposable subscription = subscriptions[0];
                // Only the first result is needed, so stop listening.
                if (subscription != null && !subscription.isDisposed()) {
                    // Disposal comes before the code is checked, so an event with an empty code
                    // also ends the subscription.
                    subscriptions[0].dispose();
                }
                String str = result.code;
                if (!StringUtils.isEmpty(str)) {
                    // The listener is called before dismiss(), so it runs while the dialog is
                    // still showing.
                    ObservableDialog.this.callback.onCodeScanned(str);
                    ObservableDialog.this.dismiss();
                }
            }

            @Override
            public void onNext(ScanEvent obj) {
                onScanResult(obj);
            }

            @Override
            public void onSubscribe(Disposable subscription) {
                subscriptions[0] = subscription;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
                // Only the error message is reported; the dialog stays open until Cancel is
                // pressed.
                ObservableDialog.this.callback.onScanFailed(th.getMessage());
            }
        });
        setButton(BUTTON_NEGATIVE, this.context.getResources().getString(R.string.number_input_dialog_j), (dialogInterface, i) -> dismissDialog(dialogInterface, i));
        setView(bind.getRoot());
        show();
        // getButton(-2) is the negative button, which exists only after show().
        getButton(-2).setTextColor(ContextCompat.getColor(this.context, R.color.swipe_line_adapter_context));
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
