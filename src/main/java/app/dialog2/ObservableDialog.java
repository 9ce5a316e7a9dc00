package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.c_2;

import app.binding.ScannerBinding2;
import app.model.ScanResultListener;
import app.util2.StringUtils;

/**
 * Dialog with a barcode scanner view. It hands the first non-empty scan text to the listener and
 * then closes.
 */
public class ObservableDialog extends c_2 {
    private final ScanResultListener callback;
    private final boolean flag;
    private final Context context;

    public ObservableDialog(Context context, ScanResultListener scanResultListener, boolean z) {
        super(context);
        this.context = context;
        this.callback = scanResultListener;
        this.flag = z;
        // setup() ends with show(), so constructing this dialog displays it immediately.
        setup();
    }

    private void setup() {
        c_2.a_2 builder = new c_2.a_2(this.context).d(false);
        ScannerBinding2 bind = ScannerBinding2.bind(View.inflate(this.context, 2131558541, null));
        // One-element array, so the observer can store the subscription it gets in c() and cancel
        // it later in onScanResult.
        ta.b_2[] subscriptions = new ta.b_2[1];
        builder.p(2131952851);
        if (this.flag) {
            bind.barcodeView.n(1, 2);
            bind.barcodeView.o(true);
            bind.barcodeView.s(500L);
        } else {
            bind.barcodeView.n(256);
        }
        bind.barcodeView.q(true);
        bind.barcodeView.getObservable().o(Fa.a_2.c()).a(new qa.g_2() {
            public void onScanResult(U3.a_2 result) {
                ta.b_2 subscription = subscriptions[0];
                // Only the first result is needed, so stop listening.
                if (subscription != null && !subscription.a()) {
                    subscriptions[0].f();
                }
                String str = result.c;
                if (!StringUtils.isEmpty(str)) {
                    // The listener is called before dismiss(), while the dialog is still showing.
                    ObservableDialog.this.callback.onCodeScanned(str);
                    ObservableDialog.this.dismiss();
                }
            }

            @Override
            public void b(Object obj) {
                onScanResult((U3.a_2) obj);
            }

            @Override
            public void c(ta.b_2 subscription) {
                subscriptions[0] = subscription;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
                // Errors go only to onScanFailed. The dialog stays open.
                ObservableDialog.this.callback.onScanFailed(th.getMessage());
            }
        });
        // Cancel only dismisses and never calls the listener.
        builder.j(this.context.getResources().getString(2131951844), (dialogInterface, i) -> dismissDialog(dialogInterface, i));
        builder.a();
        n(bind.getRoot());
        show();
        j(-2).setTextColor(X0.a_2.c(this.context, 2131100525));
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
