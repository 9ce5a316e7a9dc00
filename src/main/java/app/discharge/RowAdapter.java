/*
 * Feeds a list of Visit rows to a RecyclerView. Each row gets a RowViewHolder inflated from the
 * card layout, and that holder binds the row with the adapter's mode and a flag marking the final
 * row. The enabled flag and host are passed unchanged to every holder at creation.
 */
package app.discharge;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.android.AndroidEnvironment;
import app.login.BindingFactory;
import app.model3.Visit;

import java.util.List;

public class RowAdapter extends RecyclerView.Adapter {

    private final int mode;
    private final List<Visit> items;
    private final boolean enabled;
    private final AndroidEnvironment host;

    public RowAdapter(List<Visit> items, int mode, boolean enabled, AndroidEnvironment host) {
        this.items = items;
        this.mode = mode;
        this.enabled = enabled;
        this.host = host;
    }

    /**
     * True only for the final index; an empty list gives -1, which no bound position can equal.
     */
    private boolean isLastItem(int position) {
        return position == items.size() - 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindViewHolder(@NonNull RowViewHolder holder, int position) {
        holder.bindItem(items.get(position), isLastItem(position), mode);
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowViewHolder(RowViewHolder.inflateBinding(BindingFactory.layoutInflaterFrom(parent), parent), enabled, host);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((RowViewHolder) holder, position);
    }
}
