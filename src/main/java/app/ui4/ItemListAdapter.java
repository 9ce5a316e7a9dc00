/*
 * RecyclerView adapter that shows each Petition as a single-text row holding its reference. The
 * ReportPresenter listener is passed to every row holder.
 */
package app.ui4;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleTextBinding;
import app.consultation.ReportPresenter;
import app.login.BindingFactory;
import app.model3.Petition;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter {

    /**
     * Must be set through setItems before the adapter is attached, because getItemCount() reads
     * its size.
     */
    private List items;
    /**
     * Read only when a holder is created, so setListener must run before rows are created for
     * holders to get it.
     */
    private ReportPresenter listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(TextItemViewHolder viewHolder, int position) {
        // Reads the item at the holder's current binding position and passes both the reference
        // text and the Petition to the holder.
        viewHolder.bind(
                ((Petition) items.get(viewHolder.getBindingAdapterPosition())).getReference(),
                (Petition) items.get(viewHolder.getBindingAdapterPosition()));
    }

    @NonNull
    @Override
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final var binder = SingleTextBinding.inflate(
                BindingFactory.inflaterFor(parent),
                parent, false);

        return new TextItemViewHolder(binder, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((TextItemViewHolder) holder, position);
    }

    public void setItems(final List items) {
        this.items = items;
    }

    public void setListener(final ReportPresenter listener) {
        this.listener = listener;
    }
}
