/*
 * List row that hosts a StatusPicker built on its own item view, with a darkened background.
 * bindPicker sets the picker's icon visibility and label text for the row.
 */
package app.form.ui;

import app.patient.ListPresenter;

import android.view.View;

import app.items.adapter.ItemAdapter;

import com.zenvemex.iycp.R;
import ui.dialog.DialogFactory;

import app.items.base.BaseItemViewHolder;

public class StatusPickerViewHolder extends BaseItemViewHolder {
    private final StatusPicker statusPicker;
    public StatusPickerViewHolder(View v, ItemAdapter adapter, ListPresenter presenter, DialogFactory promptService) {
        super(v, adapter);
        statusPicker = new StatusPicker(itemView, presenter, promptService);
        itemView.setBackgroundResource(R.color.darken_color);
    }
    public void bindPicker(String s, boolean v) {
        statusPicker.setIconVisible(v);
        statusPicker.setLabel(s);
    }
}
