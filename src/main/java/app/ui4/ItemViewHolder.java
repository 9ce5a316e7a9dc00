/*
 * Abstract holder whose subclasses bind themselves from an adapter position alone, so
 * MultiTypeAdapter binds every row the same way.
 */
package app.ui4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }

    public abstract void bindPosition(int position);
}
