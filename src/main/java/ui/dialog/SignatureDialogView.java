/*
 * Dialog view for entering the four parts of a PatientName: first name, paternal surname, maternal
 * surname and document number. display inflates and labels the form, wires the buttons, attaches
 * this view to the presenter and calls load with an optional PatientName to prefill. Submitting
 * trims all four inputs and passes them to presenter.save. Input that passes validation returns
 * through onSubmitted to the SavedListener. The inputs map to fields as follows: thirdInput to
 * first name, secondInput to paternal surname, fourthInput to maternal surname, firstInput to
 * document number.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.RegistrationFormBinding;

import app.events.ResourceProvider;

import app.model3.Dimensions;
import app.model3.PatientName;

import app.util3.ColorUtils;
import app.util3.KeyboardUtils;
import com.zenvemex.iycp.R;

public class SignatureDialogView implements SignaturePresenter.SignatureView {
    private final AppCompatActivity activity;
    private RegistrationFormBinding binding;
    private final DialogHelper dialogBuilder;
    private Dialog dialog;
    private SavedListener listener;
    private final SignaturePresenter presenter;
    private final ResourceProvider strings;

    public interface SavedListener {
        void onSaved(PatientName patientName);
    }

    /**
     * The context is cast to AppCompatActivity and throws ClassCastException if it is anything
     * else.
     */
    public SignatureDialogView(SignaturePresenter signaturePresenter, Context context, DialogHelper dialogHelper, ResourceProvider resourceProvider) {
        this.presenter = signaturePresenter;
        this.activity = (AppCompatActivity) context;
        this.dialogBuilder = dialogHelper;
        this.strings = resourceProvider;
    }

    private void onSubmitClicked(View view) {
        // Argument order follows save's parameters, so the input-to-field mapping must stay in
        // step with fillFields. Trimming turns whitespace-only input into an empty string, which
        // save rejects.
        this.presenter.save(this.binding.thirdInput.getText().toString().trim(), this.binding.secondInput.getText().toString().trim(), this.binding.fourthInput.getText().toString().trim(), this.binding.firstInput.getText().toString().trim());
    }

    /** Appends a red asterisk marking the field as required. */
    private void appendRequiredMark(TextView textView) {
        textView.append(" ");
        textView.append(Html.fromHtml("<font color=\"red\">*</font>"));
    }

    private void onCancelled(Object source) {
        this.presenter.dismiss();
    }

    private void inflateBindings() {
        this.binding = RegistrationFormBinding.inflate(this.activity.getLayoutInflater());
        // Both labels come from the same format string, filled with 1 and 2. Only these two labels
        // are marked as required.
        this.binding.secondInputLabel.setText(this.strings.getFormattedString(R.string.second_input_label, 1));
        this.binding.fourthInputLabel.setText(this.strings.getFormattedString(R.string.second_input_label, 2));
        // The mark must be appended after setText, because a later setText would replace it.
        appendRequiredMark(this.binding.secondInputLabel);
        appendRequiredMark(this.binding.fourthInputLabel);
        // firstButton submits the form and secondButton dismisses it.
        this.binding.firstButton.setOnClickListener(view -> onSubmitClicked(view));
        this.binding.secondButton.setOnClickListener(view -> onCancelled(view));
    }

    private void attachAndLoad(PatientName patientName, Dimensions dimensions) {
        this.presenter.setView(this);
        this.presenter.load(patientName, dimensions);
    }

    @Override
    public void onSubmitted(PatientName patientName) {
        // setListener must have been called before a valid save, or this throws
        // NullPointerException.
        this.listener.onSaved(patientName);
    }

    @Override
    public void applyColors(int color, int secondary) {
        // Only the first colour is applied, to firstButton. The presenter passes the Dimensions
        // width as that colour.
        ColorUtils.setButtonTextColor(this.binding.firstButton, color);
    }

    @Override
    public void hideKeyboard() {
        // thirdInput, the first-name field, is the view used to hide the keyboard.
        KeyboardUtils.hideKeyboard(this.activity, this.binding.thirdInput);
    }

    @Override
    public void showDialog() {
        // Each call wraps the root view in a new Dialog, and a system cancel follows the same path
        // as secondButton.
        this.dialog = this.dialogBuilder.wrapView(this.binding.getRoot());
        this.dialog.setOnCancelListener(dialogInterface -> onCancelled(dialogInterface));
        this.dialog.show();
    }

    @Override
    public void dismissDialog() {
        Dialog current = this.dialog;
        // Dismisses only a dialog that exists and is showing; otherwise nothing happens.
        if (current != null && current.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void display(PatientName patientName, Dimensions dimensions) {
        // Bindings must exist before attachAndLoad, because load calls showDialog and fillFields,
        // which read them.
        inflateBindings();
        attachAndLoad(patientName, dimensions);
    }

    public void setListener(SavedListener savedListener) {
        this.listener = savedListener;
    }

    @Override
    public void fillFields(PatientName patientName) {
        // The inverse of onSubmitClicked's mapping, so a prefilled form that is submitted
        // unchanged yields the same four values.
        this.binding.thirdInput.setText(patientName.getFirstName());
        this.binding.secondInput.setText(patientName.getPaternalSurname());
        this.binding.fourthInput.setText(patientName.getMaternalSurname());
        this.binding.firstInput.setText(patientName.getDocumentNumber());
    }
}
