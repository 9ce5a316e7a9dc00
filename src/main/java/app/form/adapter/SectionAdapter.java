/*
 * Lists Schedulable entries of two kinds: DefaultScheduledEvent rows use view type 1 and a
 * DateTimeViewHolder built on a summary binding, while all other rows use type 0 and a
 * TintedDateViewHolder that also receives the span count. Each row is bound together with a flag
 * saying whether only events follow it.
 */
package app.form.adapter;

import app.login.BindingFactory;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SummaryBinding;
import app.binding.ImageTextListBinding;

import java.util.List;

import app.model3.DefaultScheduledEvent;
import app.model3.Schedulable;

public class SectionAdapter extends RecyclerView.Adapter {

    private final List items;
    private final int spanCount;

    public SectionAdapter(List items, int spanCount) {
        this.items = items;
        this.spanCount = spanCount;
    }

    /**
     * True when every later item is a DefaultScheduledEvent, including when the row is last. For
     * example, in [H, E, H2, E] position 0 gives false and position 2 gives true. The scan runs on
     * every bind, event rows included.
     */
    private boolean isTrailingHeader(int position) {
        boolean closeHeader = true;
        for (int nextPosition = position + 1; nextPosition < items.size(); nextPosition++) {
            if (!(items.get(nextPosition) instanceof DefaultScheduledEvent)) {
                closeHeader = false;
                break;
            }
        }
        return closeHeader;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int itemPosition) {
        return items.get(itemPosition) instanceof DefaultScheduledEvent ? 1 : 0;
    }

    public void bindHolder(SectionViewHolder holder, int position) {
        holder.bind((Schedulable) items.get(position), isTrailingHeader(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((SectionViewHolder) holder, position);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new TintedDateViewHolder(ImageTextListBinding
                    .inflate(BindingFactory.inflater(parent), parent, false), spanCount);
        return new DateTimeViewHolder(SummaryBinding
                .inflate(BindingFactory.inflater(parent), parent, false));
    }
}
