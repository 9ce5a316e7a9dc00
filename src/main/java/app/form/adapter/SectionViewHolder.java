/*
 * Base for rows bound from a Schedulable plus a flag saying whether only event rows follow it.
 */
package app.form.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model3.Schedulable;

public abstract class SectionViewHolder extends
        RecyclerView.ViewHolder {

    public SectionViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Schedulable item, boolean isTrailingHeader);
}
