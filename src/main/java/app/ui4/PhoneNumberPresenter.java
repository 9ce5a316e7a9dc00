/*
 * Acts as the view side of a PhoneCallPresenter for a phone text and icon. The constructor
 * registers it with the presenter. bindViews then stores the views and creates the launcher that
 * dials, and clicks are forwarded to the presenter (text redials, icon shows patient). The
 * presenter calls back to show the number, run the hidden-number hint, open a patient detail
 * dialog, or start dialing. Dialog selections dismiss the dialog before delegating, so the
 * presenter sees at most one open dialog. bindViews must run before callbacks that use the views
 * or the launcher.
 */
package app.ui4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.android.AndroidEnvironment;
import app.consultation.PhoneCallPresenter;
import app.data.AppLauncher;
import app.model3.Booking;
import app.tour.HiddenNumberStep;
import app.tour.HintSequencer;
import app.tour.StepType;
import app.util2.DataLoadCallback;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

import ui.dialog.DialogFactory;

public class PhoneNumberPresenter implements PhoneCallPresenter.PhoneCallView {

    private final AndroidEnvironment session;
    private final PhoneCallPresenter presenter;
    private final DialogFactory dataSource;

    /**
     * Created in bindViews and null before it, so showDialing and showPhoneError need bindViews
     * first.
     */
    private DataLoadCallback phoneCaller;
    private TextView phoneText;
    private ImageView phoneIcon;

    /**
     * The most recent detail dialog; both selection handlers dismiss it.
     */
    private Dialog dialog;

    public PhoneNumberPresenter(AndroidEnvironment session, PhoneCallPresenter presenter,
            final DialogFactory source) {
        this.session = session;
        this.presenter = presenter;
        this.dataSource = source;
        // Registered before any views are bound, so the presenter's view callbacks should wait
        // until bindViews has run.
        this.presenter.setListener(this);
    }

    private void onTextClicked(@NotNull View view) {
        presenter.redial();
    }

    private void onIconClicked(@NotNull View view) {
        presenter.showPatient();
    }

    private void onDialogPhoneSelected(@NonNull String number) {
        // The dialog is dismissed first, then the selected number is called directly.
        dialog.dismiss();

        presenter.callNumber(number);
    }

    private void onDialogNumberSelected(@NonNull String number) {
        // The dialog is dismissed first, then the presenter decides how to dial the chosen number.
        dialog.dismiss();

        presenter.showDialing(number);
    }

    @Override
    public void showDialing(@NotNull final String number) {
        try {
            // A ClassNotFoundException from the launcher is caught and printed, so a failed launch
            // leaves the screen as it was.
            phoneCaller.loadByName(number);
        } catch (ClassNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showHidden() {
        // The activity is taken from the text view if one is bound, else from the icon. The cast
        // assumes the views were inflated with an Activity context.
        Activity activity = phoneText != null ? (Activity) phoneText.getContext()
                : (Activity) phoneIcon.getContext();

        final var sequencer = new HintSequencer(activity, session, session.getVersionCode());

        // The sequencer shows a single HIDDEN_NUMBER step, and presenter.onNumberReady runs when
        // it completes.
        sequencer.setOnComplete(presenter::onNumberReady);
        sequencer.build(Collections.singletonList(StepType.HIDDEN_NUMBER), new HiddenNumberStep())
                .start();
    }

    @Override
    public void showNumber(@NotNull final String number) {
        phoneIcon.setVisibility(View.VISIBLE);

        // Without a text view only the icon is shown. Otherwise the text, its parent container and
        // the redial click are set up.
        if (phoneText == null) {
            return;
        }

        ((View) phoneText.getParent()).setVisibility(View.VISIBLE);

        phoneText.setText(number);
        phoneText.setVisibility(View.VISIBLE);

        phoneText.setOnClickListener(this::onTextClicked);
    }

    @Override
    public void showPatientInfo(@NotNull final Booking booking) {
        dialog = dataSource.createDetailDialog(booking,
                this::onDialogPhoneSelected,
                this::onDialogNumberSelected);

        dialog.show();
    }

    @Override
    public void showPhoneError(@NotNull final String number) {
        try {
            // Uses the same launcher as showDialing, but passes true as the extra flag. Exceptions
            // are handled the same way.
            phoneCaller.loadWithFlag(number, true);
        } catch (ClassNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    public PhoneCallPresenter getPresenter() {
        return presenter;
    }

    public void setHiddenNumberVisible(boolean isVisible) {
        // Passes the flag straight to presenter.setRemote.
        presenter.setRemote(isVisible);
    }

    public void bindViews(@Nullable final TextView textView,
            @Nullable final ImageView imageView) {
        // At least one of the two views must be non-null, since the launcher's context comes from
        // the text view or else the icon.
        Context context = textView != null ? textView.getContext() : imageView.getContext();
        phoneCaller = new AppLauncher(context);

        this.phoneText = textView;
        this.phoneIcon = imageView;

        if (imageView != null) {
            imageView.setOnClickListener(this::onIconClicked);
        }
    }

    public void onItemSelected(int itemCount) {
        // Passes itemCount straight to presenter.setNumberIndex.
        presenter.setNumberIndex(itemCount);
    }
}
