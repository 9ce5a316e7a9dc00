/*
 * Builds dialogs for one Activity. Most show methods pack their strings into a DialogParams and
 * adapt the caller's listener into a ThreeButtonListener for buildDialog. buildDialog inflates a
 * custom layout, fills title, subtitle, icon and buttons, wires clicks and cancel to the listener,
 * and narrows the window. Other methods wrap a given view, layout or list binding in an
 * AlertDialog. The AlertDialogs made here are returned unshown, and buildDialog's buttons do not
 * dismiss on their own, so callers show them and close them from their callbacks.
 */
package ui.dialog;

import app.android.AndroidEnvironment;

import app.ui2.ItemListAdapter;
import app.ui2.TextRowViewHolder;

import app.booking.ui.BookingListAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding.DialogListBinding;
import app.binding.MaxHeightListBinding3;

import app.util2.StringUtils;
import app.util3.ColorUtils;

import java.util.List;

import app.login.BindingFactory;

import app.model3.Describable;

public final class DialogHelper {
    private final BindingFactory inflater;
    private final AndroidEnvironment resourceHelper;
    private final Activity activity;

    public DialogHelper(Context context,
                        AndroidEnvironment resourceHelper,
                        BindingFactory inflater) {
        // The Context must be an Activity; the cast fails otherwise.
        this.activity = (Activity) context;
        this.resourceHelper = resourceHelper;
        this.inflater = inflater;
    }

    /**
     * A null dialog counts as dismissed, so callers can test a field that was never assigned.
     */
    public boolean isDismissed(Dialog dialog) {
        return dialog == null || !dialog.isShowing();
    }

    /**
     * Cancelable and with icon 0, so the icon is hidden, and back or an outside tap reaches
     * callback.onCancel.
     */
    public Dialog showConfirm(String titleStr, String yes, String no, ThreeButtonListener callback) {
        DialogParams params = new DialogParams(titleStr, yes, no, 0);
        params.setCancelable(true);

        return buildDialog(params, callback);
    }

