/*
 * Builds and wires the app's dialogs: each public method either inflates a view binding through
 * BindingFactory and wraps its root with DialogHelper.wrapView, or hands a layout id and a binding
 * lambda to DialogHelper.showLayout, then returns the Dialog. Button, checkbox, radio and dismiss
 * events are routed through small private handlers that forward to one of the nested listener
 * interfaces supplied by the caller. Many builders also store their result in the shared dialog
 * field, and the dismiss-then-notify handlers and one dismiss listener read that field when the
 * event fires, so they act on whichever dialog was stored most recently. Strings, drawables,
 * screen sizes and dp conversion come from AndroidEnvironment, and links are opened through the
 * held Activity.
 */
package ui.dialog;

import androidx.activity.result.ActivityResultLauncher;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.android.AndroidEnvironment;
import app.binding.ActionItemBinding;
import app.binding.ButtonBarBinding2;
import app.binding.ButtonDialogBinding;
import app.binding.ButtonGridBinding;
import app.binding.ButtonLayoutBinding;
import app.binding.ButtonPanelBinding;
import app.binding.CheckItemBinding;
import app.binding.CheckoutBinding;
import app.binding.InputFormBinding;
import app.binding.ItemActionBinding;
import app.binding.MaxHeightListBinding;
import app.binding.MaxHeightListBinding2;
import app.binding.MaxHeightRecyclerBinding;
import app.binding.RecyclerFormBinding;
import app.binding.ScrollButtonsBinding;
import app.binding.ScrollDialogBinding;
import app.binding.TableRowBinding;
import app.camera.HematuriaCameraFragment;
import app.data.AppLauncher;
import app.events.SyncCallbacks;
import app.login.BindingFactory;
import app.model3.Encounter;
import app.model3.ActionParams;
import app.model3.Booking;
import app.model3.CodedEntry;
import app.model3.ReportType;
import app.model3.SelectOption;
import app.petition.PetitionListAdapter;
import app.petition.SingleSelectionAdapter;
import app.ui.uploads.DividerItemDecoration;
import app.ui.widgets.SpinnerHelper;
import app.ui2.ImputationCallback;
import app.ui2.ItemListAdapter;
import app.ui2.TextRowViewHolder;
import app.ui4.MedicalObjectAdapter;
import app.ui4.StringListViewHolder;
import app.util2.DataLoadCallback;
import app.util2.StringUtils;
import app.util3.ColorUtils;
import app.form.adapter.SelectableListAdapter;
import app.entries.ListItemAdapter;
import app.ui4.StringListAdapter;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DialogFactory {
    /**
     * Needed as an Activity rather than a plain Context because the link span starts an activity
     * from it; it is also the context for the spinner's ArrayAdapter.
     */
    private final Activity activity;
    /**
     * Every dialog is produced here, either by wrapping an inflated root view or by showing a
     * layout with a binding callback.
     */
    private final DialogHelper dialogBuilder;
    /**
     * Source of strings, drawables, screen width and dp-to-pixel conversion; it is also passed
     * into several list adapters.
     */
    private final AndroidEnvironment resources;
    private final BindingFactory layoutProvider;
    /**
     * Used only by the share-style button of the action dialog, which looks up a target by a
     * string key.
     */
    private final DataLoadCallback shareSender;
    private final SpinnerHelper settings;
    /**
     * Last dialog stored by a builder that assigns it. Handlers such as dismissDialog,
     * dismissAndRetry and notifyCheckboxDismissed read it when the event fires, not when the
     * listener was set, so building another stored dialog first makes them act on the newer one.
     * Builders that only return their dialog leave it unchanged.
     */
    private Dialog dialog;

    /**
     * The context must be an Activity, since it is cast here; any other Context type throws
     * ClassCastException during construction.
     */
    public DialogFactory(Context context, DialogHelper dialogBuilder, AndroidEnvironment resources,
        BindingFactory layoutProvider, SpinnerHelper settings) {
        this.activity = (Activity) context;
        this.dialogBuilder = dialogBuilder;
        this.resources = resources;
        this.layoutProvider = layoutProvider;
        // The launcher is created from the same context, so share lookups run against the hosting
        // Activity.
        this.shareSender = new AppLauncher(context);
        this.settings = settings;
    }

    /**
     * Attached as a dismiss listener, so it runs however the dialog closes, whether by button,
     * back key or a direct dismiss. It reports the checkbox state negated through onCheckedChange.
     */
    private static void dismissWithChecked(ConfirmToggleListener listener, CheckItemBinding binding, DialogInterface dialogInterface) {
        listener.onCheckedChange(!binding.checkBox.isChecked());
    }

    private static void notifyPrimaryClick(CheckboxConfirmListener listener, View view) {
        listener.onOk();
    }

    private static void notifyCheckChanged(CheckboxConfirmListener listener, CompoundButton button, boolean checked) {
        listener.onToggle(checked);
    }

    private static void notifySecondaryClick(ToggleConfirmListener listener, View view) {
        listener.onConfirm();
    }

    private static void notifyToggleChanged(ToggleConfirmListener listener, CompoundButton button, boolean checked) {
        listener.onToggle(checked);
    }

    /**
     * Binds the picker layout: sets its title, adds a divider that follows the list's orientation,
     * and fills the RecyclerView with ItemListAdapter rows that report taps to the row listener.
     */
    private void fillPickerList(List list, TextRowViewHolder.RowListener listener, View view) {
        ((TextView) view.findViewById(R.id.dialog_factory)).setText(R.string.dialog_factory_3);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_8);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A divider is added only when the layout manager is linear, because the orientation it
        // needs is read from LinearLayoutManager. Any other manager gets no divider.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation(), false));
        }
        recyclerView.setAdapter(new ItemListAdapter(list, this.resources, listener));
    }

    private static void notifyRetryClick(ActionCallback callback, View view) {
        callback.onSecond();
    }

    private static void notifyConfirmClick(ActionCallback callback, View view) {
        callback.onFirst();
    }

    private static void notifyOkClick(ActionCallback callback, View view) {
        callback.onFirst();
    }

    /**
     * Produces the text for the link dialog: the resource string with its "#" replaced visually by
     * an icon, and the link substring made clickable by addLinkSpan.
     */
    private CharSequence buildLinkedText() {
        String linkText = this.resources.getString(R.string.link_text_2);
        SpannableString spannableString = new SpannableString(linkText);
        ImageSpan imageSpan = createIconSpan();
        // the "#" placeholder is replaced by the icon
        int imageIndex = linkText.indexOf("#");
        // The image span covers exactly the one placeholder character. The string must contain
        // "#"; otherwise indexOf returns -1 and the span range starts at -1.
        spannableString.setSpan(imageSpan, imageIndex, imageIndex + 1, 17);
        addLinkSpan(linkText, spannableString);
        return spannableString;
    }

    /**
     * Reports the booking, encounter and launcher to the listener first, then dismisses whatever
     * dialog the field holds at click time.
     */
    private void applySelectionAndDismiss(SyncCallbacks listener, Booking booking, Encounter appointment2, ActivityResultLauncher actionCallback, View view) {
        listener.onMetadataLoaded(booking, appointment2, actionCallback);
        this.dialog.dismiss();
    }

    /**
     * Scales the icon drawable to a 14dp square in pixels. Bounds must be set before the span is
     * built, because ImageSpan draws the drawable at its bounds and a drawable with no bounds has
     * zero size.
     */
    private ImageSpan createIconSpan() {
        Drawable drawable = this.resources.getDrawable(R.drawable.ic_dialog_factory);
        int size = this.resources.dpToPx(14.0f);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable, 1);
    }

    /**
     * Fills the selection layout. The string list section is shown only when a list is given, and
     * a null list hides it entirely instead of showing an empty section.
     */
    private void bindSelectionList(List list, SyncCallbacks listener, Booking booking, Encounter appointment2, ActivityResultLauncher actionCallback, View view) {
        View viewById = view.findViewById(R.id.view_by);
        if (list != null) {
            viewById.setVisibility(View.VISIBLE);
            new StringListViewHolder(viewById).setItems(list);
        } else {
            viewById.setVisibility(View.GONE);
        }
        // This part of the layout is hidden whether or not a list is given.
        view.findViewById(R.id.dialog_factory_5).setVisibility(View.GONE);
        view.findViewById(R.id.dialog_factory_4).setOnClickListener(view2 -> applySelectionAndDismiss(listener, booking, appointment2, actionCallback, view2));
    }

    private static void notifyCancelled(ToggleCallback callback, View view) {
        callback.onNegative();
    }

    /**
     * Reports the group's current checked id read back from the group rather than the callback
     * argument; both refer to the same group, so they normally match.
     */
    private static void notifyRadioSelected(IdSelectListener listener, RadioGroup radioGroup, RadioGroup changedGroup, int checkedId) {
        listener.onIdSelected(radioGroup.getCheckedRadioButtonId());
    }

    /**
     * Binds the checkbox confirmation layout: sets the message, tints the cancel button and
     * checkbox with the given color, and routes the positive and negative buttons to the callback.
     * Neither button dismisses the dialog here.
     */
    private void bindMessageActions(String message, int color, ToggleCallback callback, View view) {
        ((TextView) view.findViewById(R.id.dialog_factory_7)).setText(message);
        Button button = (Button) view.findViewById(R.id.button_2);
        Button button2 = (Button) view.findViewById(R.id.button2);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        ColorUtils.setButtonTextColor(button2, color);
        ColorUtils.setCompoundButtonTint(checkBox, color, this.resources.getScreenWidth());
        // Checking the box makes the positive button unclickable, and unchecking it makes it
        // clickable again. The state is read on each click, so it always follows the box.
        checkBox.setOnClickListener(view2 -> toggleButtonClickable(button, checkBox, view2));
        button.setOnClickListener(view2 -> notifyAction(callback, view2));
        button2.setOnClickListener(view2 -> notifyCancelled(callback, view2));
    }

    /**
     * Preselects the radio button whose id is the title resource of the ReportType mapped from the
     * key, so layout ids and those resources must match for a preselection to appear.
     */
    private static void bindRadioGroup(String reportKey, IdSelectListener listener, View view) {
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_4);
        radioGroup.check(ReportType.fromKey(reportKey).getTitleRes());
        // The listener is attached after the preselection, so the initial check does not notify
        // the listener; only user changes do.
        radioGroup.setOnCheckedChangeListener((changedGroup, checkedId) -> notifyRadioSelected(listener, radioGroup, changedGroup, checkedId));
    }

    /**
     * Reads the checkbox from the dialog held in the field at dismiss time, then passes its
     * checked state to onToggle.
     */
    private void notifyCheckboxDismissed(ToggleCallback callback, DialogInterface dialogInterface) {
        callback.onToggle(((CheckBox) this.dialog.findViewById(R.id.check_box)).isChecked());
    }

    /**
     * Fills the shared list layout with a PetitionListAdapter. No title and no click handling are
     * set.
     */
    private void bindSimpleList(List list, View view) {
        ((RecyclerView) view.findViewById(R.id.recycler_view_8)).setAdapter(new PetitionListAdapter(list, this.resources));
    }

    /**
     * Reads the checkbox after the click has toggled it, so the button's clickability is the
     * opposite of the new checked state.
     */
    private static void toggleButtonClickable(Button button, CheckBox checkBox, View view) {
        button.setClickable(!checkBox.isChecked());
    }

    /**
     * Dismisses before calling back. If the callback builds and stores another dialog, the dismiss
     * has already hit the right one; reversing the order would close the new dialog instead.
     */
    private void dismissAndRetry(ActionCallback callback, View view) {
        this.dialog.dismiss();
        callback.onFirst();
    }

    private static void notifyAction(ToggleCallback callback, View view) {
        callback.onPositive();
    }

    /**
     * Same order as dismissAndRetry: close the stored dialog first, then report onSecond.
     */
    private void dismissAndNotifyCancel(ActionCallback callback, View view) {
        this.dialog.dismiss();
        callback.onSecond();
    }

    private static void runOnClick(Runnable runnable, View view) {
        runnable.run();
    }

    /**
     * Runs as a cancel listener. Cancelling the history dialog reports onFirst, the same result as
     * its first button.
     */
    private static void dismissAndNotifyDismiss(ActionCallback callback, DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        callback.onFirst();
    }

    private static void notifyFirstChoice(ThreeChoiceListener listener, View view) {
        listener.onFirstChoice();
    }

    /**
     * The selected spinner item is cast to ActionParams, so the list given to showSpinnerDialog
     * must hold ActionParams. Any other type throws ClassCastException on confirm, after the
     * dialog is already dismissed.
     */
    private void dismissWithSpinnerSelection(ImputationCallback callback, Spinner spinner, View view) {
        this.dialog.dismiss();
        callback.onResult((ActionParams) spinner.getSelectedItem());
    }

    private static void notifySecondChoice(ThreeChoiceListener listener, View view) {
        listener.onSecondChoice();
    }

    /**
     * The skip button closes the stored dialog and reports onCancel without passing any value.
     */
    private void dismissAndNotifySkip(ImputationCallback callback, View view) {
        this.dialog.dismiss();
        callback.onCancel();
    }

    private static void notifyThirdChoice(ThreeChoiceListener listener, View view) {
        listener.onThirdChoice();
    }

    /**
     * The spinner uses a custom row layout for its closed state and the platform's dropdown item
     * layout for its open list.
     */
    private void bindSpinnerDialog(List list, ImputationCallback callback, View view) {
        Spinner spinner = (Spinner) view.findViewById(R.id.spinner_2);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, R.layout.array_adapter_2, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        view.findViewById(R.id.dialog_factory_3).setOnClickListener(view2 -> dismissWithSpinnerSelection(callback, spinner, view2));
        view.findViewById(R.id.dialog_factory_2).setOnClickListener(view2 -> dismissAndNotifySkip(callback, view2));
    }

    /**
     * Looks up the share target by a fixed resource key. A ClassNotFoundException from the lookup
     * is swallowed, so the button then does nothing visible, and the dialog stays open either way.
     */
    private void tryShareText(View view) {
        String string = this.resources.getString(R.string.dialog_factory_5);
        try {
            this.shareSender.loadByKey(string);
        } catch (ClassNotFoundException ignored) {
        }
    }

    private static void setMessageText(String message, View view) {
        ((TextView) view.findViewById(R.id.dialog_factory_6)).setText(message);
    }

    /**
     * Dismisses the exact dialog captured by the lambda, not the shared field, so it stays correct
     * even if another dialog is stored later.
     */
    private static void dismissGivenDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void notifyListCancel(ListListener listener, View view) {
        listener.onCancelled();
    }

    private static void notifyListDismiss(ListListener listener, DialogInterface dialogInterface) {
        listener.onDismissed();
    }

    /**
     * The three dismiss-then-notify handlers differ only in which ThreeActionListener method they
     * call; each closes the stored dialog first.
     */
    private void dismissAndNotifyThird(ThreeActionListener threeActionListener, View view) {
        this.dialog.dismiss();
        threeActionListener.onThirdAction();
    }

    private void dismissAndNotifyFirst(ThreeActionListener threeActionListener, View view) {
        this.dialog.dismiss();
        threeActionListener.onFirstAction();
    }

    private void dismissAndNotifySecond(ThreeActionListener threeActionListener, View view) {
        this.dialog.dismiss();
        threeActionListener.onSecondAction();
    }

    /**
     * Closes the stored dialog, then tells the listener. This is the only way out of the notice
     * dialog, because that dialog is not cancelable.
     */
    private void dismissAndNotifyOnly(DismissListener listener, View view) {
        this.dialog.dismiss();
        listener.onDismiss();
    }

    private static void notifyConfirmAction(ActionCallback callback, View view) {
        callback.onFirst();
    }

    private static void notifyCancelAction(ActionCallback callback, View view) {
        callback.onSecond();
    }

    private static void notifyTopAction(TwoActionListener twoActionListener, View view) {
        twoActionListener.onPrimary();
    }

    private static void notifyBottomAction(TwoActionListener twoActionListener, View view) {
        twoActionListener.onSecondary();
    }

    /**
     * Same effect as notifyBottomAction. It is the handler used for the other button when
     * showTitledDialog swaps the button roles.
     */
    private static void notifyBottomAltAction(TwoActionListener twoActionListener, View view) {
        twoActionListener.onSecondary();
    }

    private static void notifyTopAltAction(TwoActionListener twoActionListener, View view) {
        twoActionListener.onPrimary();
    }

    private void dismissDialog(View view) {
        this.dialog.dismiss();
    }

    /**
     * Forwards every change of the checkbox as it happens, so the callback may be called several
     * times before the dialog closes.
     */
    private static void notifyNoShowToggled(HematuriaCameraFragment.ResultCallback callback, CompoundButton button, boolean checked) {
        callback.onResult(checked);
    }

    private static void notifyCancelInput(EntryListener listener, View view) {
        listener.onEntryCancelled();
    }

    /**
     * The input text is read at click time, so edits made after the dialog opened are included.
     */
    private static void submitInput(EntryListener listener, InputFormBinding binding, View view) {
        listener.onEntrySubmitted(binding.inputField.getText().toString());
    }

    /**
     * Makes the link substring of the text clickable. Example: if the link text is 10 characters
     * and starts at index 12 of the full text, the span covers indices 12 to 22. The link text
     * must occur in the full text, or start is -1 and the range is invalid.
     */
    private void addLinkSpan(String fullText, SpannableString text) {
        String linkText = this.resources.getString(R.string.link_text);
        int start = fullText.indexOf(linkText);
        int end = linkText.length() + start;
        // Clicking opens the URL resource with a VIEW intent from the held Activity. Clicks reach
        // this span only because the text view uses LinkMovementMethod.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = DialogFactory.this.resources.getString(R.string.dialog_factory_url);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                DialogFactory.this.activity.startActivity(intent);
            }
        }, start, end, 33);
    }

    private static void notifyCancelEntry(EntryListener listener, View view) {
        listener.onEntryCancelled();
    }

    private static void submitEntry(EntryListener listener, InputFormBinding binding, View view) {
        listener.onEntrySubmitted(binding.inputField.getText().toString());
    }

    /**
     * Writes into the shared one-element array because a lambda cannot reassign a captured local.
     * Each pick replaces the previous one, and the position is ignored.
     */
    private static void storeSelectedOption(SelectOption[] selectOptionArr, SelectOption option, int position) {
        selectOptionArr[0] = option;
    }

    /**
     * Sends the last picked option and the current input text. If nothing was picked yet, the
     * option sent is null.
     */
    private static void confirmSelectedOption(EntrySubmitListener listener, SelectOption[] selectOptionArr, RecyclerFormBinding binding, View view) {
        listener.onSubmit(selectOptionArr[0], binding.input.getText().toString());
    }

    private static void notifyCancelOption(EntrySubmitListener listener, View view) {
        listener.onCancel();
    }

    /**
     * The five field senders each forward one booking value, read at click time, to the same
     * FieldListener. The caller cannot tell which field was tapped except from the value.
     */
    private static void sendFirstField(FieldListener listener, Booking booking, View view) {
        listener.onFieldSelected(booking.getPhone());
    }

    private static void sendSecondField(FieldListener listener, Booking booking, View view) {
        listener.onFieldSelected(booking.getEmail());
    }

    private static void sendThirdField(FieldListener listener, Booking booking, View view) {
        listener.onFieldSelected(booking.getMobile());
    }

    private static void sendFourthField(FieldListener listener, Booking booking, View view) {
        listener.onFieldSelected(booking.getNotes());
    }

    private static void sendFifthField(FieldListener listener, Booking booking, View view) {
        listener.onFieldSelected(booking.getStatus());
    }

    /**
     * Sends the address's raw value, not the display text shown in the dialog.
     */
    private static void sendAddressField(AddressListener addressListener, Booking booking, View view) {
        addressListener.onAddressSelected(booking.getAddress().getValue());
    }

    /**
     * Same binding pattern as fillPickerList, but with a different title and a
     * MedicalObjectAdapter that reports item clicks.
     */
    private static void bindChoiceList(List list, MedicalObjectAdapter.OnItemClickListener onItemClickListener, View view) {
        ((TextView) view.findViewById(R.id.dialog_factory)).setText(R.string.dialog_factory_2);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_8);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation(), false));
        }
        recyclerView.setAdapter(new MedicalObjectAdapter(list, onItemClickListener));
    }

    private static void notifyAltAction(ConfirmToggleListener listener, View view) {
        listener.onAltAction();
    }

    /**
     * The negative button routes here, and this handler calls onAction. The positive button calls
     * onAltAction.
     */
    private static void notifyCancelAlt(ConfirmToggleListener listener, View view) {
        listener.onAction();
    }

    /**
     * Builds a list-plus-text dialog that is not stored in the field. The two buttons report to
     * the listener but do not dismiss it, so the caller closes it.
     */
    public Dialog createOptionDialog(List list, int textColor, EntrySubmitListener listener) {
        RecyclerFormBinding binding = RecyclerFormBinding.inflate(this.layoutProvider.getInflater());
        Dialog wrapView = this.dialogBuilder.wrapView(binding.getRoot());
        // The adapter gets its own copy, so later changes to the caller's list are not seen by
        // this dialog.
        ArrayList arrayList = new ArrayList(list);
        // holds the option last picked in the list
        SelectOption[] selectOptionArr = {null};
        SelectableListAdapter selectableListAdapter = new SelectableListAdapter(arrayList, (option, position) -> storeSelectedOption(selectOptionArr, option, position), binding, this.resources);
        // Passes 500 to the list's extract-from-height setting before the adapter is attached.
        binding.list.setExtractFromHeight(500);
        binding.list.setAdapter(selectableListAdapter);
        binding.firstButton.setTextColor(textColor);
        binding.firstButton.setOnClickListener(view -> confirmSelectedOption(listener, selectOptionArr, binding, view));
        binding.secondButton.setOnClickListener(view -> notifyCancelOption(listener, view));
        return wrapView;
    }

    /**
     * Shows one label/value row pair per booking field and hides both views of a pair when that
     * field is empty. Tapping a value sends it to the matching listener. The booking's address
     * must be non-null, since isEmpty is called on it directly.
     */
    public Dialog createDetailDialog(Booking booking, FieldListener listener, AddressListener addressListener) {
        TableRowBinding binding = TableRowBinding.inflate(this.layoutProvider.getInflater());
        Dialog wrapView = this.dialogBuilder.wrapView(binding.getRoot());
        // Each field is checked with StringUtils.isEmpty and hidden when empty; the checks are
        // independent, so any mix of rows may appear.
        if (StringUtils.isEmpty(booking.getPhone())) {
            binding.thirdText.setVisibility(View.GONE);
            binding.fourthText.setVisibility(View.GONE);
        } else {
            binding.thirdText.setVisibility(View.VISIBLE);
            binding.fourthText.setVisibility(View.VISIBLE);
            binding.fourthText.setText(booking.getPhone());
            binding.fourthText.setOnClickListener(view -> sendFirstField(listener, booking, view));
        }
        if (StringUtils.isEmpty(booking.getEmail())) {
            binding.fifthText.setVisibility(View.GONE);
            binding.sixthText.setVisibility(View.GONE);
        } else {
            binding.fifthText.setVisibility(View.VISIBLE);
            binding.sixthText.setVisibility(View.VISIBLE);
            binding.sixthText.setText(booking.getEmail());
            binding.sixthText.setOnClickListener(view -> sendSecondField(listener, booking, view));
        }
        if (StringUtils.isEmpty(booking.getMobile())) {
            binding.ninthText.setVisibility(View.GONE);
            binding.tenthText.setVisibility(View.GONE);
        } else {
            binding.ninthText.setVisibility(View.VISIBLE);
            binding.tenthText.setVisibility(View.VISIBLE);
            binding.tenthText.setText(booking.getMobile());
            binding.tenthText.setOnClickListener(view -> sendThirdField(listener, booking, view));
        }
        if (StringUtils.isEmpty(booking.getNotes())) {
            binding.seventhText.setVisibility(View.GONE);
            binding.eighthText.setVisibility(View.GONE);
        } else {
            binding.seventhText.setVisibility(View.VISIBLE);
            binding.eighthText.setVisibility(View.VISIBLE);
            binding.eighthText.setVisibility(View.VISIBLE);
            binding.eighthText.setText(booking.getNotes());
            binding.eighthText.setOnClickListener(view -> sendFourthField(listener, booking, view));
        }
        if (StringUtils.isEmpty(booking.getStatus())) {
            binding.eleventhText.setVisibility(View.GONE);
            binding.twelfthText.setVisibility(View.GONE);
        } else {
            binding.eleventhText.setVisibility(View.VISIBLE);
            binding.twelfthText.setVisibility(View.VISIBLE);
            binding.twelfthText.setText(booking.getStatus());
            binding.twelfthText.setOnClickListener(view -> sendFifthField(listener, booking, view));
        }
        // The address is an object, checked with its own isEmpty, and shown by its display text.
        if (booking.getAddress().isEmpty()) {
            binding.firstText.setVisibility(View.GONE);
            binding.secondText.setVisibility(View.GONE);
        } else {
            binding.firstText.setVisibility(View.VISIBLE);
            binding.secondText.setVisibility(View.VISIBLE);
            binding.secondText.setText(booking.getAddress().getDisplayText());
            binding.secondText.setOnClickListener(view -> sendAddressField(addressListener, booking, view));
        }
        return wrapView;
    }

    /**
     * Uses the shared list layout with the choice binding and stores the dialog in the field.
     */
    public Dialog showAddressDialog(List list, MedicalObjectAdapter.OnItemClickListener onItemClickListener) {
        this.dialog = this.dialogBuilder.showLayout(R.layout.dialog_factory_dialog_2, view -> bindChoiceList(list, onItemClickListener, view));
        return this.dialog;
    }

    /**
     * Both buttons only notify the listener; the dismiss listener reports the checkbox state once
     * the dialog closes by any route. Stored in the field.
     */
    public Dialog createConfirmDialog(ConfirmToggleListener listener) {
        CheckItemBinding binding = CheckItemBinding.inflate(this.layoutProvider.getInflater());
        this.dialog = this.dialogBuilder.wrapView(binding.getRoot());
        binding.positiveButton.setOnClickListener(view -> notifyAltAction(listener, view));
        binding.negativeButton.setOnClickListener(view -> notifyCancelAlt(listener, view));
        this.dialog.setOnDismissListener(dialogInterface -> dismissWithChecked(listener, binding, dialogInterface));
        return this.dialog;
    }

    /**
     * Builds a non-cancelable notice with a clickable link and inline icon. The back key and
     * outside taps do not close it, so the caller must dismiss it from onOk or elsewhere.
     */
    public Dialog createLinkDialog(CheckboxConfirmListener listener) {
        ActionItemBinding binding = ActionItemBinding.inflate(this.layoutProvider.getInflater());
        binding.titleText.setMovementMethod(new ScrollingMovementMethod());
        binding.titleText.setText(buildLinkedText());
        // Replaces the scrolling movement method set just above. LinkMovementMethod is needed for
        // the ClickableSpan to receive taps, and it also scrolls.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.actionButton.setOnClickListener(view -> notifyPrimaryClick(listener, view));
        binding.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> notifyCheckChanged(listener, compoundButton, checked));
        Dialog wrapView = this.dialogBuilder.wrapView(binding.getRoot());
        wrapView.setCancelable(false);
        return wrapView;
    }

    /**
     * Same shape as createLinkDialog without the link text: one button and one checkbox, whose
     * changes are reported as they happen. Not cancelable and not stored.
     */
    public Dialog createToggleDialog(ToggleConfirmListener listener) {
        ItemActionBinding binding = ItemActionBinding.inflate(this.layoutProvider.getInflater());
        binding.actionButton.setOnClickListener(view -> notifySecondaryClick(listener, view));
        binding.selectCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> notifyToggleChanged(listener, compoundButton, checked));
        Dialog wrapView = this.dialogBuilder.wrapView(binding.getRoot());
        wrapView.setCancelable(false);
        return wrapView;
    }

    /**
     * Delegates to DialogHelper's three-string dialog and maps its positive choice to onFirst and
     * its negative choice to onSecond.
     */
    public Dialog createRetryDialog(ActionCallback callback) {
        return this.dialogBuilder.showWithCallbacks(this.resources.getString(R.string.dialog_builder), this.resources.getString(R.string.with_callbacks_2), this.resources.getString(R.string.with_callbacks), new DialogHelper.PositiveNegativeListener() {
            @Override
            public void onPositive() {
                callback.onFirst();
            }

            @Override
            public void onNegative() {
                callback.onSecond();
            }
        });
    }

    public Dialog showPickerDialog(List list, TextRowViewHolder.RowListener listener) {
        this.dialog = this.dialogBuilder.showLayout(R.layout.dialog_factory_dialog_2, view -> fillPickerList(list, listener, view));
        return this.dialog;
    }

    /**
     * The neutral button is always wired to onSecond. Exactly one of the other two buttons is made
     * visible, and either one reports onFirst. None of the buttons dismiss the dialog.
     */
    public Dialog createMessageDialog(String message, boolean useConfirm, ActionCallback callback) {
        ButtonBarBinding2 binding = ButtonBarBinding2.inflate(this.layoutProvider.getInflater());
        binding.messageText.setText(message);
        binding.neutralButton.setOnClickListener(view -> notifyRetryClick(callback, view));
        if (useConfirm) {
            binding.positiveButton.setVisibility(View.VISIBLE);
            binding.positiveButton.setOnClickListener(view -> notifyConfirmClick(callback, view));
        } else {
            binding.negativeButton.setVisibility(View.VISIBLE);
            binding.negativeButton.setOnClickListener(view -> notifyOkClick(callback, view));
        }
        return this.dialogBuilder.wrapView(binding.getRoot());
    }

    /**
     * The confirm button reports the booking, encounter and launcher and then closes the stored
     * dialog.
     */
    public Dialog showSelectionDialog(Booking booking, Encounter appointment2, List list, SyncCallbacks listener, ActivityResultLauncher actionCallback) {
        this.dialog = this.dialogBuilder.showLayout(R.layout.dialog_factory_dialog, view -> bindSelectionList(list, listener, booking, appointment2, actionCallback, view));
        return this.dialog;
    }

    /**
     * Opens with the radio button for the given report key preselected, and reports each later
     * change by button id.
     */
    public Dialog showRadioDialog(String reportKey, IdSelectListener listener) {
        this.dialog = this.dialogBuilder.showLayout(R.layout.dialog_factory_dialog_6, view -> bindRadioGroup(reportKey, listener, view));
        return this.dialog;
    }

    public Dialog showSimpleList(List list) {
        this.dialog = this.dialogBuilder.showLayout(R.layout.dialog_factory_dialog_2, view -> bindSimpleList(list, view));
        return this.dialog;
    }

    /**
     * Shows coded entries with a first button that always dismisses and reports onFirst. The
     * second button appears only when no entry is active. An empty list counts as having no active
     * entry, so the second button is shown.
     */
    public Dialog createHistoryDialog(String secondButtonText, List list, ActionCallback callback) {
        // the second button is hidden once any entry is active
        boolean hasActiveEntry = false;
        // Stops at the first active entry. Example: for [inactive, active, inactive] the loop ends
        // on the second element with the flag set, and the second button is hidden.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (((CodedEntry) it.next()).isActive()) {
                hasActiveEntry = true;
                break;
            }
        }
        MaxHeightListBinding2 binding = MaxHeightListBinding2.inflate(this.layoutProvider.getInflater());
        // Every element of the list must be a CodedEntry for the scan above; a different type
        // throws ClassCastException before the view is inflated.
        binding.recyclerList.setAdapter(new app.prescription.presenter.ItemListAdapter(list));
        binding.firstButton.setOnClickListener(view -> dismissAndRetry(callback, view));
        if (hasActiveEntry) {
            binding.secondButton.setVisibility(View.GONE);
        } else {
            // A null text keeps the button's layout label; only the label changes, the wiring is
            // the same.
            if (secondButtonText != null) {
                binding.secondButton.setText(secondButtonText);
            }
            binding.secondButton.setOnClickListener(view -> dismissAndNotifyCancel(callback, view));
        }
        this.dialog = this.dialogBuilder.wrapView(binding.getRoot());
        return this.dialog;
    }

    /**
     * The dialog is still stored in the field by createHistoryDialog; this only adds cancel
     * handling on top.
     */
    public Dialog createCancelableHistoryDialog(String secondButtonText, List list, ActionCallback callback) {
        Dialog dialog = createHistoryDialog(secondButtonText, list, callback);
        dialog.setOnCancelListener(dialogInterface -> dismissAndNotifyDismiss(callback, dialogInterface));
        return dialog;
    }

    /**
     * The spinner lists the given items; confirm reports the selected item and skip reports a
     * cancel, each after closing the stored dialog.
     */
    public Dialog showSpinnerDialog(List list, ImputationCallback callback) {
        this.dialog = this.dialogBuilder.showLayout(R.layout.dialog_factory_dialog_3, view -> bindSpinnerDialog(list, callback, view));
        return this.dialog;
    }

    /**
     * Shows a message-only layout with no handlers attached here, and stores it in the field.
     */
    public Dialog showMessageDialog(String message) {
        this.dialog = this.dialogBuilder.showLayout(R.layout.dialog_factory_dialog_4, view -> setMessageText(message, view));
        return this.dialog;
    }

    /**
     * The name is formatted into the message template, so the template must have a matching
     * placeholder. On every close, including cancel, the checkbox state is reported through
     * onToggle.
     */
    public Dialog showCheckboxDialog(String name, int color, ToggleCallback callback) {
        String string = String.format(this.resources.getString(R.string.dialog_factory_4), name);
        this.dialog = this.dialogBuilder.showLayout(R.layout.dialog_factory_dialog_5, view -> bindMessageActions(string, color, callback, view));
        this.dialog.setOnDismissListener(dialogInterface -> notifyCheckboxDismissed(callback, dialogInterface));
        // Cancelling by back key or outside tap also dismisses the dialog, so the dismiss listener
        // above runs on that route too.
        this.dialog.setCancelable(true);
        return this.dialog;
    }

    /**
     * The button runs the given task on every tap without dismissing the dialog. The dialog is
     * stored in the field.
     */
    public Dialog showProgressDialog(Runnable runnable) {
        ButtonLayoutBinding binding = ButtonLayoutBinding.inflate(this.layoutProvider.getInflater());
        this.dialog = this.dialogBuilder.wrapView(binding.getRoot());
        binding.button.setOnClickListener(view -> runOnClick(runnable, view));
        return this.dialog;
    }

    /**
     * Three buttons report a choice and a fourth triggers the share lookup. No button dismisses
     * the dialog, and it is not cancelable, so the listener must close it.
     */
    public Dialog createActionDialog(ThreeChoiceListener listener) {
        ButtonGridBinding binding = ButtonGridBinding.inflate(this.layoutProvider.getInflater());
        Dialog wrapView = this.dialogBuilder.wrapView(binding.getRoot());
        binding.primaryButton.setOnClickListener(view -> notifyFirstChoice(listener, view));
        binding.secondaryButton.setOnClickListener(view -> notifySecondChoice(listener, view));
        binding.cancelButton.setOnClickListener(view -> notifyThirdChoice(listener, view));
        // Bound by method reference, since tryShareText needs only the instance and the clicked
        // view.
        binding.confirmButton.setOnClickListener(this::tryShareText);
        wrapView.setCancelable(false);
        return wrapView;
    }

    /**
     * Not stored in the field. Row taps are handled by the adapter; the first button closes this
     * dialog, and the second reports a cancel without closing it.
     */
    public Dialog showListDialog(List list, ListListener listener) {
        MaxHeightRecyclerBinding binding = MaxHeightRecyclerBinding.inflate(this.layoutProvider.getInflater());
        Dialog wrapView = this.dialogBuilder.wrapView(binding.getRoot());
        SingleSelectionAdapter singleSelectionAdapter = new SingleSelectionAdapter(list, listener);
        binding.recyclerView.setAdapter(singleSelectionAdapter);
        binding.primaryButton.setOnClickListener(view -> dismissGivenDialog(wrapView, view));
        binding.secondaryButton.setOnClickListener(view -> notifyListCancel(listener, view));
        wrapView.setCancelable(true);
        // Every close, whether by button, back key or outside tap, reports onDismissed, so a
        // caller may get onCancelled followed later by onDismissed.
        wrapView.setOnDismissListener(dialogInterface -> notifyListDismiss(listener, dialogInterface));
        return wrapView;
    }

    /**
     * Shows the state's label with three buttons, each closing the stored dialog before notifying.
     * Not cancelable, so a button is the only way out.
     */
    public Dialog showStatusDialog(AttendanceState attendanceState, ThreeActionListener threeActionListener) {
        ScrollButtonsBinding binding = ScrollButtonsBinding.inflate(this.layoutProvider.getInflater());
        this.dialog = this.dialogBuilder.wrapView(binding.getRoot());
        binding.messageText.setText(attendanceState.labelResId);
        // For NO_SHOW only two buttons remain: the primary button is hidden and the tertiary
        // button is relabeled.
        if (attendanceState == AttendanceState.NO_SHOW) {
            binding.primaryButton.setVisibility(View.GONE);
            binding.tertiaryButton.setText(this.resources.getString(R.string.tertiary_button));
        }
        // Button-to-callback mapping: secondary to onThirdAction, tertiary to onFirstAction,
        // primary to onSecondAction.
        binding.secondaryButton.setOnClickListener(view -> dismissAndNotifyThird(threeActionListener, view));
        binding.tertiaryButton.setOnClickListener(view -> dismissAndNotifyFirst(threeActionListener, view));
        binding.primaryButton.setOnClickListener(view -> dismissAndNotifySecond(threeActionListener, view));
        this.dialog.setCancelable(false);
        return this.dialog;
    }

    /**
     * Closable only through its confirm button, which dismisses it and notifies the listener.
     */
    public Dialog showNoticeDialog(DismissListener listener) {
        ScrollDialogBinding binding = ScrollDialogBinding.inflate(this.layoutProvider.getInflater());
        this.dialog = this.dialogBuilder.wrapView(binding.getRoot());
        binding.confirmButton.setOnClickListener(view -> dismissAndNotifyOnly(listener, view));
        this.dialog.setCancelable(false);
        return this.dialog;
    }

    /**
     * Neither button dismisses the dialog, and it is not cancelable, so the callback must close
     * it.
     */
    public Dialog showConfirmDialog(ActionCallback callback) {
        ButtonDialogBinding binding = ButtonDialogBinding.inflate(this.layoutProvider.getInflater());
        this.dialog = this.dialogBuilder.wrapView(binding.getRoot());
        binding.positiveButton.setOnClickListener(view -> notifyConfirmAction(callback, view));
        binding.negativeButton.setOnClickListener(view -> notifyCancelAction(callback, view));
        this.dialog.setCancelable(false);
        return this.dialog;
    }

    /**
     * The value must be non-null, since equals is called on it. The buttons only notify and do not
     * dismiss.
     */
    public Dialog showTitledDialog(String value, int color, String label, TwoActionListener twoActionListener) {
        ButtonPanelBinding binding = ButtonPanelBinding.inflate(this.layoutProvider.getInflater());
        this.dialog = this.dialogBuilder.wrapView(binding.getRoot());
        binding.valueText.setText(value);
        binding.valueText.setTextColor(color);
        binding.labelText.setText(label);
        // When the value equals the resource string, the secondary button is relabeled and the
        // roles swap: secondary calls onPrimary and primary calls onSecondary. Otherwise secondary
        // calls onSecondary and primary calls onPrimary.
        if (value.equals(this.resources.getString(R.string.dialog_factory_dialog))) {
            binding.secondaryButton.setText(this.resources.getString(R.string.secondary_button));
            binding.secondaryButton.setOnClickListener(view -> notifyTopAction(twoActionListener, view));
            binding.primaryButton.setOnClickListener(view -> notifyBottomAction(twoActionListener, view));
        } else {
            binding.secondaryButton.setOnClickListener(view -> notifyBottomAltAction(twoActionListener, view));
            binding.primaryButton.setOnClickListener(view -> notifyTopAltAction(twoActionListener, view));
        }
        return this.dialog;
    }

    /**
     * The submit button closes the stored dialog without notifying; the checkbox reports its state
     * on each change, so the last reported value is the state at close.
     */
    public Dialog showToggleDialog(HematuriaCameraFragment.ResultCallback callback) {
        CheckoutBinding binding = CheckoutBinding.inflate(this.layoutProvider.getInflater());
        this.dialog = this.dialogBuilder.wrapView(binding.getRoot());
        binding.submitButton.setOnClickListener(view -> dismissDialog(view));
        binding.agreeCheck.setOnCheckedChangeListener((compoundButton, checked) -> notifyNoShowToggled(callback, compoundButton, checked));
        this.dialog.setCancelable(false);
        return this.dialog;
    }

    /**
     * Prefills the field with the given text under a fixed prompt. The buttons notify only, so the
     * listener must dismiss the dialog.
     */
    public Dialog showInputDialog(String text, EntryListener listener) {
        InputFormBinding binding = InputFormBinding.inflate(this.layoutProvider.getInflater());
        this.dialog = this.dialogBuilder.wrapView(binding.getRoot());
        binding.messageText.setText(this.resources.getString(R.string.message_text));
        binding.inputField.setText(text);
        binding.cancelButton.setOnClickListener(view -> notifyCancelInput(listener, view));
        binding.confirmButton.setOnClickListener(view -> submitInput(listener, binding, view));
        return this.dialog;
    }

    /**
     * The prompt is the field name formatted into a template, followed by a red asterisk rendered
     * from HTML. The button wiring matches showInputDialog but leaves the field empty.
     */
    public Dialog showHtmlInputDialog(String fieldName, EntryListener listener) {
        String string = String.format(this.resources.getString(R.string.dialog_factory), fieldName);
        InputFormBinding binding = InputFormBinding.inflate(this.layoutProvider.getInflater());
        this.dialog = this.dialogBuilder.wrapView(binding.getRoot());
        // red asterisk marks the field as required
        binding.messageText.setText(Html.fromHtml(string + "<font color='#EE0000'> *</font>"));
        binding.cancelButton.setOnClickListener(view -> notifyCancelEntry(listener, view));
        binding.confirmButton.setOnClickListener(view -> submitEntry(listener, binding, view));
        return this.dialog;
    }

    /**
     * Not stored in the field and has no buttons wired here; the text view is given a fixed
     * resource string.
     */
    public Dialog showAdapterDialog(List list) {
        MaxHeightListBinding binding = MaxHeightListBinding.inflate(this.layoutProvider.getInflater());
        Dialog wrapView = this.dialogBuilder.wrapView(binding.getRoot());
        binding.emptyText.setText(R.string.empty_text_2);
        binding.list.setAdapter(new StringListAdapter(list));
        return wrapView;
    }

    /**
     * Same layout as showAdapterDialog, but the caller's title goes into that text view and the
     * rows use ListItemAdapter.
     */
    public Dialog showTitledListDialog(String title, List list) {
        MaxHeightListBinding binding = MaxHeightListBinding.inflate(this.layoutProvider.getInflater());
        Dialog wrapView = this.dialogBuilder.wrapView(binding.getRoot());
        binding.emptyText.setText(title);
        binding.list.setAdapter(new ListItemAdapter(list, this.resources));
        return wrapView;
    }

    /**
     * Receives the address value when the address row of the detail dialog is tapped.
     */
    public interface AddressListener {
        void onAddressSelected(String address);
    }

    public interface CheckboxConfirmListener {
        void onOk();

        void onToggle(boolean checked);
    }

    /**
     * Used by createConfirmDialog: onAltAction for the positive button, onAction for the negative
     * button, and onCheckedChange on dismiss.
     */
    public interface ConfirmToggleListener {
        void onAction();

        void onAltAction();

        void onCheckedChange(boolean checked);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface EntryListener {
        void onEntryCancelled();

        void onEntrySubmitted(String entry);
    }

    /**
     * onSubmit may receive a null option when confirm is pressed before any list item was picked.
     */
    public interface EntrySubmitListener {
        void onCancel();

        void onSubmit(SelectOption selectOption, String text);
    }

    public interface FieldListener {
        void onFieldSelected(String value);
    }

    public interface IdSelectListener {
        void onIdSelected(int id);
    }

    /**
     * Cancel and dismiss come from the list dialog's buttons and close events. The list dialog
     * passes the listener to its adapter, which uses it for item picks.
     */
    public interface ListListener {
        void onCancelled();

        void onDismissed();

        void onItemSelected(SelectOption selectOption);
    }

    /**
     * Callback order per button is fixed by showStatusDialog's mapping, not by the visual order of
     * the buttons.
     */
    public interface ThreeActionListener {
        void onFirstAction();

        void onSecondAction();

        void onThirdAction();
    }

    public interface ThreeChoiceListener {
        void onFirstChoice();

        void onSecondChoice();

        void onThirdChoice();
    }

    /**
     * Adds the checkbox result to the positive/negative pair; onToggle is delivered on dismiss,
     * after any button callback.
     */
    public interface ToggleCallback extends DialogHelper.PositiveNegativeListener {
        void onToggle(boolean checked);
    }

    public interface ToggleConfirmListener {
        void onConfirm();

        void onToggle(boolean checked);
    }

    public interface TwoActionListener {
        void onPrimary();

        void onSecondary();
    }

    /**
     * Each state carries the string resource shown as the status dialog's message.
     */
    public enum AttendanceState {
        NO_SHOW(R.string.no_show),
        ATTEND(R.string.dialog_factory_attend);

        /**
         * Read directly by showStatusDialog; package-private, so it is visible only inside this
         * package.
         */
        final int labelResId;

        AttendanceState(int labelResId) {
            this.labelResId = labelResId;
        }
    }

    /**
     * Holds two boxed Boolean values, so either one may also be null.
     */
    public static class BooleanPair {
        public final Boolean first;
        public final Boolean second;

        public BooleanPair(Boolean bool, Boolean bool2) {
            this.first = bool;
            this.second = bool2;
        }
    }
}
