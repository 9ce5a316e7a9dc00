/*
 * Shows the PIN keypad for PinPresenter inside a dialog, forwards key taps to the presenter, and
 * displays the presenter's state as four dot images plus progress and error dialogs. showPrompt is
 * the entry point: it builds a fresh binding, shows it, then lets the presenter fill the text. The
 * constructor registers this object as the presenter's view and hands it the VerifierDialog.
 * Methods that hide pinDialog assume a prompt has already been shown.
 */
package app.pin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.android.AndroidEnvironment;
import app.binding.SummaryRowBinding;
import app.login.ActionCallback;
import app.login.BindingFactory;

import java.util.Arrays;
import java.util.List;

import ui.dialog.DialogHelper;

public class PinScreen implements PinPresenter.PinView {

    private Dialog pinDialog;
    private Dialog errorDialog;
    private Dialog progressDialog;
    private SummaryRowBinding binding;
    private final PinPresenter presenter;
    private final Activity activity;
    private final DialogHelper dialogs;
    private final AndroidEnvironment resources;
    private final BindingFactory activityHost;

    PinScreen(Context context, PinPresenter presenter, AndroidEnvironment resources,
              VerifierDialog verifierDialog, DialogHelper dialogs, BindingFactory activityHost) {
        this.resources = resources;
        this.dialogs = dialogs;
        this.activityHost = activityHost;
        // The context must be an Activity or this cast throws.
        this.activity = (Activity) context;
        this.presenter = presenter;
        presenter.setView(this);
        presenter.setVerifierDialog(verifierDialog);
    }

    /**
     * value1 to value10 and subtitle all get the digit listener first; the later
     * setOnClickListener then replaces subtitle's, so it works only as delete. Reordering these
     * calls would make it type its text instead.
     */
    private void bindViews() {
        bindDigitListeners(
                binding.value5, binding.value9, binding.value8, binding.value3,
                binding.value2, binding.value7, binding.value6, binding.value1,
                binding.value4, binding.value10, binding.subtitle);
        binding.subtitle.setOnClickListener(v -> onDeleteClick(v));
        binding.value11.setOnClickListener(v -> onForgotClick(v));
    }

    private void bindDigitListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(v -> onDigitClick(v));
        }
    }

    private void initScreen() {
        // A new binding is inflated on every prompt, so the dot tags start over each time.
        binding = SummaryRowBinding.inflate(activityHost.getInflater());
        bindViews();
        resetDots();
    }

    private void presentDialog(DialogHelper dialogHelper) {
        // While the activity is finishing or destroyed nothing is shown and pinDialog keeps its
        // earlier Dialog.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dismiss();
            pinDialog = dialogHelper.wrapView(binding.getRoot());
            pinDialog.show();
        }
    }

    private void onDeleteClick(View v) {
        presenter.deleteDigit();
    }

    private void onForgotClick(View v) {
        presenter.restartPinCreation();
    }

    private void onDialogCancel(DialogInterface dialog) {
        presenter.reset();
    }

    private void fillDot(ImageView dot) {
        // The "0"/"1" tag records each dot's state so the image changes only on a transition; tags
        // must be set by resetDots first, or getTag() returns null.
        if (dot.getTag().equals("0")) {
            dot.setImageResource(R.drawable.shape_rounded_rectangle_tab_active);
            dot.setTag("1");
        }
    }

    private void clearDot(ImageView dot) {
        if (dot.getTag().equals("1")) {
            dot.setImageResource(R.drawable.rounded_border_rectangle);
            dot.setTag("0");
        }
    }

    private void onDigitClick(View v) {
        // The tapped key's own text is the digit passed to the presenter.
        String digit = ((TextView) v).getText().toString();
        presenter.appendDigit(digit);
    }

    /**
     * Sets only the tags, relying on the freshly inflated layout showing empty dots.
     */
    private void resetDots() {
        binding.icon1.setTag("0");
        binding.icon3.setTag("0");
        binding.icon2.setTag("0");
        binding.icon4.setTag("0");
    }

    @Override
    public void showPin() {
        showPinView();
    }

    @Override
    public void showPinView() {
        // Reopens the keypad hidden by showError or showProgress and closes any error still
        // showing.
        pinDialog.show();
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }

    public void setMode(PinPresenter.PinMode mode) {
        presenter.setMode(mode);
    }

    @Override
    public void setCallback(ActionCallback callback) {
        presenter.setListener(callback);
    }

    @Override
    public void showError(String message) {
        // Hidden rather than dismissed so the same keypad can be shown again; the error action
        // lets the presenter decide between reopening and resetting.
        pinDialog.hide();
        errorDialog = dialogs.showDefaultTitleAction(message, presenter::onPinScreenShown);
        errorDialog.show();
    }

    public PinPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getPrefix() {
        return resources.getString(R.string.checkout_button);
    }

    @Override
    public void showPrompt(String title) {
        // The order matters: the binding is rebuilt, any showing dialog closed, the new one shown
        // with a cancel hook that resets the presenter, and only then does startPinChange write
        // into the new views.
        initScreen();
        if (pinDialog != null && pinDialog.isShowing()) {
            pinDialog.dismiss();
        }
        presentDialog(dialogs);
        if (pinDialog != null) {
            pinDialog.setOnCancelListener(dialog -> onDialogCancel(dialog));
        }
        presenter.startPinChange(title);
    }

    @Override
    public void setDisplayText(String text) {
        binding.title.setText(text);
    }

    @Override
    public void dismiss() {
        if (pinDialog != null) {
            pinDialog.dismiss();
        }
    }

    @Override
    public void setForgotVisible(boolean visible) {
        binding.value11.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getSubtitle() {
        return resources.getString(R.string.drop_title);
    }

    @Override
    public void fillDots(int filledCount) {
        // Dots are filled in the order icon1, icon3, icon4, icon2. Example: a count of 2 fills
        // icon1 and icon3 and clears icon4 and icon2; a count above 4 goes past the list.
        List<ImageView> dots = Arrays.asList(binding.icon1, binding.icon3, binding.icon4, binding.icon2);
        for (int i = 0; i < filledCount; i++) {
            fillDot(dots.get(i));
        }
        for (int i = filledCount; i < 4; i++) {
            clearDot(dots.get(i));
        }
    }

    @Override
    public void showProgress() {
        // A new loading dialog is created on each call, and hideProgress dismisses only the most
        // recent one.
        pinDialog.hide();
        progressDialog = dialogs.createLoadingDialog();
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorWithRetry(String message) {
        // The retry action reaches showPinView through the presenter, reopening the keypad with
        // the entered digits kept.
        pinDialog.hide();
        errorDialog = dialogs.showWithDefaultTitle(message, presenter::showPinScreen);
        errorDialog.show();
    }
}
