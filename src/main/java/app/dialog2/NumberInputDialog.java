/*
 * Keypad dialog for typing a number as text. A three-column grid of PriceInputError keys appends
 * their symbols, the first card resets the entry to "0", the second removes the last character,
 * and OK passes the final string to the ItemActionListener. The entry lives in a one-element array
 * created in show(), which the key listener, the card handlers and the OK handler all share, so
 * they edit and read the same value. The binding is inflated once in the constructor.
 */
package app.dialog2;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.CardListBinding2;
import app.lines.adapters.TextItemAdapter;
import app.model.ItemActionListener;
import app.model.PriceInputError;

import com.zenvemex.iycp.R;
import java.util.List;

public class NumberInputDialog {
    private final CardListBinding2 binding;
    private final Context context;
    private final String initialText;
    private final List<PriceInputError> items;
    private final ItemActionListener listener;

    public NumberInputDialog(Context context2, List<PriceInputError> list, ItemActionListener itemActionListener, String str) {
        this.context = context2;
        this.items = list;
        this.listener = itemActionListener;
        this.initialText = str;
        this.binding = CardListBinding2.inflate(LayoutInflater.from(context2));
    }

    public void setDisplay(TextView textView, String str) {
        textView.setText(str);
    }

    private static void onCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Resets the entry to "0" rather than to empty, matching the start value used when no initial
     * text is given.
     */
    private void onClear(String[] strArr, View view) {
        String valueOf = String.valueOf(0);
        strArr[0] = valueOf;
        setDisplay(this.binding.emptyText, valueOf);
    }

    private void onBackspace(String[] strArr, View view) {
        // A lone "0" cannot be shortened any further.
        if (strArr[0].length() == Integer.parseInt("1") && strArr[0].equals(String.valueOf(0))) {
            return;
        }
        StringBuilder sb = new StringBuilder(strArr[0]);
        // Drops the last character, and an entry left empty turns back into "0": "7" becomes ""
        // and then "0", while "12." becomes "12".
        sb.deleteCharAt(sb.length() - Integer.parseInt("1"));
        strArr[0] = sb.toString();
        String valueOf = String.valueOf(0);
        if (!strArr[0].isEmpty()) {
            valueOf = strArr[0];
        }
        strArr[0] = valueOf;
        setDisplay(this.binding.emptyText, valueOf);
    }

    private void onOk(String[] strArr, DialogInterface dialogInterface, int i) {
        // Sends the entry as typed, so a trailing dot such as in "5." is passed unchanged.
        this.listener.onValueConfirmed(strArr[0]);
        dialogInterface.dismiss();
    }

    private void addActions(AlertDialog.Builder builder, String[] strArr) {
        builder.setPositiveButton(this.context.getResources().getString(R.string.second_action), (dialogInterface, i) -> onOk(strArr, dialogInterface, i));
        builder.setNegativeButton(this.context.getResources().getString(R.string.number_input_dialog_j), (dialogInterface, i) -> onCancel(dialogInterface, i));
    }

    public void show() {
        String initialText = this.initialText;
        // Null or empty initial text starts the entry at "0"; any other text is used as is,
        // without checking that it is a number.
        String[] strArr = {(initialText != null && !initialText.isEmpty()) ? this.initialText : String.valueOf(0)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setCancelable(false);
        this.binding.itemsList.setAdapter(new TextItemAdapter(this.items, new ItemActionListener() {

            @Override
            public void onValueConfirmed(String str) {
            }

            @Override
            public void onItemSelected(PriceInputError priceInputError) {
                // The length check reads the shown text before appending, so a 22-character entry
                // still accepts one more symbol before further keys are ignored.
                if (NumberInputDialog.this.binding.emptyText.getText().length() <= 22) {
                    // While the entry is "0", a digit key replaces it and the dot key keeps the
                    // zero before its symbol, so "0" then "5" shows "5".
                    if (strArr[0].equals(String.valueOf(0))) {
                        strArr[0] = priceInputError.isDot() ? "0" + priceInputError.getSymbol() : priceInputError.getSymbol();
                    } else {
                        // Allow at most one decimal point.
                        if (priceInputError.isDot() && (strArr[0].length() - strArr[0].replaceAll("\\.", "").length()) > 0) {
                            // Dots are counted by removing every '.' and comparing lengths: "12.5"
                            // is 4 long and "125" is 3, so a second dot returns here, leaving the
                            // entry and display unchanged.
                            return;
                        }
                        strArr[0] = strArr[0] + priceInputError.getSymbol();
                    }
                }
                NumberInputDialog numberInputDialog = NumberInputDialog.this;
                numberInputDialog.setDisplay(numberInputDialog.binding.emptyText, strArr[0]);
            }
        }));
        this.binding.itemsList.setLayoutManager(new GridLayoutManager(this.context, Integer.parseInt("3")));
        setDisplay(this.binding.emptyText, strArr[0]);
        // Both cards and both buttons receive the same array, so clearing, backspace, keys and OK
        // all act on one entry.
        bindKeys(strArr);
        addActions(builder, strArr);
        AlertDialog dialog = builder.create();
        dialog.setView(this.binding.getRoot());
        dialog.show();
        dialog.getButton(-1).setTextColor(ContextCompat.getColor(this.context, R.color.number_input_dialog_j));
        dialog.getButton(-2).setTextColor(ContextCompat.getColor(this.context, R.color.swipe_line_adapter_context));
    }

    private void bindKeys(String[] strArr) {
        this.binding.secondCard.setOnClickListener(view -> onBackspace(strArr, view));
        this.binding.firstCard.setOnClickListener(view -> onClear(strArr, view));
    }
}
