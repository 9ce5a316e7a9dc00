/*
 * Shows an empty-state row whose icon, when tapped, asks PrescriptionPresenter for lists and then
 * opens them in a dialog. bindEmptyState must run first, because it stores the accent color and
 * wires the icon. The icon tap calls emitSelection with this holder as the ListsSink, and
 * onListsReady builds the dialog around a MultiTypeAdapter. The dialog's ok button applies the
 * filters and the other clickable view snapshots the selection; both then dismiss the shared
 * dialog field.
 */
package app.ui4;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.List;

import app.android.AndroidEnvironment;
import app.binding.RefreshListBinding;
import app.consultation.ListsSink;
import app.consultation.PrescriptionPresenter;
import app.ui2.RecyclerViewHelper;
import ui.dialog.DialogHelper;

public class DialogViewHolder extends RecyclerView.ViewHolder implements ListsSink {
    private final AndroidEnvironment themeHelper;

    private final PrescriptionPresenter actionListener;
    private final DialogHelper prefs;
    private final RefreshListBinding binding;

    /**
     * Accent color stored by bindEmptyState. It sets the ok button's text color and is passed on
     * to MultiTypeAdapter, whose holders tint their switches with it. It stays 0 if bindEmptyState
     * has not run.
     */
    private int color;
    /**
     * Null until the first onListsReady. onConfirm and onCancel are only wired inside this dialog,
     * so they run after it is set.
     */
    private Dialog dialog;

    DialogViewHolder(RefreshListBinding binding,
                     PrescriptionPresenter actionListener,
                     AndroidEnvironment themeHelper,
                     DialogHelper prefs) {
        super(binding.getRoot());
        this.binding = binding;
        this.themeHelper = themeHelper;
        this.actionListener = actionListener;
        this.prefs = prefs;
    }

    private void onConfirm(View view) {
        actionListener.applyFilters();
        dialog.dismiss();
    }

    private void onCancel(View view) {
        actionListener.snapshotSelection();
        dialog.dismiss();
    }

    private void setupDialog(List headerItems,
            List items,
            List footerItems,
            List extraItems,
            View prefsView) {
        RecyclerView listView = prefsView.findViewById(R.id.dialog_list_view);
        RecyclerViewHelper helper = new RecyclerViewHelper(itemView.getContext(), listView);
        helper.setVerticalLayout();
        helper.setAdapter(new MultiTypeAdapter(headerItems, items, footerItems,
                extraItems, color, actionListener, themeHelper));
        Button applyBtn = prefsView.findViewById(R.id.ok_button);
        applyBtn.setTextColor(color);
        applyBtn.setOnClickListener(this::onConfirm);
        prefsView.findViewById(R.id.device_name).setOnClickListener(this::onCancel);
    }

    private void onAccessClick(View v) {
        // emitSelection is skipped while the presenter reports hasChecked, so a tap then does
        // nothing.
        if (!actionListener.hasChecked()) {
            actionListener.emitSelection(this);
        }
    }

    public void hideIcon() {
        binding.emptyState.icon.setVisibility(View.GONE);
    }

    public void showIcon(int resId) {
        binding.emptyState.icon.setVisibility(View.VISIBLE);
        binding.emptyState.icon.setImageResource(resId);
    }

    public void setStatusText(String text) {
        binding.emptyState.message.setText(text);
    }

    void bindEmptyState(int color) {
        this.color = color;
        binding.emptyState.icon.setOnClickListener(this::onAccessClick);
        binding.emptyState.primaryAction.setVisibility(View.GONE);
        binding.emptyState.secondaryAction.setVisibility(View.GONE);
        binding.emptyState.message.setText(R.string.request_prescriptions);
    }

    @Override
    public void onListsReady(List headerItems,
                             List items,
                             List footerItems,
                             List extraItems) {

        // A new dialog is built only when DialogHelper reports the current one dismissed;
        // otherwise this delivery is dropped rather than opening a second dialog.
        if (!prefs.isDismissed(dialog)) {
            return;
        }

        dialog = prefs.showLayout(
                R.layout.dialog_recycler_view,
                prefsView -> setupDialog(
                        headerItems,
                        items,
                        footerItems,
                        extraItems,
                        prefsView
                )
        );

        dialog.show();
    }
}