    /**
     * Leaves cancelable false and ignores cancel, so only the two buttons reach cb; a null or
     * empty noStr hides the negative button.
     */
    public Dialog showWithCallbacks(String titleStr, String yesStr, String noStr, PositiveNegativeListener cb) {
        return buildDialog(new DialogParams(titleStr, yesStr, noStr, 0), new ThreeButtonListener() {
            @Override
            public void onNegativeClick() {
                cb.onNegative();
            }

            @Override
            public void onPositiveClick() {
                cb.onPositive();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public Dialog showWithTwoActions(String message,
                                     String okButton,
                                     TwoActionListener callback) {
        // These params carry no negative text, so the negative button is hidden and
        // onNegativeClick is never reached. Because the dialog is cancelable, back or an outside
        // tap calls callback.onCancel.
        DialogParams dialogParams = new DialogParams(message, okButton, 0);
        dialogParams.setCancelable(true);

        return buildDialog(dialogParams, new ThreeButtonListener() {
            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onPositiveClick() {
                callback.onPositive();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * Single positive button, no icon and not cancelable, so the button is the only way out, and
     * onAction must close the dialog if it should close.
     */
    public Dialog showWithAction(String titleStr, String okStr, SimpleAction onAction) {
        return buildDialog(new DialogParams(titleStr, okStr, 0), new ThreeButtonListener() {
            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onPositiveClick() {
                onAction.execute();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The OK label comes from resources, and icon 0 hides the icon.
     */
    public Dialog showWithDefaultTitle(String result, SimpleAction onAction) {
        return buildDialog(new DialogParams(result, resourceHelper, 0),
                new ThreeButtonListener() {
                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onPositiveClick() {
                        onAction.execute();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * OK and Cancel labels come from resources and cancelable is set, so all three callback paths
     * can fire.
     */
    public Dialog showWithStringTitle(String titleStr, ThreeButtonListener callback) {
        DialogParams params = new DialogParams(titleStr,
                resourceHelper.getString(R.string.ok),
                resourceHelper.getString(R.string.cancel), 0);
        params.setCancelable(true);

        return buildDialog(params, callback);
    }

    /**
     * Returns the dialog unshown. The cancelable flag set here also decides whether the cancel
     * listener below can fire from back or outside taps.
     */
    public Dialog buildDialog(DialogParams params, ThreeButtonListener callback) {
        AlertDialog.Builder builder = resourceHelper.createAlertBuilder(activity);
        builder.setCancelable(params.isCancelable());
        AlertDialog dialog = builder.create();

        View dialogView = inflater.inflate(R.layout.dialog_custom, null);
        dialogView.setBackgroundColor(Color.WHITE);
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.dialogTitle);
        TextView dialogSubtitle = (TextView) dialogView.findViewById(R.id.dialogSubtitle);
        // Spanned text takes precedence. Otherwise String.matches needs the whole main text to be
        // one tag: "<br/>" is parsed as HTML, while "<b>Hi</b>" fails the match and is set as
        // literal text. A null main text throws on matches().
        if (params.getSpannedText() != null) {
            dialogTitle.setText(params.getSpannedText());
        } else if (params.getMainText().matches("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")) {
            // Text that is a single markup tag is rendered as HTML
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N the flag-taking fromHtml is used, since the one-argument form is
                // deprecated there.
                dialogTitle.setText(Html.fromHtml(params.getMainText(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                dialogTitle.setText(Html.fromHtml(params.getMainText()));
            }
        } else {
            dialogTitle.setText(params.getMainText());
        }
        // With no subtitle, the view keeps whatever visibility the layout gives it.
        if (params.getSubtitle() != null) {
            dialogSubtitle.setVisibility(View.VISIBLE);
            dialogSubtitle.setText(params.getSubtitle());
        }
        ImageView iconView = (ImageView) dialogView.findViewById(R.id.dialogIcon);
        if (params.hasIcon()) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(params.getIconRes());
        } else {
            iconView.setVisibility(View.GONE);
        }
        Button yesBtn = (Button) dialogView.findViewById(R.id.dialogOkBtn);
        // A null or empty positive text keeps the layout's default label, and a color of 0 keeps
        // the default text color.
        if (!TextUtils.isEmpty(params.positiveText)) {
            yesBtn.setText(params.positiveText);
        }
        if (params.getPositiveTextColor() != 0) {
            yesBtn.setTextColor(params.getPositiveTextColor());
        }
        // The click only notifies the callback; the dialog stays open until something dismisses
        // it.
        yesBtn.setOnClickListener(view -> {
            callback.onPositiveClick();
        });

        Button noBtn = (Button) dialogView.findViewById(R.id.dialogCancelBtn);
        // Without negative text the button is GONE and gets no listener, so onNegativeClick cannot
        // happen for such dialogs.
        if (params.hasNegativeText()) {
            noBtn.setVisibility(View.VISIBLE);
            noBtn.setText(params.getNegativeText());
            noBtn.setOnClickListener(view -> {
                callback.onNegativeClick();
            });
        } else {
            noBtn.setVisibility(View.GONE);
        }
        // Fires only when the dialog is cancelled, by back or an outside tap when cancelable, or
        // by cancel(); a plain dismiss() does not trigger it.
        dialog.setOnCancelListener(it -> {
            callback.onCancel();
        });

        dialog.setView(dialogView);

        // Width is the screen width minus 100 dp: on a 1080-pixel screen where dpToPx(100f) gives
        // 300, that is 780 pixels. Height wraps the content. Current attributes are copied first
        // so only these two values change.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = resourceHelper.getScreenSize().x - resourceHelper.dpToPx(100f);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }

        return dialog;
    }

    /**
     * Cancelable by default.
     */
    public Dialog showLayout(int res, ViewBinder binder) {
        return showLayoutWithOptions(res, true, binder);
    }

    public Dialog showLayoutWithOptions(int res, boolean cancelable, ViewBinder binder) {
        return showViewWithOptions(inflater.inflate(res, null), cancelable, binder);
    }

    /**
     * Uses the builder's default cancel behaviour and binds nothing; callers set cancelable and
     * listeners afterwards, as showListDialog does.
     */
    public Dialog wrapView(View dialogView) {
        AlertDialog.Builder bu = resourceHelper.createAlertBuilder(activity);
        AlertDialog alertDialog = bu.create();
        alertDialog.setView(dialogView);

        return alertDialog;
    }

    /**
     * The binder runs on the view before it is attached to the dialog, so it can fill views and
     * set listeners up front.
     */
    public Dialog showViewWithOptions(View dialogView, boolean cancelable, ViewBinder viewBinder) {
        AlertDialog.Builder bu = resourceHelper.createAlertBuilder(activity);
        bu.setCancelable(cancelable);
        AlertDialog alertDialog = bu.create();
        viewBinder.bind(dialogView);

        alertDialog.setView(dialogView);

        return alertDialog;
    }

    /**
     * The strings map to main text, subtitle, positive and negative labels in that order, with the
     * checked icon. A cancel is reported as onNegative, so callers cannot tell it from a negative
     * click.
     */
    public Dialog showFourFieldDialog(String str1,
                                      String subtitle,
                                      String str2,
                                      String str3,
                                      PositiveNegativeListener callback) {
        DialogParams dp = new DialogParams(str1, subtitle, str2, str3);
        return buildDialog(dp, new ThreeButtonListener() {
            @Override
            public void onNegativeClick() {
                callback.onNegative();
            }

            @Override
            public void onPositiveClick() {
                callback.onPositive();
            }

            @Override
            public void onCancel() {
                callback.onNegative();
            }
        });
    }

    /**
     * Checked icon, a single positive button, and not cancelable.
     */
    public Dialog showMessageAction(String message, String okStr, SimpleAction onAction) {
        return buildDialog(new DialogParams(message, okStr),
                new ThreeButtonListener() {
                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onPositiveClick() {
                        onAction.execute();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Like showWithDefaultTitle, but with the checked icon instead of none.
     */
    public Dialog showDefaultTitleAction(String titleStr, SimpleAction onAction) {
        return buildDialog(new DialogParams(titleStr, resourceHelper), new ThreeButtonListener() {
            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onPositiveClick() {
                onAction.execute();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Same as wrapView, but built through createDialogBuilder instead of createAlertBuilder.
     */
    public Dialog wrapViewTheme(View view) {
        AlertDialog.Builder bu = resourceHelper.createDialogBuilder(activity);
        AlertDialog d = bu.create();
        d.setView(view);

        return d;
    }

    /**
     * An item click forwards to the callback without closing the dialog; only a cancel reports
     * onDismissed. The title goes into the binding's emptyText view.
     */
    public Dialog showListDialog(String titleStr,
                                 List items,
                                 Describable selected,
                                 ItemSelectListener callback) {
        ItemListAdapter adapter = new ItemListAdapter(items,
                resourceHelper,
                new TextRowViewHolder.RowListener() {
                    @Override
                    public void onItemLongClick(Describable item) {

                    }

                    @Override
                    public void onItemClick(Describable item) {
                        callback.onItemSelected(item);
                    }
                });
        adapter.setSelectedItem(selected);
        MaxHeightListBinding3 binding = MaxHeightListBinding3.inflate(inflater.getLayoutInflater());
        binding.emptyText.setText(titleStr);
        binding.list.setAdapter(adapter);

        Dialog dialog = wrapView(binding.getRoot());
        dialog.setCancelable(true);
        dialog.setOnCancelListener(it -> callback.onDismissed());

        return dialog;
    }

    public Dialog showSimpleList(String title, List list, ItemSelectListener callback) {
        return showListDialog(title, list, null, callback);
    }

    /**
     * The four strings are formatted into one HTML line. s1 and s2 share the first font color, s3
     * takes the TextView color set next, and s4 takes the second font color. The message view is
     * hidden when the adapter is empty, and the button closes the dialog.
     */
    public Dialog showColoredMessage(String s1,
                                     String s2,
                                     String s3,
                                     String s4,
                                     BookingListAdapter adapter,
                                     int color) {
        DialogListBinding binding = DialogListBinding.inflate(inflater.getLayoutInflater());
        binding.title.setText(Html.fromHtml(String.format("<font color=#525252>%s %s</font> %s <font color=#979797>%s</font>", s1, s2, s3, s4)));
        binding.title.setTextColor(color);
        binding.list.setExtractFromHeight(300);
        binding.list.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            binding.message.setVisibility(View.GONE);
        }

        Dialog dialog = wrapView(binding.getRoot());
        dialog.setCancelable(true);
        binding.button.setOnClickListener(it -> dialog.dismiss());
        ColorUtils.setButtonTextColor(binding.button, color);

        return dialog;
    }

    /**
     * Returns null only when it actually dismissed. A null or non-showing dialog comes back
     * unchanged, so assigning the result back clears a field only when a visible dialog was
     * closed.
     */
    public Dialog dismissIfShowing(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        return dialog;
    }

    public Dialog createLoadingDialog() {
        return new ThemedDialog(activity);
    }

    /**
     * Adapts DismissAction to the rotating dialog's finish listener; rotation starts as soon as
     * the dialog is constructed.
     */
    public Dialog showRotatingDialog(String str, DismissAction dismissAction) {
        return new RotatingMessageDialog(str, activity, () -> dismissAction.onDismiss(), resourceHelper);
    }

    public interface ViewBinder {
        void bind(View view);
    }

    public interface TwoActionListener {
        void onPositive();

        void onCancel();
    }

    /**
     * The listener buildDialog drives: positive and negative button clicks plus cancellation of
     * the dialog.
     */
    public interface ThreeButtonListener {
        void onNegativeClick();

        void onPositiveClick();

        void onCancel();
    }

    public interface PositiveNegativeListener {
        void onNegative();

        void onPositive();
    }

    /**
     * Each constructor leaves cancelable false, and methods that want cancellation call
     * setCancelable. positiveTextColor stays 0, meaning the default color, unless a resource-based
     * constructor sets it.
     */
    public static class DialogParams {
        private final String positiveText;
        private final int iconRes;
        private String mainText;
        private String negativeText;
        private SpannableString spannedText;
        private boolean cancelable;
        private int positiveTextColor;
        private String subtitle;

        /**
         * The only constructor that sets a subtitle; it uses the checked icon.
         */
        public DialogParams(String mainText1, String subtitle, String positiveText, String negativeText) {
            this.mainText = mainText1;
            this.subtitle = subtitle;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.iconRes = R.drawable.ic_checked;
        }

        public DialogParams(String message, AndroidEnvironment resourceHelper, int icon) {
            this.mainText = message;
            this.positiveText = resourceHelper.getString(R.string.ok);
            this.iconRes = icon;
            this.cancelable = false;
            this.positiveTextColor = resourceHelper.getVersionCode();
        }

        public DialogParams(String message, String positiveText) {
            this.mainText = message;
            this.positiveText = positiveText;
            this.iconRes = R.drawable.ic_checked;
            this.cancelable = false;
        }

        public DialogParams(String str1, String str2, int icon) {
            this.mainText = str1;
            this.positiveText = str2;
            this.iconRes = icon;
            this.cancelable = false;
        }

        /**
         * An icon of 0 makes buildDialog hide the icon view.
         */
        public DialogParams(String str1, String button1, String button2, int icon) {
            this.mainText = str1;
            this.positiveText = button1;
            this.negativeText = button2;
            this.iconRes = icon;
            this.cancelable = false;
        }

        public DialogParams(String result, AndroidEnvironment resourceHelper) {
            mainText = result;
            positiveText = resourceHelper.getString(R.string.ok);
            iconRes = R.drawable.ic_checked;
            cancelable = false;
            positiveTextColor = resourceHelper.getVersionCode();
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getMainText() {
            return mainText;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getNegativeText() {
            return negativeText;
        }

        public int getPositiveTextColor() {
            return positiveTextColor;
        }

        public SpannableString getSpannedText() {
            return spannedText;
        }

        public boolean hasIcon() {
            return iconRes != 0;
        }

        /**
         * Emptiness is decided by StringUtils.isEmpty, and buildDialog hides the negative button
         * when this returns false.
         */
        public boolean hasNegativeText() {
            return !StringUtils.isEmpty(negativeText);
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }
    }

    public interface SimpleAction {
        void execute();
    }

    public interface ItemSelectListener {
        void onItemSelected(Describable item);

        void onDismissed();
    }

    public interface DismissAction {
        void onDismiss();
    }
}
