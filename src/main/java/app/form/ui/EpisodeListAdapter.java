/*
 * Feeds a list of Task objects to a RecyclerView, inflating one row layout per item. All row setup
 * goes to EpisodeViewHolder, which receives the shared resources, date formatter and click
 * listener.
 */
package app.form.ui;

import app.android.AndroidEnvironment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.util2.ProgressListener;
import app.util2.DateSpanFactory;

import java.util.List;

import app.model3.Task;

public class EpisodeListAdapter extends RecyclerView.Adapter {
    private final AndroidEnvironment resources;
    private final DateSpanFactory   formatter;
    /**
     * Held by reference, so addItems also grows the list the caller passed in.
     */
    private final List              items;
    private final ProgressListener clickListener;
    public EpisodeListAdapter(AndroidEnvironment resources, DateSpanFactory formatter, List items, ProgressListener clickListener) {
        this.resources = resources;
        this.formatter = formatter;
        this.items = items;
        this.clickListener = clickListener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int i) {
        // Returns the default type, so every row uses the same layout.
        return super.getItemViewType(i);
    }
    /**
     * Appends and notifies only the new range: with 3 items, adding 2 reports an insertion of 2
     * items at position 3.
     */
    public void addItems(List list) {
        int len = items.size();
        items.addAll(list);
        notifyItemRangeInserted(len, list.size());
    }
    public void bindViewHolder(EpisodeViewHolder viewHolder, int i) {
        viewHolder.bind((Task) items.get(i));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates EpisodeViewHolder instances.
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
        bindViewHolder(episodeViewHolder, i);
    }
    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_bar_layout, parent, false);
        return new EpisodeViewHolder(view, resources, formatter, clickListener);
    }
}
