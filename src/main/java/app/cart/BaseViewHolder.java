/*
 * Abstract RecyclerView row holder whose subclasses draw a LabeledNode in bind and redraw only its
 * selected state in bindSelection.
 */
package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model3.LabeledNode;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(LabeledNode node);

    public abstract void bindSelection(LabeledNode node);
}
