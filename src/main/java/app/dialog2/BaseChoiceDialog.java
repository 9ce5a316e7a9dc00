/*
 * Base for single-choice dialogs. A subclass builds its view binding and then calls bind(), which
 * stores it and runs populate(), show() and restoreSelection() in that order, so the content
 * exists before display and the initial choice is marked afterwards. The current choice lives in
 * the selected field: the constructor seeds it and setSelected changes it as the user picks. The
 * positive button hands the choice to the ItemCallback, and the negative one only dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.model.ItemCallback;

import androidx.viewbinding.ViewBinding;
import com.zenvemex.iycp.R;

public abstract class BaseChoiceDialog {
    private AlertDialog.Builder builder;
    private ViewBinding binding;
    protected final Context context;
    private final ItemCallback callback;
    /**
     * Current choice; it may be null when nothing is chosen, and it is passed to the callback
     * exactly as held.
     */
    private Object selected;

    public abstract void populate();

    public abstract void restoreSelection();

    public BaseChoiceDialog(Context context2, ItemCallback itemCallback, Object obj) {
        this.context = context2;
        this.callback = itemCallback;
        this.selected = obj;
    }

    /**
     * The given id becomes the view id, so a RadioGroup reports it back as the checked id;
     * subclasses pass the item's id here.
     */
    protected RadioButton createRadioButton(String str, int i) {
        RadioButton radioButton = new RadioButton(this.context);
        radioButton.setText(str);
        radioButton.setId(i);
        return radioButton;
    }

    protected RadioGroup.LayoutParams createLayoutParams() {
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 5);
        return layoutParams;
    }

    private void addButtons() {
        this.builder.setPositiveButton(this.context.getResources().getString(R.string.second_action), (dialogInterface, i) -> onConfirm(dialogInterface, i));
        this.builder.setNegativeButton(this.context.getResources().getString(R.string.number_input_dialog_j), (dialogInterface, i) -> onCancel(dialogInterface, i));
    }

    private static void onCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Passes the current choice, possibly null, to the callback; closing is left to AlertDialog's
     * own button handling.
     */
    private void onConfirm(DialogInterface dialogInterface, int i) {
        this.callback.accept(this.selected);
    }

    protected Object getSelected() {
        return this.selected;
    }

    // Fills the content, shows the dialog and then marks the current selection.
    protected void bind(ViewBinding viewBinding) {
        this.binding = viewBinding;
        populate();
        show();
        restoreSelection();
    }

    public void setSelected(Object obj) {
        this.selected = obj;
    }

    /**
     * The binding must already be set by bind(), or getRoot() fails on null; a new builder and
     * dialog are made on every call.
     */
    public void show() {
        this.builder = new AlertDialog.Builder(this.context).setCancelable(false);
        addButtons();
        AlertDialog dialog = this.builder.create();
        dialog.setView(this.binding.getRoot());
        dialog.show();
        dialog.getButton(-1).setTextColor(ContextCompat.getColor(this.context, R.color.number_input_dialog_j));
        dialog.getButton(-2).setTextColor(ContextCompat.getColor(this.context, R.color.swipe_line_adapter_context));
    }
}
