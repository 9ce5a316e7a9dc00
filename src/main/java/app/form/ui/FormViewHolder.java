/*
 * Row holder that shows a FormField's icon and name and reports taps. Child views are looked up
 * once in the constructor, and bind fills them and installs a click listener for that item. The
 * click reads the holder's listener when the tap happens, so a listener set after binding still
 * receives it.
 */
package app.form.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model3.FormField;
import app.patient.FilterConsumer;

import com.zenvemex.iycp.R;

public class FormViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private ImageView iconView;
    private FilterConsumer listener;

    FormViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        titleView = itemView.findViewById(R.id.txt_record_item_name);
        iconView = itemView.findViewById(R.id.img_record_icon);
    }

    void bind(FormField item) {
        iconView.setImageResource(item.getIconRes());
        titleView.setText(item.getName2());
        // Each bind replaces the click listener, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener(new ItemClickListener(item));
    }

    public void setListener(FilterConsumer listener) {
        this.listener = listener;
    }

    private class ItemClickListener implements View.OnClickListener {

        private final FormField item;

        private ItemClickListener(FormField item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Taps before setListener, or with a null listener, are ignored.
            if (listener == null) {
                return;
            }
            listener.accept(item);
        }
    }
}
