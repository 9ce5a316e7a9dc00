/*
 * Runs a barcode scanning screen as the view half of ScanPresenter. onCreateView inflates the
 * layout, registers the fragment with the presenter, passes it config, settings and camera info
 * from the hosting CameraHost activity, and starts verification; from then on the presenter drives
 * the show methods. A single dialog field holds the latest dialog. The retry and confirm dialogs
 * open only when no dialog is showing, while the other dialogs replace the reference. clearPrompt
 * subscribes to scan events and passes each code to the presenter through the executor, and
 * hideAllDialogs disposes that subscription.
 */
package app.camera;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;

import app.binding.BarcodeScannerBinding;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;

import app.model3.Booking;
import app.model3.ErrorInfo;

import app.threading.MainThreadExecutor;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import scanner.ScanEvent;

import ui.dialog.ActionCallback;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public class ProgressDialogFragment extends HiltProgressDialogFragmentBase implements ScanPresenter.ScanView {

  ScanPresenter presenter;
  DialogFactory dialogs;
  ResourceProvider resourceProvider;
  SyncCallbacks callbacks;
  DialogHelper errorDialogs;
  MainThreadExecutor executor;

  private Disposable subscription;
  private BarcodeScannerBinding binding;
  private Dialog dialog;

  /**
   * Shared by the success and message dialogs. onFirst starts HomeActivity with CLEAR_TOP, which
   * removes the activities above it, and finishes the host. onSecond resets the presenter and
   * dismisses the current dialog.
   */
  private final ActionCallback dialogCallback = new ActionCallback() {
    @Override
    public void onFirst() {
      Intent intent = new Intent(requireActivity(), HomeActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      requireActivity().startActivity(intent);
      requireActivity().finish();
    }

    @Override
    public void onSecond() {
      presenter.reset();
      dialog.dismiss();
    }
  };

  /**
   * Dismisses before running, so an action that opens a new dialog does not find the old one still
   * showing and get skipped by the isShowing guards.
   */
  private void dismissThenRunPrimary(Runnable action) {
    dialog.dismiss();
    action.run();
  }

  private void dismissThenRunSecondary(Runnable action) {
    dialog.dismiss();
    action.run();
  }

  @Override
  public void showSuccess() {
    // Replaces the current dialog reference; its button navigates home through onFirst.
    dialog = dialogs.showProgressDialog(dialogCallback::onFirst);
    dialog.show();
  }

  @Override
  public void showStepReady() {
    String text = resourceProvider.getString(R.string.error_network);
    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
    RelativeSizeSpan rss = new RelativeSizeSpan(0.8f);
    int startIndex = 0;
    // The span covers the whole string, from index 0 to its length, and shrinks the text to 80% of
    // normal size.
    ssb.setSpan(rss, startIndex, text.length(), 0);
    Toast toast = Toast.makeText(requireActivity(), ssb, Toast.LENGTH_LONG);
    toast.show();
  }

  @Override
  public void showRetryDialog(ErrorInfo message, Runnable action) {
    // While a dialog is showing, a new retry request is dropped along with its action.
    if (dialog == null || !dialog.isShowing()) {
      dialog = errorDialogs.showWithDefaultTitle(
          message.getValue(),
          () -> dismissThenRunPrimary(action)
      );
      dialog.show();
    }
  }

  @Override
  public void showPrompt(String message) {
    binding.hintText.setText(message);
  }

  @Override
  public void clearPrompt() {
    // Scan results are handed to the presenter on the executor.
    binding.barcodeView
        .getObservable()
        .observeOn(Schedulers.io())
        .subscribe(new Observer<ScanEvent>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Kept so that hideAllDialogs can stop the stream.
            subscription = d;
          }

          @Override
          public void onNext(ScanEvent result) {
            postToMain(result);
          }

          public void postToMain(ScanEvent result) {
            executor.execute(() -> handleEvent(result));
          }

          private void handleEvent(ScanEvent result) {
            presenter.onScanResult(result.code);
          }

          @Override
          public void onError(Throwable t) {
            // After onError the stream has ended, and no further scan codes arrive until
            // clearPrompt subscribes again.
            executor.execute(presenter::showNetworkError);
          }

          @Override
          public void onComplete() {}
        });
  }

  @Override
  public void showWrongPatientDialog(String message, Booking booking) {
    String text = resourceProvider.getFormattedString(
        R.string.mrz_wrong_value, message, booking.getDisplayKey());
    dialog = dialogs.createMessageDialog(text, true, dialogCallback);
    // Not cancelable, so the back key or a touch outside the dialog cannot close it.
    dialog.setCancelable(false);
    dialog.show();
  }

  @Override
  public void confirmThenRun(Runnable action) {
    if (dialog == null || !dialog.isShowing()) {
      dialog = errorDialogs.showDefaultTitleAction(
          resourceProvider.getString(R.string.button_ok),
          () -> dismissThenRunSecondary(action));
      dialog.show();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // The host activity must implement CameraHost, or this cast throws ClassCastException. setView
    // comes first and verifyBag last, after all three inputs are set.
    CameraHost host = (CameraHost) requireActivity();
    binding = BarcodeScannerBinding.inflate(getLayoutInflater());
    presenter.setView(this);
    presenter.setPatient(host.getConfig());
    presenter.setSession(host.getSettings());
    presenter.setBag(host.getCameraInfo());
    presenter.verifyBag();
    host.hideProgress();

    return binding.getRoot();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Each pause reports onVerifyFailed, and each resume asks the presenter to refreshScan.
    presenter.onVerifyFailed();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.refreshScan();
  }

  @Override
  public void hideAllDialogs() {
    // The check lets this run before any subscription exists or after it has already been
    // disposed.
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }

  @Override
  public void showWrongBagDialog() {
    String text = resourceProvider.getString(R.string.mrz_service_error);
    // Same non-cancelable message dialog as the wrong-patient case, but passes false as the second
    // argument.
    dialog = dialogs.createMessageDialog(text, false, dialogCallback);
    dialog.setCancelable(false);
    dialog.show();
  }
}
