/*
 * Shows a list of strings in a RecyclerView, one TextViewHolder per position, inflating the
 * string_list_adapter layout with an inflater created once from the first parent. The list is held
 * by reference, so later changes to it only show after the usual adapter notifications.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.login.BindingFactory;
import app.ui2.TextViewHolder;

import com.zenvemex.iycp.R;
import java.util.List;

/**
 * Adapter showing one text row per string.
 */
public class StringListAdapter extends RecyclerView.Adapter<TextViewHolder> {

    private final List items;

    private LayoutInflater mInflater;

    public StringListAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public LayoutInflater getInflater(View view) {
        if (mInflater == null) {
            mInflater = BindingFactory.inflaterOf(view);
        }

        return mInflater;
    }

    public void bindString(final TextViewHolder holder, int position) {
        // Elements are cast to String, so a list holding any other type fails when that row is
        // bound.
        holder.bind((String) items.get(position));
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, int position) {
        bindString(holder, position);
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = getInflater(parent)
                .inflate(R.layout.string_list_adapter, parent, false);

        return new TextViewHolder(view);
    }
}
