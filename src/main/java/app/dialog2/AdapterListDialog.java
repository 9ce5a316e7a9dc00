/*
 * Shows a non-cancelable alert dialog that lists a SelectableItemAdapter's rows in a vertical
 * RecyclerView. The positive button tells the adapter's selection listener that the choice is
 * confirmed and then closes the dialog, while the negative button only closes it. Each call to
 * show() inflates a fresh view and builds a new dialog, so nothing is kept between calls.
 */
package app.dialog2;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListScreenBinding2;
import app.lines.adapters.SelectableItemAdapter;
import com.zenvemex.iycp.R;

public class AdapterListDialog {
    private static void onCancelClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static void onConfirmClick(SelectableItemAdapter selectableItemAdapter, DialogInterface dialogInterface, int i) {
        // The listener is fetched at click time, so whichever listener the adapter holds then
        // receives the confirmation, before the dialog is dismissed.
        selectableItemAdapter.getSelectionListener().onSelectionConfirmed();
        dialogInterface.dismiss();
    }

    public void show(Context context, SelectableItemAdapter selectableItemAdapter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
        ListScreenBinding2 bind = ListScreenBinding2.bind(View.inflate(context, R.layout.adapter_list_dialog_bind, null));
        bind.recyclerList.setAdapter(selectableItemAdapter);
        bind.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        builder.setTitle(context.getResources().getString(R.string.adapter_list_dialog_q));
        builder.setPositiveButton(context.getResources().getString(R.string.second_action), (dialogInterface, i) -> onConfirmClick(selectableItemAdapter, dialogInterface, i));
        builder.setNegativeButton(context.getResources().getString(R.string.number_input_dialog_j), (dialogInterface, i) -> onCancelClick(dialogInterface, i));
        AlertDialog dialog = builder.create();
        dialog.setView(bind.getRoot());
        dialog.show();
        // Colors are set after show() because getButton returns the buttons only once the dialog
        // has been created; -1 and -2 are AlertDialog's positive and negative button ids.
        dialog.getButton(-1).setTextColor(ContextCompat.getColor(context, R.color.number_input_dialog_j));
        dialog.getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.swipe_line_adapter_context));
    }
}
